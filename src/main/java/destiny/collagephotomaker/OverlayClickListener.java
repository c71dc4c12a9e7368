package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Decodes the given overlay into overlayBitmap, blends it over overlayBaseBitmap with the
 * arguments 255 and 50, then scales the result to the original photo's size.
 */
class OverlayClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;
    final int overlayResId;

    OverlayClickListener(EffectPhotoActivity activity, int overlayResId) {
        this.activity = activity;
        this.overlayResId = overlayResId;
    }

    @Override
    public void onClick(View view) {
        // overlayBitmap is replaced on every tap, so each blend uses the latest choice over the
        // unchanged overlayBaseBitmap.
        activity.overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), overlayResId);
        try {
            activity.setEffectView.setImageBitmap(Bitmap.createScaledBitmap(EffectPhotoActivity.blendImages(activity.overlayBaseBitmap, activity.overlayBitmap, 255, 50), activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight(), false));
        } catch (OutOfMemoryError unused) {
        }
    }
}
