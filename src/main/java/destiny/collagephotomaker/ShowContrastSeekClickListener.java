package destiny.collagephotomaker;

import android.view.View;

class ShowContrastSeekClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    ShowContrastSeekClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows only the contrast slider and hides the choice buttons and the brightness slider.
     */
    public void onClick(View view) {
        this.activity.contrastSeekLayout.setVisibility(0);
        this.activity.brightSeekLayout.setVisibility(8);
        this.activity.brightView1.setVisibility(8);
        this.activity.contrastView.setVisibility(8);
    }
}
