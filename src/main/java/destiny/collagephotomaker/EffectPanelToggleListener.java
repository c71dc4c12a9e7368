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
        this.activity.baseBitmap = this.activity.getViewBitmap(this.activity.setEffectView);
        if (this.activity.borderLayout.getVisibility() == 0) {
            this.activity.borderLayout.setVisibility(8);
        }
        this.activity.resultBitmap = this.activity.baseBitmap;
        // Visibility 8 is GONE and 0 is VISIBLE, so this toggles the effect scroll between the
        // two.
        if (this.activity.effectScroll.getVisibility() == 8) {
            this.activity.effectScroll.setVisibility(0);
        } else {
            this.activity.effectScroll.setVisibility(8);
        }
        this.activity.brightnessLayout.setVisibility(8);
        this.activity.overlayScroll.setVisibility(8);
        this.activity.borderScroll.setVisibility(8);
        this.activity.emojiGallery.setVisibility(8);
    }
}
