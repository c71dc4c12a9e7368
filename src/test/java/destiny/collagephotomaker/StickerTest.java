/*
 * Robolectric tests, with native graphics so bitmaps are really drawn, of stickers on the photo
 * editor that EffectEditorTest.openEditor opens. touch builds one multi-finger MotionEvent from
 * coordinate pairs and dispatches it, and addEmoji picks an emoji from the editor's gallery and
 * returns the last child of imageLayout as the new sticker. The tests cover placing emoji and text
 * stickers, dragging, pinching and turning with fingers, the close corner and what a saved picture
 * holds.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    /** Sends one touch event with a finger at each (x, y) pair. */
    static boolean touch(View view, int action, float... xy) {
        // Coordinates come in pairs, so an odd trailing value is ignored; (10, 20, 30, 40) makes
        // two fingers, id 0 at (10, 20) and id 1 at (30, 40).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now; after the coordinates come meta and button state 0,
        // precision 1 on both axes, then device, edge flags, source and flags 0. The result is
        // whether the view consumed the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static StickerView addEmoji(EffectPhotoActivity editor, int position) {
        editor.findViewById(R.id.img_sticker).performClick();
        Gallery gallery = (Gallery) editor.findViewById(R.id.gview_Emogies);
        assertTrue(gallery.isShown());
        gallery.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerView) editor.imageLayout.getChildAt(editor.imageLayout.getChildCount() - 1);
    }

    @Test
    public void aTappedEmojiAppearsOnThePicture() {
        EffectPhotoActivity editor = EffectEditorTest.openEditor();
        StickerView sticker = addEmoji(editor, 3);
        // Gallery position 3 shows the fourth emoji drawable, since positions count from 0.
        assertEquals(R.drawable.s_emoji_4, shadowOf(sticker.item.image.getDrawable()).getCreatedFromResId());
        // A new sticker is centred across the layout and is 64 wide.
        assertEquals(editor.imageLayout.getWidth() / 2f, sticker.item.getX(), 0.5f);
        assertEquals(64, sticker.item.getWidth(), 0.5f);
    }

    @Test
    public void typedTextAppearsInTheChosenFontAndColour() {
        EffectPhotoActivity editor = EffectEditorTest.openEditor();
        editor.findViewById(R.id.img_text).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        text.findViewById(R.id.btnSetColor).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // the top right of the saturation and value square is full red at hue 0
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // A press and release at the square's last column, row 0; the positive button then closes
        // the picker with that colour.
        touch(square, MotionEvent.ACTION_DOWN, square.getWidth() - 1, 0);
        touch(square, MotionEvent.ACTION_UP, square.getWidth() - 1, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) text.findViewById(R.id.edtText)).setText("Hi");
        GridView fonts = (GridView) text.findViewById(R.id.list);
        // Picking font position 5 both closes the text dialog and adds the word as a sticker.
        fonts.performItemClick(null, 5, 5);
        assertFalse(text.isShowing());
        StickerView sticker = (StickerView) editor.imageLayout.getChildAt(editor.imageLayout.getChildCount() - 1);
        Bitmap word = ((BitmapDrawable) sticker.item.image.getDrawable()).getBitmap();
        boolean red = false;
        // Scans the row at a third of the word's height for any opaque, clearly red pixel, leaving
        // room for blended pixels at letter edges.
        for (int x = 0; x < word.getWidth(); x++) {
            int pixel = word.getPixel(x, word.getHeight() / 3);
            red |= Color.alpha(pixel) == 255 && Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
        }
        assertTrue(red);
    }

    @Test
    public void fingersDragPinchAndTurnASticker() {
        EffectPhotoActivity editor = EffectEditorTest.openEditor();
        StickerView sticker = addEmoji(editor, 0);
        StickerItem item = sticker.item;
        float x = item.getX(), y = item.getY();

        // A press at the sticker's own position is consumed, and the move then shifts the sticker
        // by the same 30 and 20.
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, x, y));
        touch(sticker, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(sticker, MotionEvent.ACTION_UP, x + 30, y + 20);
        assertEquals(x + 30, item.getX(), 0.01f);
        assertEquals(y + 20, item.getY(), 0.01f);

        x = item.getX();
        y = item.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, x - 20, y);
        // The action carries pointer index 1 in its index bits, so the second finger is the one
        // going down, 40 from the first.
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y);
        // fingers twice as far apart: twice the size
        touch(sticker, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
        // From 40 to 80 apart the 64 wide sticker grows by the same factor, to 128.
        assertEquals(128, item.getWidth(), 0.01f);
        // the line through the fingers turned a quarter: so does the sticker
        touch(sticker, MotionEvent.ACTION_MOVE, x, y - 40, x, y + 40);
        // Fingers going from a horizontal to a vertical line give an angle of pi/2, while the size
        // holds and the centre stays at their midpoint x.
        assertEquals(Math.PI / 2, item.getAngle(), 0.001);
        assertEquals(128, item.getWidth(), 0.01f);
        assertEquals(x, item.getX(), 0.01f);
        // one finger lifts: the other carries on from where the sticker is, without a jump
        touch(sticker, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y - 40, x, y + 40);
        // The remaining finger is at (x, y - 40); moving it 10 right moves the sticker 10 right
        // and leaves its y as it was.
        touch(sticker, MotionEvent.ACTION_MOVE, x + 10, y - 40);
        assertEquals(x + 10, item.getX(), 0.01f);
        assertEquals(y, item.getY(), 0.01f);
        // pinching below the smallest size is refused
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x + 10, y - 40, x + 10, y + 40);
        // The new second finger started 80 apart; going to 8 apart would scale 128 by 8/80 to
        // 12.8, and the width stays 128 instead.
        touch(sticker, MotionEvent.ACTION_MOVE, x + 10, y - 4, x + 10, y + 4);
        assertEquals(128, item.getWidth(), 0.01f);
        touch(sticker, MotionEvent.ACTION_UP, x + 10, y - 4);

        // turned a quarter, the 128 x 128 sticker still holds its own corner region only
        assertTrue(item.contains(item.getX() + 60, item.getY() + 60));
        // Half the side is 64, so an offset of 60 on both axes lies inside and 70 on one axis lies
        // outside.
        assertFalse(item.contains(item.getX() + 70, item.getY()));
        // A press far from the sticker is not consumed, so it is left for other views.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 5, 5));
    }

    @Test
    public void theCloseIconRemovesTheSticker() {
        EffectPhotoActivity editor = EffectEditorTest.openEditor();
        StickerView sticker = addEmoji(editor, 0);
        float cornerX = sticker.item.cornerX(), cornerY = sticker.item.cornerY();
        // A press 2 pixels in from the close corner on both axes is consumed and takes the sticker
        // out of its parent.
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, cornerX - 2, cornerY - 2));
        assertNull(sticker.getParent());
    }

    @Test
    public void aSavedPictureShowsStickersWithoutFrameOrIcon() {
        EffectPhotoActivity editor = EffectEditorTest.openEditor();
        StickerView sticker = addEmoji(editor, 0);
        // The corner is read while the sticker is still on screen, rounded to whole pixels for
        // getPixel.
        int cornerX = Math.round(sticker.item.cornerX()), cornerY = Math.round(sticker.item.cornerY());
        Bitmap emoji = BitmapFactory.decodeResource(editor.getResources(), R.drawable.s_emoji_1);
        editor.findViewById(R.id.imgSave).performClick();
        Bitmap saved = BitmapFactory.decodeFile(AppConfig.savedPath);
        // At the close corner the saved file has the plain picture colour, so neither icon nor
        // frame was drawn into it; at the centre it has the middle pixel of the 64 wide emoji.
        assertEquals(EffectEditorTest.PICTURE, saved.getPixel(cornerX, cornerY));
        assertEquals(emoji.getPixel(32, 32), saved.getPixel(Math.round(sticker.item.getX()), Math.round(sticker.item.getY())));
    }
}
