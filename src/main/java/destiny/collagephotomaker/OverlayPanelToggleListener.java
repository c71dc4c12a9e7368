package destiny.collagephotomaker;

import android.view.View;

/**
 * Keeps no state of its own. Each click reads and sets only the activity's fields.
 */
class OverlayPanelToggleListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    OverlayPanelToggleListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Snapshots the effect view into overlayBaseBitmap, which the overlays blend over, toggles the
     * overlay strip and hides every other tool panel.
     */
    public void onClick(View view) {
        // The snapshot is retaken on every click, including the click that hides the strip.
        activity.overlayBaseBitmap = activity.getViewBitmap(activity.setEffectView);
        if (activity.overlayScroll.getVisibility() == View.GONE) {
            activity.overlayScroll.setVisibility(View.VISIBLE);
        } else {
            activity.overlayScroll.setVisibility(View.GONE);
        }
        // The other panels are hidden on both branches, so a click that hides the strip leaves no
        // panel open.
        activity.effectScroll.setVisibility(View.GONE);
        activity.brightnessLayout.setVisibility(View.GONE);
        activity.borderScroll.setVisibility(View.GONE);
        activity.emojiGallery.setVisibility(View.GONE);
    }
}
