package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Applies the given border drawable, stretched to exactly the original bitmap's size so it lines
 * up with the photo.
 */
class BorderClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;
    final int borderResId;

    BorderClickListener(EffectPhotoActivity activity, int borderResId) {
        this.activity = activity;
        this.borderResId = borderResId;
    }

    @Override
    public void onClick(View v) {
        // The drawable is stretched to the photo's exact width and height, ignoring its own aspect
        // ratio, and filtering is off. originalBitmap must be set before any click.
        activity.setBorderView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.context.getResources(), borderResId), activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight(), false));
    }
}
