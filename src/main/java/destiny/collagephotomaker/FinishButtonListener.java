/*
 * Confirmation flow for leaving the collage editor: a click opens a floating dialog with a warning
 * in a custom asset font, and its yes and no images get inner listeners that share that dialog.
 * Confirming starts an interstitial ad load, captures the collage frame into a static bitmap
 * holder, opens the effect screen and dismisses the dialog; cancelling only dismisses it. The
 * inner classes are non-static so they can reach the outer activity.
 */
package destiny.collagephotomaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class FinishButtonListener implements View.OnClickListener {
    final CreatePhotoActivity activity;
    FinishButtonListener(CreatePhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(activity, R.style.free_floating_dialog);
        dialog.setContentView(R.layout.finish_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.tx_dialog);
        ImageView img_yes = (ImageView) dialog.findViewById(R.id.img_yes);
        ImageView img_no = (ImageView) dialog.findViewById(R.id.img_no);
        // The font is read from assets on every click, so comf_light.ttf must be packaged in the
        // assets folder or createFromAsset throws.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "comf_light.ttf");
        text.setText("No further editing is possible once you finish. Do you wish to continue?");
        text.setTypeface(font);
        img_yes.setOnClickListener(new ConfirmFinishListener(dialog));
        img_no.setOnClickListener(new CancelFinishListener (dialog));
        dialog.show();
    }
    class ConfirmFinishListener implements View.OnClickListener {
        private final Dialog dialog;
        ConfirmFinishListener(Dialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            InterstitialAd interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
            interstitialAd.loadAd(adRequest);
            if (interstitialAd.isLoaded()) interstitialAd.show();
            // Showing is left to this callback, which runs when loading finishes, after this
            // method has already moved on.
            interstitialAd.setAdListener(new FinishAdListener(this, interstitialAd));
            // hands the rendered collage over to the effect screen
            SourceImages.collageBitmap = CreatePhotoActivity.captureView(activity.frameLayout);
            // The capture comes before starting the effect screen so the shared bitmap is already
            // set when that screen opens.
            activity.startActivity(new Intent(activity, EffectPhotoActivity.class));
            // The dialog is dismissed only after the new screen is launched.
            dialog.dismiss();
        }
    }
    class CancelFinishListener implements View.OnClickListener {
        private final Dialog dialog;
        CancelFinishListener(Dialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
