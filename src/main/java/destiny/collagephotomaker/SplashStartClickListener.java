/*
 * Click handler on Splash that opens SelectFrameActivity. When the device is online it first
 * starts loading a Facebook interstitial, with Splash itself as the ad's listener.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.InterstitialAd;

class SplashStartClickListener implements View.OnClickListener {
    final Splash splash;
    SplashStartClickListener(Splash s) { splash = s; }

    @Override
    public void onClick(View v) {
        // Any exception in this block, ad setup included, is swallowed, and then the activity is
        // not started.
        try {
            Intent intent = new Intent(splash, SelectFrameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (splash.isOnline()) {
                splash.interstitialAd = new InterstitialAd(splash, AppConfig.facebookInterstitialId);
                splash.interstitialAd.setAdListener(splash);
                splash.interstitialAd.loadAd();
                if (splash.interstitialAd != null && splash.interstitialAd.isAdLoaded()) {
                    splash.interstitialAd.show();
                }
            }
            splash.startActivity(intent);
        } catch (final Exception ex) {
            // ignore
        }
    }
}
