/*
 * Convolves a bitmap with a square kernel. Construct the filter with the side, fill it with
 * setKernel, optionally set factor, then pass it to the static apply. apply copies every pixel
 * into an int array and writes results into a second array, so finished pixels never feed later
 * sums. It returns a new ARGB_8888 bitmap and leaves the source unchanged.
 */
package destiny.collagephotomaker;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A square convolution: each channel of a pixel becomes the kernel-weighted sum of its
 * neighbourhood divided by factor, clamped to 0..255; alpha is kept. Pixels past the picture's
 * edge repeat the nearest edge pixel.
 */
public class KernelFilter {
    final int size;
    double[][] kernel;
    /**
     * The divisor for every weighted sum: for a 3x3 box blur of nine 1s, 9 turns the sum into an
     * average.
     */
    public double factor = 1;

    public KernelFilter(int size) {
        this.size = size;
        kernel = new double[size][size];
    }

    /**
     * Copies the top-left size x size block of the argument, so later changes to the caller's
     * array have no effect. It needs at least size rows of size values each; any extra values are
     * ignored.
     */
    public void setKernel(double[][] kernel) {
        for (int row = 0; row < size; row++) {
            System.arraycopy(kernel[row], 0, this.kernel[row], 0, size);
        }
    }

    public static Bitmap apply(Bitmap source, KernelFilter filter) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        // half centres the window: size 3 gives offsets -1..1, while an even size such as 4 gives
        // -2..1.
        int half = filter.size / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double red = 0, green = 0, blue = 0;
                for (int ky = 0; ky < filter.size; ky++) {
                    // Out-of-range rows clamp to the edge: at y = 0 with size 3, ky = 0 reads row
                    // max(0, -1) = 0 again.
                    int py = Math.min(height - 1, Math.max(0, y + ky - half));
                    for (int kx = 0; kx < filter.size; kx++) {
                        int px = Math.min(width - 1, Math.max(0, x + kx - half));
                        int pixel = in[py * width + px];
                        double weight = filter.kernel[ky][kx];
                        red += weight * Color.red(pixel);
                        green += weight * Color.green(pixel);
                        blue += weight * Color.blue(pixel);
                    }
                }
                // Alpha is taken unweighted from the centre pixel.
                out[y * width + x] = Color.argb(Color.alpha(in[y * width + x]), clamp(red / filter.factor),
                        clamp(green / filter.factor), clamp(blue / filter.factor));
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Clamps, then truncates: 300.7 gives 255, -12 gives 0 and 127.9 gives 127.
     */
    private static int clamp(double value) {
        return (int) Math.min(255, Math.max(0, value));
    }
}
