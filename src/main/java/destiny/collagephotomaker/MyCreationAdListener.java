package destiny.collagephotomaker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial when the SDK reports it loaded, if it is loaded by then.
 */
class MyCreationAdListener extends AdListener {
    final SplashMyCreationClickListener outerListener;
    final InterstitialAd interstitial;

    MyCreationAdListener(SplashMyCreationClickListener o, InterstitialAd ad) {
        outerListener = o;
        interstitial = ad;
    }

    /**
     * The ad shows when loading completes, not at the tap that started it.
     */
    @Override
    public void onAdLoaded() {
        // The loaded state is checked again before show, as FinishAdListener does.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * A failed load is ignored, so the caller's navigation goes on without an ad.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // no-op
    }
}
