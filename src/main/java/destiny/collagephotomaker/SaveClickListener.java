/*
 * Save button handler that runs the activity's sticker refresh before its save routine on each
 * click.
 */
package destiny.collagephotomaker;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    SaveClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.refreshStickers();
        this.activity.saveImage();
    }
}
