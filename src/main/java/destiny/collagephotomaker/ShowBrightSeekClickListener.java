/*
 * Opens the brightness slider and hides the contrast slider and both choice buttons, so only one
 * slider is visible at a time.
 */
package destiny.collagephotomaker;

import android.view.View;

class ShowBrightSeekClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    ShowBrightSeekClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.brightSeekLayout.setVisibility(View.VISIBLE);
        this.activity.contrastSeekLayout.setVisibility(View.GONE);
        this.activity.brightView1.setVisibility(View.GONE);
        this.activity.contrastView.setVisibility(View.GONE);
    }
}
