/*
 * Adjusts contrast live from a seek bar. Each progress change redraws EffectPhotoActivity's
 * adjustBaseBitmap through a colour matrix into a new bitmap shown in setEffectView, while touch
 * start and stop do nothing.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EffectPhotoActivity activity;

    ContrastSeekListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Redraws adjustBaseBitmap through a contrast matrix that scales each RGB channel about
     * mid-grey by progress / 63: 63 leaves the picture as it is, lower flattens it, higher stretches it.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A fresh bitmap is made each time and the base is never drawn into, so moves never
        // compound: going to 100 and back to 63 gives the original again.
        Bitmap contrasted = Bitmap.createBitmap(activity.adjustBaseBitmap.getWidth(), activity.adjustBaseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        float scale = progress / 63f;
        // The shift keeps 127.5 fixed. At progress 126, scale is 2 and shift is -127.5, so 200
        // becomes 272.5, clamped to 255, and 100 becomes 72.5. Progress 0 turns every channel into
        // 127.5.
        float shift = 127.5f * (1 - scale);
        // The 4x5 matrix is row-major, with rows for R, G, B and A and each offset last; the alpha
        // row passes alpha through unchanged.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{scale, 0, 0, 0, shift, 0, scale, 0, 0, shift, 0, 0, scale, 0, shift, 0, 0, 0, 1, 0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(contrasted).drawBitmap(activity.adjustBaseBitmap, 0, 0, paint);
        activity.setEffectView.setImageBitmap(contrasted);
    }
}
