/*
 * Click handler that collapses Share_Activity's sliding panel by setting slidingLayout to
 * COLLAPSED; it keeps no state of its own.
 */
package destiny.collagephotomaker;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class SharePanelCollapseListener implements View.OnClickListener {
    final Share_Activity activity;
    SharePanelCollapseListener(Share_Activity a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
