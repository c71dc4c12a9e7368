package destiny.collagephotomaker;

import android.view.MotionEvent;

/**
 * Turns touches into moves, scales and turns of the item under the first finger. One finger drags
 * it; with two, it follows their midpoint, scales by the change in their distance and turns by the
 * change in their angle, as far as the flags of the item's reported position allow.
 */
public class TouchDispatcher<T> {
    /** Spans between two fingers below this many pixels give no separate width or height scale. */
    static final float MIN_SPAN = 30;

    public interface TouchCallbacks<T> {
        /** The item under the pointer, or null. */
        Object hitTarget(TouchPointer pt);

        void raiseItem(T item, TouchPointer pt);

        void reportPosition(T item, TransformInfo info);

        boolean shouldIgnore(TouchPointer pt, T item);

        boolean applyTransform(T item, TransformInfo info, TouchPointer pt);
    }

    /** The fingers down, at most two; getX and getY give the first. */
    public static class TouchPointer {
        /**
         * Two slots only, so any further fingers are ignored.
         */
        final float[] xs = new float[2], ys = new float[2];
        int count;

        void read(MotionEvent event) {
            // On ACTION_POINTER_UP the lifted finger is still in the event. Skipping it lets the
            // re-anchor count only the fingers that stay down.
            int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            count = 0;
            for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
                if (i != lifted) {
                    xs[count] = event.getX(i);
                    ys[count] = event.getY(i);
                    count++;
                }
            }
        }

        public float getX() {
            return xs[0];
        }

        public float getY() {
            return ys[0];
        }

        float midX() {
            // With one finger, the midpoint is that finger.
            return count > 1 ? (xs[0] + xs[1]) / 2 : xs[0];
        }

        float midY() {
            return count > 1 ? (ys[0] + ys[1]) / 2 : ys[0];
        }

        public void copyFrom(TouchPointer other) {
            System.arraycopy(other.xs, 0, xs, 0, 2);
            System.arraycopy(other.ys, 0, ys, 0, 2);
            count = other.count;
        }
    }

    /** An item's centre, its size (scale, or scaleX and scaleY) and its angle in radians. */
    public static class TransformInfo {
        float x, y, scale, scaleX, scaleY, angle;
        boolean updateScale, updateScaleXY, updateAngle;

        public void set(float x, float y, boolean updateScale, float scale, boolean updateScaleXY,
                float scaleX, float scaleY, boolean updateAngle, float angle) {
            this.x = x;
            this.y = y;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }
    }

    private final TouchCallbacks<T> callbacks;
    private final TouchPointer pointer = new TouchPointer();
    private final TransformInfo start = new TransformInfo(), info = new TransformInfo();
    private T target;
    private float startMidX, startMidY, startSpanX, startSpanY, startDistance, startAngle;

    public TouchDispatcher(TouchCallbacks<T> callbacks) {
        this.callbacks = callbacks;
    }

    /** Returns whether the touch belongs to an item. */
    @SuppressWarnings("unchecked")
    public boolean dispatch(MotionEvent event) {
        pointer.read(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The item is hit-tested at the first finger only.
                target = (T) callbacks.hitTarget(pointer);
                if (target == null || callbacks.shouldIgnore(pointer, target)) {
                    target = null;
                    return false;
                }
                callbacks.raiseItem(target, pointer);
                anchor();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The fingers changed: later moves count from where the item is now.
                if (target != null) {
                    anchor();
                }
                return target != null;
            case MotionEvent.ACTION_MOVE:
                if (target != null) {
                    move();
                }
                return target != null;
            // ACTION_UP and ACTION_CANCEL end the gesture. The return value says whether it
            // belonged to an item.
            default:
                boolean had = target != null;
                target = null;
                return had;
        }
    }

    private void anchor() {
        // Moves are measured from this snapshot, not added step by step, so rounding does not pile
        // up.
        callbacks.reportPosition(target, start);
        startMidX = pointer.midX();
        startMidY = pointer.midY();
        // With one finger, the second slot holds an old value. move uses span, distance and angle
        // only with two fingers, and a second finger re-anchors first.
        float dx = pointer.xs[1] - pointer.xs[0], dy = pointer.ys[1] - pointer.ys[0];
        startSpanX = Math.abs(dx);
        startSpanY = Math.abs(dy);
        startDistance = (float) Math.hypot(dx, dy);
        startAngle = (float) Math.atan2(dy, dx);
    }

    private void move() {
        // For example, with the item at (100, 100) and the midpoint moving from (50, 50) to (60,
        // 70), the item goes to (110, 120).
        info.set(start.x + pointer.midX() - startMidX, start.y + pointer.midY() - startMidY,
                start.updateScale, start.scale, start.updateScaleXY, start.scaleX, start.scaleY,
                start.updateAngle, start.angle);
        // A zero start distance, two fingers on one spot, would divide by zero, so scale and angle
        // stay at the start values.
        if (pointer.count > 1 && startDistance > 0) {
            float dx = pointer.xs[1] - pointer.xs[0], dy = pointer.ys[1] - pointer.ys[0];
            // For example, start scale 75 with the fingers going from 100 to 150 apart gives
            // 112.5.
            info.scale = start.scale * (float) Math.hypot(dx, dy) / startDistance;
            // A span under MIN_SPAN would give a wild ratio, so that axis keeps its start size.
            if (startSpanX >= MIN_SPAN) {
                info.scaleX = start.scaleX * Math.abs(dx) / startSpanX;
            }
            if (startSpanY >= MIN_SPAN) {
                info.scaleY = start.scaleY * Math.abs(dy) / startSpanY;
            }
            // atan2 lies in (−π, π]. Crossing that line jumps the angle by 2π, which is a full
            // turn and looks the same.
            info.angle = start.angle + (float) Math.atan2(dy, dx) - startAngle;
        }
        // The result is ignored. A refused transform leaves start as it was, so the next move is
        // again measured from the anchor.
        callbacks.applyTransform(target, info, pointer);
    }
}
