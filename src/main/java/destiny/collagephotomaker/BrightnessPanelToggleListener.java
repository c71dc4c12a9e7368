/*
 * Click handler for the brightness tool button: it captures the current effect image, opens or
 * closes the brightness panel, and returns the panel to its first step with both choice buttons
 * shown and both sliders hidden.
 */
package destiny.collagephotomaker;

import android.view.View;

class BrightnessPanelToggleListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    BrightnessPanelToggleListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Snapshots the effect view into adjustBaseBitmap, which the brightness filter later uses as
     * its unmodified source.
     */
    public void onClick(View view) {
        // Closing the border panel first keeps it from staying open alongside this one.
        if (this.activity.borderLayout.getVisibility() == View.VISIBLE) {
            this.activity.borderLayout.setVisibility(View.GONE);
        }
        this.activity.adjustBaseBitmap = this.activity.getViewBitmap(this.activity.setEffectView);
        // Toggles the brightness panel.
        if (this.activity.brightnessLayout.getVisibility() == View.GONE) {
            this.activity.brightnessLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.brightnessLayout.setVisibility(View.GONE);
        }
        // These run whichever way the toggle went: both choice buttons shown, both sliders hidden,
        // and every other tool strip hidden.
        this.activity.effectScroll.setVisibility(View.GONE);
        this.activity.brightView1.setVisibility(View.VISIBLE);
        this.activity.contrastView.setVisibility(View.VISIBLE);
        this.activity.brightSeekLayout.setVisibility(View.GONE);
        this.activity.contrastSeekLayout.setVisibility(View.GONE);
        this.activity.overlayScroll.setVisibility(View.GONE);
        this.activity.borderScroll.setVisibility(View.GONE);
        this.activity.emojiGallery.setVisibility(View.GONE);
    }
}
