/*
 * Interstitial ad callbacks for the finish flow: once loading completes, the ad is shown if it
 * reports loaded, and load failures are ignored.
 */
package destiny.collagephotomaker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class FinishAdListener extends AdListener {
    final FinishButtonListener.ConfirmFinishListener parentListener;
    final InterstitialAd interstitialAd;

    FinishAdListener(FinishButtonListener.ConfirmFinishListener parentListener,
                            InterstitialAd interstitialAd) {
        super();
        this.parentListener = parentListener;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        if (interstitialAd.isLoaded()) interstitialAd.show();
    }
    @Override
    public void onAdFailedToLoad(int error) {}
}
