package destiny.collagephotomaker;

import android.view.View;

class EffectPanelToggleListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    EffectPanelToggleListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Snapshots the effect view into baseBitmap and resultBitmap, toggles the effect strip, and
     * hides every other tool panel.
     */
    public void onClick(View view) {
        // The snapshot is taken on every tap, including the tap that closes the strip.
        this.activity.baseBitmap = this.activity.getViewBitmap(this.activity.setEffectView);
        if (this.activity.borderLayout.getVisibility() == View.VISIBLE) {
            this.activity.borderLayout.setVisibility(View.GONE);
        }
        // This is the same object, not a copy, so any in-place change to resultBitmap also changes
        // baseBitmap.
        this.activity.resultBitmap = this.activity.baseBitmap;
        // Toggles the effect scroll between shown and gone.
        if (this.activity.effectScroll.getVisibility() == View.GONE) {
            this.activity.effectScroll.setVisibility(View.VISIBLE);
        } else {
            this.activity.effectScroll.setVisibility(View.GONE);
        }
        this.activity.brightnessLayout.setVisibility(View.GONE);
        this.activity.overlayScroll.setVisibility(View.GONE);
        this.activity.borderScroll.setVisibility(View.GONE);
        this.activity.emojiGallery.setVisibility(View.GONE);
    }
}
