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
     * Blends ovr16 over tempBitmap1; unlike the other overlays, this one scales the result to the
     * effect view's current size.
     */
    public void onClick(View view) {
        this.activity.tempBitmap3 = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ovr16);
        try {
            // Scaling uses setEffectView's width and height, not originalBitmap's, so the output
            // size depends on the view's layout.
            this.activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(this.activity.tempBitmap1, this.activity.tempBitmap3, 255, 50), this.activity.setEffectView.getWidth(), this.activity.setEffectView.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
