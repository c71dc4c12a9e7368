package destiny.collagephotomaker;

import android.graphics.Canvas;

/**
 * An item that touches move, scale and turn: its centre, its size and its angle in radians.
 */
public interface Transformable {
    float getX();

    float getY();

    /**
     * These are the drawn size in pixels, before the turn.
     */
    float getWidth();

    float getHeight();

    float getAngle();

    void draw(Canvas canvas);
}
