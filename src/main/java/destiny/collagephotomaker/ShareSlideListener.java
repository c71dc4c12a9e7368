/*
 * Keeps Share_Activity's pathButton arrow in step with the sliding panel; slide offsets are
 * ignored and only state changes matter.
 */
package destiny.collagephotomaker;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class ShareSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    final Share_Activity activity;
    ShareSlideListener(Share_Activity a) { activity = a; }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // COLLAPSED shows the up chevron; every other state, dragging included, shows the down
        // one.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            activity.pathButton.setImageResource(R.drawable.chevron_double_up);
        } else {
            activity.pathButton.setImageResource(R.drawable.chevron_double_down);
        }
    }
}
