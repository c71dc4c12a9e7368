package destiny.collagephotomaker;

import android.graphics.Bitmap;

/**
 * Hands the collage captured in the collage editor on to the effect editor.
 */
public class SourceImages {
    /**
     * Null until assigned. Being static, it keeps the bitmap referenced until it is replaced.
     */
    public static Bitmap collageBitmap;
}
