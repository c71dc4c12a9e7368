package destiny.collagephotomaker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A sticker on the picture: its picture inside an edit frame with a close icon. One finger drags
 * it, two fingers scale and turn it, a touch on the close icon removes it and a tap clicks it.
 * refresh() hides frame and icon until the sticker is touched again, so that a saved picture holds
 * the bare sticker.
 */
public class StickerView extends View implements TouchDispatcher.TouchCallbacks<StickerItem> {
    /** The picture of the newest sticker: its creator sets the picture here. */
    static ImageView stickerImage;
    final StickerItem item;
    private final TouchDispatcher<StickerItem> touchDispatcher = new TouchDispatcher<StickerItem>(this);
    private final OverlayDrawer overlayDrawer;
    private final int touchSlop;
    private boolean editing = true;
    private boolean dragged;
    private float downX, downY;

    public StickerView(Context context) {
        super(context);
        // Each new StickerView replaces stickerImage. item keeps its own image, so older stickers
        // keep their pictures.
        stickerImage = new ImageView(context);
        item = new StickerItem(stickerImage);
        overlayDrawer = new OverlayDrawer(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Hides the edit frame and the close icon. */
    public void refresh() {
        editing = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Places the sticker only on the first layout, while width is still 0, so later resizes
        // keep the user's placement. An 800×600 view centres it at (400, 300) with its longer side
        // at most 300.
        if (item.getWidth() == 0) {
            item.place(w / 2f, h / 2f, Math.min(w, h) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        item.draw(canvas);
        if (editing) {
            placeCloseIcon();
            // The drawer draws on whatever canvas this field holds, so the field is set on every
            // draw.
            overlayDrawer.canvas = canvas;
            // Depends on placeCloseIcon having just written these values for this sticker.
            overlayDrawer.draw(ViewportConstants.CENTER_X, ViewportConstants.CENTER_Y, ViewportConstants.WIDTH,
                    ViewportConstants.HEIGHT, ViewportConstants.ROTATION);
        }
    }

    /** The close icon sits on the frame's turned top-left corner. */
    private void placeCloseIcon() {
        // These statics are shared by every sticker. They are rewritten before each use, so
        // whichever sticker wrote them last wins.
        ViewportConstants.CENTER_X = Math.round(item.cornerX());
        ViewportConstants.CENTER_Y = Math.round(item.cornerY());
        ViewportConstants.WIDTH = item.getWidth();
        ViewportConstants.HEIGHT = item.getHeight();
        ViewportConstants.ROTATION = (float) Math.toDegrees(item.getAngle());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Recomputed before the hit test because another sticker may have overwritten the
            // statics since the last draw.
            placeCloseIcon();
            // The close icon only counts while the frame shows. Its hit area is an upright box of
            // the icon's size around the corner.
            if (editing && Math.abs(event.getX() - ViewportConstants.CENTER_X) <= OverlayDrawer.closeIcon.getWidth() / 2f
                    && Math.abs(event.getY() - ViewportConstants.CENTER_Y) <= OverlayDrawer.closeIcon.getHeight() / 2f) {
                ((ViewGroup) getParent()).removeView(this);
                // Returning here keeps the dispatcher from taking this down as the start of a
                // drag.
                return true;
            }
            downX = event.getX();
            downY = event.getY();
            dragged = false;
        }
        boolean handled = touchDispatcher.dispatch(event);
        // A second finger, or movement beyond touchSlop from the down point, means the gesture is
        // no longer a tap.
        if (action == MotionEvent.ACTION_POINTER_DOWN || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
            dragged = true;
        }
        // Requiring handled keeps taps outside the picture from clicking the sticker.
        if (handled && action == MotionEvent.ACTION_UP && !dragged) {
            performClick();
        }
        // False on a down outside the picture lets the touch reach the views beneath, and this
        // view then gets no further events of that gesture.
        return handled;
    }

    public Object hitTarget(TouchDispatcher.TouchPointer pt) {
        return item.contains(pt.getX(), pt.getY()) ? item : null;
    }

    public void raiseItem(StickerItem sticker, TouchDispatcher.TouchPointer pt) {
        bringToFront();
        // Touching the sticker brings the frame back, undoing refresh.
        editing = true;
        invalidate();
    }

    public void reportPosition(StickerItem sticker, TouchDispatcher.TransformInfo info) {
        // Scale is reported as the mean side, matching what StickerItem.transform divides by. Only
        // uniform scaling and turning are enabled.
        info.set(sticker.getX(), sticker.getY(), true, (sticker.getWidth() + sticker.getHeight()) / 2,
                false, sticker.getWidth(), sticker.getHeight(), true, sticker.getAngle());
    }

    public boolean shouldIgnore(TouchDispatcher.TouchPointer pt, StickerItem sticker) {
        return false;
    }

    public boolean applyTransform(StickerItem sticker, TouchDispatcher.TransformInfo info, TouchDispatcher.TouchPointer pt) {
        boolean changed = sticker.transform(info);
        if (changed) {
            invalidate();
        }
        return changed;
    }
}
