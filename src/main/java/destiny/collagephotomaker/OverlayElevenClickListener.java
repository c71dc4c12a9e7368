package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class OverlayElevenClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    OverlayElevenClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Same as the other overlay listeners: blends ovr11 over overlayBaseBitmap and scales the
     * result to the original photo's dimensions.
     */
    public void onClick(View view) {
        this.activity.overlayBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ovr11);
        try {
            // If blending or scaling runs out of memory, the error is swallowed and the effect
            // view keeps showing its previous bitmap.
            this.activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(this.activity.overlayBaseBitmap, this.activity.overlayBitmap, 255, 50), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
