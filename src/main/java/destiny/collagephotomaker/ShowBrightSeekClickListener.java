package destiny.collagephotomaker;

import android.view.View;

class ShowBrightSeekClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    ShowBrightSeekClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows only the brightness slider and hides the choice buttons and the contrast slider.
     */
    public void onClick(View view) {
        this.activity.brightSeekLayout.setVisibility(0);
        this.activity.contrastSeekLayout.setVisibility(8);
        this.activity.brightView1.setVisibility(8);
        this.activity.contrastView.setVisibility(8);
    }
}
