/*
 * Click handler that puts border drawable bor1 into the border view, resized to originalBitmap's
 * dimensions.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderOneClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    BorderOneClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Each click decodes the resource anew, and filter false means nearest-pixel scaling with
        // no smoothing.
        this.activity.setBorderView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.activity.context.getResources(), R.drawable.bor1), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
    }
}
