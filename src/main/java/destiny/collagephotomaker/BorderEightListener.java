/*
 * Click handler that decodes the bor8 drawable and shows it in the activity's border view as an
 * overlay frame.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderEightListener implements View.OnClickListener {
    final EffectPhotoActivity activity;
    BorderEightListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Scaling to the original bitmap's width and height makes the frame match the photo's
        // size; the resource is decoded again on every click.
        activity.setBorderView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.context.getResources(), R.drawable.bor8), activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight(), false));
    }
}
