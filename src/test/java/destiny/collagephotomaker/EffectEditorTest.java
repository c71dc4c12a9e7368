/*
 * Exercises the effect editor by handing it a flat 64×64 picture of one known colour and reading
 * the centre pixel after each tool, so every expected value can be worked out from that colour.
 * openEditor puts the picture in SourceImages.collageBitmap before building the activity, which is
 * how the editor receives it; shown and centre unwrap the displayed bitmap, and assertColor allows
 * one step of rounding per channel. Effects that show a progress dialog are waited for by idling
 * the main looper. The save tests check the written file, the media-scan broadcast, the hand-off
 * to the share screen and how a failed write is reported.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectEditorTest {
    /**
     * Channels 51, 102 and 153 sit well inside 0 to 255, so most tools change the picture without
     * hitting either limit.
     */
    static final int PICTURE = Color.rgb(51, 102, 153);

    static EffectPhotoActivity openEditor() {
        Bitmap collage = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        collage.eraseColor(PICTURE);
        SourceImages.collageBitmap = collage;
        return Robolectric.buildActivity(EffectPhotoActivity.class).setup().get();
    }

    /**
     * A view holding anything other than a bitmap drawable throws ClassCastException here, which
     * fails the test.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * On the 64-pixel picture this is pixel (32, 32), away from anything drawn at the edges.
     */
    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * The delta of 1 accepts 80 to 82 for an expected 81, absorbing rounding in the effect code.
     */
    static void assertColor(int red, int green, int blue, int actual) {
        assertEquals("red", red, Color.red(actual), 1);
        assertEquals("green", green, Color.green(actual), 1);
        assertEquals("blue", blue, Color.blue(actual), 1);
    }

    @Test
    public void eachEffectButtonShowsItsResult() throws Exception {
        EffectPhotoActivity editor = openEditor();
        // The effect strip has to be opened before its buttons are shown.
        editor.findViewById(R.id.img_effect).performClick();
        assertTrue(editor.findViewById(R.id.scrollEff).isShown());
        // Gamma uses exponent 1/1.8 with rounding: red 51/255 = 0.2, 0.2^(1/1.8) ≈ 0.409, times
        // 255 plus 0.5 gives 104.
        int gamma = (int) (255 * Math.pow(51 / 255.0, 1 / 1.8) + 0.5);
        // Row i is the expected centre for button i: row 0 keeps the colour, row 2 is each channel
        // subtracted from 255 (51 becomes 204), and row 5 adds 30 to each channel.
        int[][] expected = { { 51, 102, 153 }, { 92, 92, 92 }, { 204, 153, 102 },
                { gamma, (int) (255 * Math.pow(102 / 255.0, 1 / 1.8) + 0.5), (int) (255 * Math.pow(153 / 255.0, 1 / 1.8) + 0.5) },
                { 50, 101, 153 }, { 81, 132, 183 }, { 51, 102, 153 }, { 102, 102, 153 }, { 87, 81, 164 } };
        int[] buttons = { R.id.btnEff0, R.id.btnEff1, R.id.btnEff2, R.id.btnEff3, R.id.btnEff4, R.id.btnEff5,
                R.id.btnEff6, R.id.btnEff7, R.id.btnEff8 };
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            // Some effects show progressDialog while they work; up to 500 rounds of 10 ms sleep
            // plus a looper idle let the result be posted back before the pixel is read.
            for (int wait = 0; wait < 500 && editor.progressDialog != null && editor.progressDialog.isShowing(); wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            int[] rgb = expected[i];
            assertColor(rgb[0], rgb[1], rgb[2], centre(shown(editor.setEffectView)));
        }
    }

    @Test
    public void brightnessAndContrastSlidersChangeThePicture() {
        EffectPhotoActivity editor = openEditor();
        // The brightness slider appears only after both the outer and the inner brightness buttons
        // are pressed.
        editor.findViewById(R.id.img_bright).performClick();
        editor.findViewById(R.id.img_bright1).performClick();
        assertTrue(editor.findViewById(R.id.realseekbright).isShown());
        ((SeekBar) editor.findViewById(R.id.seek_bright)).setProgress(157);
        // Progress 157 is 30 above 127, and every channel rises by 30: 51 becomes 81.
        assertColor(81, 132, 183, centre(shown(editor.setEffectView)));

        ((SeekBar) editor.findViewById(R.id.seek_bright)).setProgress(127);
        // Back at 127 the picture equals the original, so slider moves do not accumulate on
        // earlier results.
        assertColor(51, 102, 153, centre(shown(editor.setEffectView)));

        editor.findViewById(R.id.img_contras).performClick();
        assertTrue(editor.findViewById(R.id.realseekcon).isShown());
        SeekBar contrast = (SeekBar) editor.findViewById(R.id.seek_contrass);
        contrast.setProgress(126);
        // The expected values fit scaling each channel's distance from 127.5 by progress/63: at
        // 126 the factor is 2, so green 102 becomes about 77, blue 153 about 179, and red falls
        // below 0 and is clamped.
        assertColor(0, 77, 179, centre(shown(editor.setEffectView)));
        contrast.setProgress(0);
        // At 0 the factor is 0 and every channel becomes mid-grey.
        assertColor(128, 128, 128, centre(shown(editor.setEffectView)));
        contrast.setProgress(63);
        // 63 is the neutral point and gives back the original.
        assertColor(51, 102, 153, centre(shown(editor.setEffectView)));
    }

    @Test
    public void eachBorderLiesOverThePictureAtItsSize() {
        EffectPhotoActivity editor = openEditor();
        editor.findViewById(R.id.img_border).performClick();
        // The border thumbnails are the children of a LinearLayout inside the scroll view, one
        // child per border.
        LinearLayout strip = (LinearLayout) ((ViewGroup) editor.findViewById(R.id.scrollborder)).getChildAt(0);
        assertEquals(15, strip.getChildCount());
        Set<Integer> edges = new HashSet<Integer>();
        for (int i = 0; i < 15; i++) {
            strip.getChildAt(i).performClick();
            Bitmap border = shown(editor.setBorderView);
            assertEquals(64, border.getWidth());
            assertEquals(64, border.getHeight());
            // Each border is scaled to the 64×64 picture and keeps its middle transparent, so the
            // picture shows through.
            assertEquals(Color.TRANSPARENT, centre(border));
            // A distinct corner pixel for every click shows each thumbnail loaded a different
            // border.
            edges.add(border.getPixel(0, 0));
        }
        assertEquals(15, edges.size());
    }

    @Test
    public void eachOverlayBlendsOverThePicture() {
        EffectPhotoActivity editor = openEditor();
        editor.findViewById(R.id.img_overlay).performClick();
        LinearLayout strip = (LinearLayout) ((ViewGroup) editor.findViewById(R.id.scrolloverlay)).getChildAt(0);
        assertEquals(16, strip.getChildCount());
        Set<Integer> blends = new HashSet<Integer>();
        for (int i = 0; i < 16; i++) {
            strip.getChildAt(i).performClick();
            Bitmap blended = shown(editor.setEffectView);
            assertEquals("overlay " + i, 64, blended.getWidth());
            // Thumbnail i pairs with overlayResIds[i + 1], so the array's first entry is not
            // checked here.
            int overlay = centre(BitmapFactory.decodeResource(editor.getResources(), AppConfig.overlayResIds[i + 1]));
            int pixel = centre(blended);
            // the overlay is drawn with alpha 50 over the opaque picture
            assertColor((51 * 205 + Color.red(overlay) * 50) / 255, (102 * 205 + Color.green(overlay) * 50) / 255,
                    (153 * 205 + Color.blue(overlay) * 50) / 255, pixel);
            // Sixteen distinct blends confirm each thumbnail applies its own overlay.
            blends.add(pixel);
        }
        assertEquals(16, blends.size());
    }

    @Test
    public void theTextDialogListsTheFontsAndPicksAColour() {
        EffectPhotoActivity editor = openEditor();
        editor.findViewById(R.id.img_text).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        // The font grid lists 14 entries.
        assertEquals(14, ((GridView) text.findViewById(R.id.list)).getAdapter().getCount());
        Button colour = (Button) text.findViewById(R.id.btnSetColor);
        colour.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the picker unchanged gives white, which the button takes as its background;
        // the looper idle lets posted work run first.
        assertEquals(Color.WHITE, ((ColorDrawable) colour.getBackground()).getColor());
    }

    @Test
    public void saveWritesThePictureAnnouncesItAndOpensTheShareScreen() {
        EffectPhotoActivity editor = openEditor();
        // The file and broadcasts are checked straight after the click, so the save completes
        // within it.
        editor.findViewById(R.id.imgSave).performClick();
        File saved = new File(AppConfig.savedPath);
        // Pictures go into the Collage Photo Maker folder at the root of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Collage Photo Maker"), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved width matches imageLayout, showing the file is taken from that layout.
        assertEquals(editor.imageLayout.getWidth(), picture.getWidth());
        assertColor(51, 102, 153, centre(picture));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        // A media-scan broadcast for the file's Uri lets gallery apps find the new picture.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals(Share_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndSharesNothing() throws Exception {
        EffectPhotoActivity editor = openEditor();
        // a plain file where the app's folder should be
        new File(Environment.getExternalStorageDirectory(), "Collage Photo Maker").createNewFile();
        // Broadcasts are counted beforehand so the check below shows the failed save sent none.
        int broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        editor.findViewById(R.id.imgSave).performClick();
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertEquals(broadcasts, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
