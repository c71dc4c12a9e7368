/*
 * Click handler on Splash that opens MyCreationActivity and requests a new AdMob interstitial on
 * each click. The activity starts at once whether or not the ad is ready, and MyCreationAdListener
 * shows the ad once it has loaded.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class SplashMyCreationClickListener implements View.OnClickListener {
    final Splash splash;
    SplashMyCreationClickListener(Splash s) { splash = s; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(splash, MyCreationActivity.class);
        // CLEAR_TOP closes any activities above an existing MyCreationActivity in the task rather
        // than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        InterstitialAd ad = new InterstitialAd(splash);
        ad.setAdUnitId(AppConfig.admobInterstitialId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();
        ad.loadAd(adRequest);
        if (ad.isLoaded()) {
            ad.show();
        }
        ad.setAdListener(new MyCreationAdListener(this, ad));
        splash.startActivity(intent);
    }
}
