/*
 * Click handler that places border bor4 in the border view, stretched to the exact size of
 * originalBitmap.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BorderFourClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    BorderFourClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Needs originalBitmap to be set; the drawable is freshly decoded and scaled each click
        // without filtering.
        this.activity.setBorderView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.activity.context.getResources(), R.drawable.bor4), this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight(), false));
    }
}
