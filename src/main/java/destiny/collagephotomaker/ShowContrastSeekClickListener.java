/*
 * Opens the contrast slider and hides the brightness slider and both choice buttons, so only one
 * slider shows at once.
 */
package destiny.collagephotomaker;

import android.view.View;

class ShowContrastSeekClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    ShowContrastSeekClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.contrastSeekLayout.setVisibility(View.VISIBLE);
        this.activity.brightSeekLayout.setVisibility(View.GONE);
        this.activity.brightView1.setVisibility(View.GONE);
        this.activity.contrastView.setVisibility(View.GONE);
    }
}
