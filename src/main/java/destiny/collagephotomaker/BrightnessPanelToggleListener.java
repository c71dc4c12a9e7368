package destiny.collagephotomaker;

import android.view.View;

class BrightnessPanelToggleListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    BrightnessPanelToggleListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Snapshots the effect view into tempBitmap2, which the brightness filter later uses as its
     * unmodified source.
     */
    public void onClick(View view) {
        if (this.activity.borderLayout.getVisibility() == 0) {
            this.activity.borderLayout.setVisibility(8);
        }
        this.activity.tempBitmap2 = this.activity.getViewBitmap(this.activity.setEffectView);
        // Toggles the brightness panel; 8 is GONE and 0 is VISIBLE.
        if (this.activity.brightnessLayout.getVisibility() == 8) {
            this.activity.brightnessLayout.setVisibility(0);
        } else {
            this.activity.brightnessLayout.setVisibility(8);
        }
        this.activity.effectScroll.setVisibility(8);
        // Restores the brightness and contrast choice buttons and hides both seek layouts until
        // one of them is picked.
        this.activity.brightView1.setVisibility(0);
        this.activity.contrastView.setVisibility(0);
        this.activity.brightSeekLayout.setVisibility(8);
        this.activity.contrastSeekLayout.setVisibility(8);
        this.activity.overlayScroll.setVisibility(8);
        this.activity.borderScroll.setVisibility(8);
        this.activity.emojiGallery.setVisibility(8);
    }
}
