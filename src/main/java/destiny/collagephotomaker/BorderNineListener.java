/*
 * Click handler that decodes the bor9 drawable and shows it in the activity's border view as a
 * frame.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderNineListener implements View.OnClickListener {
    final EffectPhotoActivity activity;
    BorderNineListener(EffectPhotoActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        // The frame is stretched to the original bitmap's dimensions, with filtering off, and
        // decoded afresh on each click.
        activity.setBorderView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.context.getResources(), R.drawable.bor9), activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight(), false));
    }
}
