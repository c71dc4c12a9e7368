/*
 * Facebook Audience Network callback that fills the Splash screen's native ad slot once an ad
 * arrives. onAdLoaded inflates the native_ad layout into native_ad_container and copies title,
 * body, call-to-action and social text into it. It also binds the icon and media, adds an
 * AdChoices view and registers the ad for clicks. Errors and clicks are ignored. The ad argument
 * goes unused, so splash.nativeAd must hold the ad that loaded.
 */
package destiny.collagephotomaker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

class NativeAdLoadListener implements AdListener {
    final Splash splash;
    NativeAdLoadListener(Splash s) { splash = s; }

    @Override public void onError(Ad ad, AdError error) { }
    @Override public void onAdLoaded(Ad ad) {
        Splash.mainLayout = (LinearLayout) splash.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(splash);
        // With attachToRoot true, inflate returns the container itself, so bottomLayout is
        // mainLayout and the lookups below search the inflated children through it.
        splash.bottomLayout = (LinearLayout) inflater.inflate(R.layout.native_ad, Splash.mainLayout, true);
        ImageView nativeAdIcon = (ImageView) splash.bottomLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) splash.bottomLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) splash.bottomLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) splash.bottomLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) splash.bottomLayout.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) splash.bottomLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(splash.nativeAd.getAdTitle());
        nativeAdBody.setText(splash.nativeAd.getAdBody());
        nativeAdCallToAction.setText(splash.nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(splash.nativeAd.getAdIcon(), nativeAdIcon);
        nativeAdMedia.setNativeAd(splash.nativeAd);
        nativeAdSocialContext.setText(splash.nativeAd.getAdSocialContext());
        LinearLayout adChoicesContainer = (LinearLayout) splash.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(splash, splash.nativeAd, true);
        // Each load adds another AdChoicesView; nothing here removes an earlier one.
        adChoicesContainer.addView(adChoicesView);
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to taps, though the whole container
        // is registered as the ad view.
        splash.nativeAd.registerViewForInteraction(Splash.mainLayout, clickableViews);
    }
    @Override public void onAdClicked(Ad ad) { }
}
