package destiny.collagephotomaker;

/**
 * Where the close icon of the sticker being edited sits (its centre, which is the edit frame's
 * top-left corner) and that frame's size and angle in degrees.
 */
public class ViewportConstants {
    /**
     * Static and shared by all stickers, and rewritten before each use.
     */
    public static int CENTER_X, CENTER_Y;
    public static float WIDTH, HEIGHT, ROTATION;
}
