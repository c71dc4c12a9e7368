package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class OverlayTenClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    OverlayTenClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Decodes the overlay into overlayBitmap, blends it over overlayBaseBitmap with the arguments
     * 255 and 50, then scales the result to the original photo's size.
     */
    public void onClick(View view) {
        this.activity.overlayBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ovr10);
        try {
            // An OutOfMemoryError during blending or scaling is swallowed, so the effect view
            // keeps its previous image.
            this.activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(this.activity.overlayBaseBitmap, this.activity.overlayBitmap, 255, 50), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
