package destiny.collagephotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paints an edit frame and its close icon on canvas: the frame of width x height turned by
 * rotation degrees about its top-left corner at (centerX, centerY), where the close icon is
 * centred. Nothing is painted while no canvas is set.
 */
public class OverlayDrawer {
    /**
     * The icon is static and decoded once, by the first instance. Later instances reuse it
     * whatever context they get.
     */
    static Bitmap closeIcon;
    Canvas canvas;
    private final Paint framePaint = new Paint();

    public OverlayDrawer(Context context) {
        if (closeIcon == null) {
            closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_close);
        }
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.CYAN);
    }

    public void draw(int centerX, int centerY, float width, float height, float rotation) {
        if (canvas == null) {
            return;
        }
        canvas.save();
        // Only the frame turns; restore undoes the rotation before the icon is drawn, so the icon
        // stays upright.
        canvas.rotate(rotation, centerX, centerY);
        canvas.drawRect(centerX, centerY, centerX + width, centerY + height, framePaint);
        canvas.restore();
        // Half the icon size is subtracted to centre it, so a 40-pixel icon starts 20 pixels up
        // and left.
        canvas.drawBitmap(closeIcon, centerX - closeIcon.getWidth() / 2f, centerY - closeIcon.getHeight() / 2f, null);
    }
}
