package destiny.collagephotomaker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The picture of an ImageView placed by its centre, its size and its angle in radians.
 */
public class StickerItem implements Transformable {
    /** No side may be scaled below this many pixels. */
    static final float MIN_SIZE = 20;
    final ImageView image;
    /**
     * x and y are the centre. width and height are pixels and stay 0 until place runs. angle is in
     * radians.
     */
    float x, y, width, height, angle;

    StickerItem(ImageView image) {
        this.image = image;
    }

    /** Centres the picture at (x, y) at its own size, shrunk to maxSize on its longer side. */
    void place(float x, float y, float maxSize) {
        Drawable picture = image.getDrawable();
        // For a 400×200 picture and maxSize 100, fit is 0.25, giving 100×50. Smaller pictures keep
        // their size because fit is capped at 1.
        float fit = Math.min(1, maxSize / Math.max(picture.getIntrinsicWidth(), picture.getIntrinsicHeight()));
        this.x = x;
        this.y = y;
        width = picture.getIntrinsicWidth() * fit;
        height = picture.getIntrinsicHeight() * fit;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getAngle() {
        return angle;
    }

    public void draw(Canvas canvas) {
        Drawable picture = image.getDrawable();
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate((float) Math.toDegrees(angle));
        // After the translate and rotate, the bounds are centred on the origin, so the picture
        // turns about its own centre.
        picture.setBounds(Math.round(-width / 2), Math.round(-height / 2), Math.round(width / 2), Math.round(height / 2));
        picture.draw(canvas);
        canvas.restore();
    }

    /** Whether the point lies inside the turned picture. */
    public boolean contains(float px, float py) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double dx = px - x, dy = py - y;
        // The offset is turned back by the angle into the item's own axes, then compared with the
        // half sizes. At angle 0 this is a plain box test.
        return Math.abs(dx * cos + dy * sin) <= width / 2 && Math.abs(-dx * sin + dy * cos) <= height / 2;
    }

    /** The turned top-left corner. */
    float cornerX() {
        // This is the corner (−w/2, −h/2) turned by the angle. At angle 0 the corner is (x − w/2,
        // y − h/2).
        return (float) (x - width / 2 * Math.cos(angle) + height / 2 * Math.sin(angle));
    }

    float cornerY() {
        return (float) (y - width / 2 * Math.sin(angle) - height / 2 * Math.cos(angle));
    }

    /**
     * Takes the position, size and angle that info allows; a size below MIN_SIZE is refused and
     * leaves the item as it was. Returns whether anything changed.
     */
    public boolean transform(TouchDispatcher.TransformInfo info) {
        float newWidth = width, newHeight = height;
        if (info.updateScale) {
            // The factor compares info.scale with the mean side and keeps the aspect ratio. For
            // example, 100×50 has mean 75, so scale 150 gives factor 2 and 200×100.
            float factor = info.scale / ((width + height) / 2);
            newWidth = width * factor;
            newHeight = height * factor;
        } else if (info.updateScaleXY) {
            newWidth = info.scaleX;
            newHeight = info.scaleY;
        }
        // A refusal also drops the move and the turn, not just the new size.
        if (Math.min(newWidth, newHeight) < MIN_SIZE) {
            return false;
        }
        float newAngle = info.updateAngle ? info.angle : angle;
        // Computed before the fields are overwritten.
        boolean changed = info.x != x || info.y != y || newWidth != width || newHeight != height || newAngle != angle;
        x = info.x;
        y = info.y;
        width = newWidth;
        height = newHeight;
        angle = newAngle;
        return changed;
    }
}
