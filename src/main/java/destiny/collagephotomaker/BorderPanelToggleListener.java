/*
 * Shows the border strip when it is gone and hides it otherwise, and closes the effect,
 * brightness, overlay and emoji panels on every tap.
 */
package destiny.collagephotomaker;

import android.view.View;

class BorderPanelToggleListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    BorderPanelToggleListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the border strip between shown and gone and hides every other tool panel.
     */
    public void onClick(View view) {
        if (activity.borderScroll.getVisibility() == View.GONE) {
            activity.borderScroll.setVisibility(View.VISIBLE);
        } else {
            activity.borderScroll.setVisibility(View.GONE);
        }
        // These run on both branches, so after any tap the border strip is the only one of these
        // five panels that can still be visible.
        activity.effectScroll.setVisibility(View.GONE);
        activity.brightnessLayout.setVisibility(View.GONE);
        activity.overlayScroll.setVisibility(View.GONE);
        activity.emojiGallery.setVisibility(View.GONE);
    }
}
