/*
 * Click handler that switches the effect screen's tool area to the sticker gallery by making the
 * emoji gallery visible and collapsing the listed panels to GONE.
 */
package destiny.collagephotomaker;

import android.view.View;

class ShowStickerPanelListener implements View.OnClickListener {
    final EffectPhotoActivity activity;
    ShowStickerPanelListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.emojiGallery.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE takes the hidden panels out of layout so the gallery gets
        // their space; any new tool panel must also be hidden here.
        activity.effectScroll.setVisibility(View.GONE);
        activity.brightnessLayout.setVisibility(View.GONE);
        activity.brightView1.setVisibility(View.GONE);
        activity.contrastView.setVisibility(View.GONE);
        activity.brightSeekLayout.setVisibility(View.GONE);
        activity.contrastSeekLayout.setVisibility(View.GONE);
        activity.overlayScroll.setVisibility(View.GONE);
        activity.borderScroll.setVisibility(View.GONE);
    }
}
