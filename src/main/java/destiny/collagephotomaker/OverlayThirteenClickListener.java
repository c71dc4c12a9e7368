package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class OverlayThirteenClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    OverlayThirteenClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Blends ovr13 over tempBitmap1 and scales the result to the original photo's size;
     * tempBitmap3 keeps the decoded overlay.
     */
    public void onClick(View view) {
        this.activity.tempBitmap3 = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ovr13);
        try {
            // An OutOfMemoryError is swallowed, so a failed blend leaves the effect view showing
            // the image it had before.
            this.activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(this.activity.tempBitmap1, this.activity.tempBitmap3, 255, 50), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
