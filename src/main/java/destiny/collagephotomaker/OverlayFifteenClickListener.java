/*
 * Click handler that applies overlay ovr15 to the photo shown in the effect view.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class OverlayFifteenClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    OverlayFifteenClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Blends ovr15 over overlayBaseBitmap and scales the result to the original photo's size;
     * overlayBitmap keeps the decoded overlay.
     */
    public void onClick(View view) {
        // Decoding is outside the try, so an OutOfMemoryError here escapes and overlayBitmap
        // changes even if blending later fails.
        this.activity.overlayBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ovr15);
        // An OutOfMemoryError while blending or scaling is dropped, leaving the view's previous
        // image in place.
        try {
            this.activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(this.activity.overlayBaseBitmap, this.activity.overlayBitmap, 255, 50), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
