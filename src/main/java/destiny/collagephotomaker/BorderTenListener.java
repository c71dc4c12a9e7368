/*
 * Click handler that decodes the bor10 drawable and places it in the activity's border view as a
 * frame.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderTenListener implements View.OnClickListener {
    final EffectPhotoActivity activity;
    BorderTenListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Stretching to the original bitmap's width and height sizes the frame like the photo;
        // each click decodes a new bitmap.
        activity.setBorderView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.context.getResources(), R.drawable.bor10), activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight(), false));
    }
}
