/*
 * Covers the frame chooser and the collage editor it opens. openFrame taps a thumbnail in
 * SelectFrameActivity and builds CreatePhotoActivity from the intent that tap started, so each
 * test sees the extras a real tap passes; pick fills a cell by feeding a gallery result back for
 * the intent the cell's click started. cellsShown counts visible cells across all fifteen slot
 * ids, letting a test compare a frame's layout with its requiredCount. The tool tests show that
 * background colour, pattern and spacing refuse to work until pictures are picked, and the last
 * tests follow Done and Back out of the editor.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {
    /**
     * Every cell id a layout can use; a frame shows only some of them.
     */
    static final int[] SLOT_IDS = { R.id.imgInfOne, R.id.imgInfTwo, R.id.imgInfThree, R.id.imgInfFour, R.id.imgInfFive,
            R.id.imgInfSix, R.id.imgInfSeven, R.id.imgInfEight, R.id.imgInfNine, R.id.imgInfTen, R.id.imgInfEleven,
            R.id.imgInfTwelve, R.id.imgInfThirtyn, R.id.imgInfFourtyn, R.id.imgInfFiftyn };

    /**
     * number is 1-based, so frame n is frameIds[n - 1].
     */
    private CreatePhotoActivity openFrame(int number) {
        SelectFrameActivity frames = Robolectric.buildActivity(SelectFrameActivity.class).setup().get();
        frames.findViewById(frames.frameIds[number - 1]).performClick();
        Intent intent = shadowOf(frames).getNextStartedActivity();
        return Robolectric.buildActivity(CreatePhotoActivity.class, intent).setup().get();
    }

    private static int cellsShown(Activity editor) {
        int shown = 0;
        for (int id : SLOT_IDS) {
            // isShown also requires every parent to be visible, so cells inside a hidden part of
            // the layout are not counted.
            shown += editor.findViewById(id).isShown() ? 1 : 0;
        }
        return shown;
    }

    /** Picks a picture from the gallery for the cell, as the gallery's result hands it back. */
    static void pick(CreatePhotoActivity editor, int slotId) {
        editor.findViewById(slotId).performClick();
        // receiveResult replays the result for the exact intent the click started, as the gallery
        // would; the slot id in the Uri keeps picks for different cells distinct.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/" + slotId)));
    }

    @Test
    public void eachThumbnailOpensItsOwnFrameWithItsCountOfCells() {
        Set<Integer> layouts = new HashSet<Integer>();
        // All 36 thumbnails are tried, and the set of layout extras must end with 36 members, so
        // no two thumbnails open the same layout.
        for (int number = 1; number <= 36; number++) {
            CreatePhotoActivity editor = openFrame(number);
            layouts.add(editor.getIntent().getIntExtra("layout", 0));
            // The number of visible cells must equal the editor's requiredCount for that frame.
            assertEquals("frame " + number, editor.requiredCount, cellsShown(editor));
        }
        assertEquals(36, layouts.size());
    }

    @Test
    public void bannersAskForTheBannerPlacement() {
        CreatePhotoActivity editor = openFrame(1);
        // Both the chooser and the editor put an AdView first in the banner container, carrying
        // the placement id from AppConfig.
        for (Activity screen : new Activity[] { Robolectric.buildActivity(SelectFrameActivity.class).setup().get(), editor }) {
            ViewGroup banner = (ViewGroup) screen.findViewById(R.id.adViewContainer_Banner);
            assertEquals(AppConfig.facebookBannerId, ((AdView) banner.getChildAt(0)).getPlacementId());
        }
    }

    @Test
    public void thePickedPictureFillsItsCellAndUnlocksTheTools() {
        CreatePhotoActivity editor = openFrame(3);
        for (int id : new int[] { R.id.imgSetBgColor, R.id.imgSetBgPattern, R.id.imgSetSpace }) {
            // The toast shadow is reset before each tool so the check reads this click's toast,
            // not an older one.
            ShadowToast.reset();
            editor.findViewById(id).performClick();
            assertEquals("Please select image first", ShadowToast.getTextOfLatestToast());
        }
        pick(editor, R.id.imgInfTwo);
        RelativeLayout cell = (RelativeLayout) editor.findViewById(R.id.imgInfTwo);
        assertEquals(1, cell.getChildCount());
        // Robolectric's MediaStore hands back a stand-in bitmap for any picked picture
        assertTrue(((PhotoCellView) cell.getChildAt(0)).getDrawable() != null);
        // a second pick for the same cell replaces its picture and is not counted again
        pick(editor, R.id.imgInfTwo);
        assertEquals(1, cell.getChildCount());
        // Two more cells are filled before the tools are tried again.
        pick(editor, R.id.imgInfOne);
        pick(editor, R.id.imgInfThree);

        ShadowToast.reset();
        editor.findViewById(R.id.imgSetSpace).performClick();
        // A null latest toast after the reset shows the spacing tool no longer refuses.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(editor.findViewById(R.id.realseek).isShown());
        ((SeekBar) editor.findViewById(R.id.seekWidth)).setProgress(10);
        // Progress 10 on the width slider gives each cell 12 pixels of padding.
        assertEquals(12, cell.getPaddingLeft());
    }

    @Test
    public void colourAndPatternPaintTheBackground() {
        CreatePhotoActivity editor = openFrame(3);
        for (int id : new int[] { R.id.imgInfOne, R.id.imgInfTwo, R.id.imgInfThree }) {
            pick(editor, id);
        }
        LinearLayout background = (LinearLayout) editor.findViewById(R.id.linInflateOne);
        editor.findViewById(R.id.imgSetBgColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the looper lets any work posted by the button run before the colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, ((ColorDrawable) background.getBackground()).getColor());
        editor.findViewById(R.id.imgSetBgColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Negative leaves white and positive gives opaque blue, so the two buttons feed different
        // colours into the same background.
        assertEquals(0xff0000ff, ((ColorDrawable) background.getBackground()).getColor());

        editor.findViewById(R.id.imgSetBgPattern).performClick();
        Dialog patterns = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) patterns.findViewById(R.id.gridPattern);
        assertEquals(20, grid.getAdapter().getCount());
        // Position 4 maps to pettern5, so positions count from 0 while pattern names count from 1;
        // picking also closes the dialog.
        grid.performItemClick(null, 4, 4);
        assertEquals(R.drawable.pettern5, shadowOf(background.getBackground()).getCreatedFromResId());
        assertFalse(patterns.isShowing());
    }

    @Test
    public void doneAsksThenHandsTheCollageToTheEffectEditor() {
        CreatePhotoActivity editor = openFrame(1);
        editor.findViewById(R.id.imgDone).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.img_no).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.findViewById(R.id.imgDone).performClick();
        // Clearing the shared bitmap first proves the yes button stored a new one.
        SourceImages.collageBitmap = null;
        ShadowDialog.getLatestDialog().findViewById(R.id.img_yes).performClick();
        assertEquals(EffectPhotoActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The bitmap handed over has the frame layout's width, so it is taken from that layout.
        assertEquals(editor.frameLayout.getWidth(), SourceImages.collageBitmap.getWidth());
    }

    @Test
    public void backReturnsToTheFrameScreen() {
        CreatePhotoActivity editor = openFrame(1);
        // Back finishes this editor and starts the chooser with FLAG_ACTIVITY_CLEAR_TOP, so any
        // screens above an existing chooser are cleared.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(SelectFrameActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
