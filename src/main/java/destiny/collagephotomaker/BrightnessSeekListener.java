package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EffectPhotoActivity activity;

    BrightnessSeekListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Touch start and stop do nothing; each step of the bar is handled in onProgressChanged.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Redraws adjustBaseBitmap into a new ARGB_8888 bitmap through a colour matrix, so each change
     * starts again from the snapshot instead of compounding.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // adjustBaseBitmap must already hold the snapshot from the brightness panel toggle; a null
        // there throws here.
        Bitmap brightened = Bitmap.createBitmap(this.activity.adjustBaseBitmap.getWidth(), this.activity.adjustBaseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Progress is centred on 127; the difference is added to each RGB channel.
        progress -= 127;
        ColorMatrix colorMatrix = new ColorMatrix();
        // The matrix is identity with offset i in the R, G and B translate slots; for example,
        // progress 200 adds 73 to each channel.
        colorMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, progress, 0.0f, 1.0f, 0.0f, 0.0f, progress, 0.0f, 0.0f, 1.0f, 0.0f, progress, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // ColorMatrix pins results to 0..255, so progress 255 turns a channel value of 200 into
        // 255. The fourth row copies alpha.
        new Canvas(brightened).drawBitmap(this.activity.adjustBaseBitmap, 0.0f, 0.0f, paint);
        this.activity.setEffectView.setImageBitmap(brightened);
    }
}
