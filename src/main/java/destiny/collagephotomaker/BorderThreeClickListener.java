/*
 * Click handler that loads border bor3 into the border view at the same size as originalBitmap.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderThreeClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    BorderThreeClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Decodes the drawable each time and scales it without filtering, so originalBitmap must
        // already exist.
        this.activity.setBorderView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.activity.context.getResources(), R.drawable.bor3), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
    }
}
