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
     * Decodes the overlay into tempBitmap3, blends it over tempBitmap1 with the arguments 255 and
     * 50, then scales the result to the original photo's size.
     */
    public void onClick(View view) {
        this.activity.tempBitmap3 = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ovr10);
        try {
            // An OutOfMemoryError during blending or scaling is swallowed, so the effect view
            // keeps its previous image.
            this.activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(this.activity.tempBitmap1, this.activity.tempBitmap3, 255, 50), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
