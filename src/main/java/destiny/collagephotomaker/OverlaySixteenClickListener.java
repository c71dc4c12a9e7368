/*
 * Click handler that applies overlay ovr16 to the photo in the effect view.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class OverlaySixteenClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    OverlaySixteenClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Blends ovr16 over overlayBaseBitmap and scales the result to the original photo's size.
     */
    public void onClick(View view) {
        // Decoded before the try, so an OutOfMemoryError here is not caught and overlayBitmap
        // updates even when blending fails.
        this.activity.overlayBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ovr16);
        // Out-of-memory during blend or scale is ignored, and the view keeps what it showed
        // before.
        try {
            this.activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(this.activity.overlayBaseBitmap, this.activity.overlayBitmap, 255, 50), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
