/*
 * Checks KernelFilter.apply on tiny bitmaps with a sharpening kernel whose weights, 11 − 4·2 = 3,
 * equal its factor, so a flat colour maps to itself. One test shows the borders treat missing
 * neighbours as repeats of the nearest pixel, the other that each channel is clamped to 0–255
 * while alpha passes through.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KernelFilterTest {
    /** The sharpen effect's kernel at strength 11, whose weights sum to its factor. */
    static KernelFilter sharpen() {
        KernelFilter filter = new KernelFilter(3);
        filter.setKernel(new double[][] { { 0, -2, 0 }, { -2, 11, -2 }, { 0, -2, 0 } });
        filter.factor = 3;
        return filter;
    }

    @Test
    public void edgesAndCornersRepeatTheNearestPixel() {
        Bitmap flat = Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888);
        flat.eraseColor(Color.rgb(40, 120, 200));
        // A flat 5×4 picture stays flat everywhere, corners included; if missing neighbours
        // counted as black, the negative weights would drop out and edge pixels would come out
        // brighter.
        Bitmap out = KernelFilter.apply(flat, sharpen());
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 5; x++) {
                assertEquals("at " + x + "," + y, Color.rgb(40, 120, 200), out.getPixel(x, y));
            }
        }
    }

    @Test
    public void channelsClampAndAlphaIsKept() {
        Bitmap picture = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        // The 3×1 row puts a bright pixel between dark ones, and the vertical neighbours repeat
        // each pixel itself.
        picture.setPixel(0, 0, Color.argb(255, 10, 10, 10));
        picture.setPixel(1, 0, Color.argb(255, 200, 200, 200));
        picture.setPixel(2, 0, Color.argb(255, 10, 10, 10));
        Bitmap out = KernelFilter.apply(picture, sharpen());
        // bright centre: (11*200 - 2*10 - 2*10 - 2*200 - 2*200) / 3 = 453 -> 255
        assertEquals(Color.argb(255, 255, 255, 255), out.getPixel(1, 0));
        // dark edge: (11*10 - 2*10 - 2*200 - 2*10 - 2*10) / 3 < 0 -> 0
        assertEquals(Color.argb(255, 0, 0, 0), out.getPixel(0, 0));
    }
}
