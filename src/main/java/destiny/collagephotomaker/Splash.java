/*
 * onCreate wires two buttons and a grid bound to the static gridApps list. Only when a network is
 * active does it load a native ad and fetch the app list in the background, and showApps parses
 * the reply on the UI thread. A storage dialog appears when either permission is missing, and
 * Exit_Activity opens only on a second back press.
 */
package destiny.collagephotomaker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Launcher screen: start, my creations, the more-apps grid and the native ad. The more-apps list
 * is read from appsUrl, a JSON array of objects with the fields named by the three keys.
 */
public class Splash extends Activity implements InterstitialAdListener {
	public static String appsUrl = "http://more-apps.example/apps.json";

	/**
	 * Both lists are static, so they outlive this activity. showApps fills them with the same
	 * entries, but only gridApps backs the grid.
	 */
	public static ArrayList<HashMap<String, String>> gridApps = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> moreApps = new ArrayList<HashMap<String, String>>();
	public static String appNameKey = "name", appIconKey = "icon", appLinkKey = "link";

	static LinearLayout mainLayout;
	LinearLayout bottomLayout;
	NativeAd nativeAd;
	InterstitialAd interstitialAd;
	boolean backPressedOnce = false;
	SimpleAdapter gridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		findViewById(R.id.btn_start).setOnClickListener(new SplashStartClickListener(this));
		findViewById(R.id.btn_mycreation).setOnClickListener(new SplashMyCreationClickListener(this));

		// Each row map fills the name view from appNameKey and the icon view from appIconKey;
		// appLinkKey rides along in the map unshown.
		gridAdapter = new SimpleAdapter(this, gridApps, R.layout.splash_adview_listitem,
				new String[] { appNameKey, appIconKey }, new int[] { R.id.appname, R.id.appicon });
		gridAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data, String text) {
				// For the icon view, text holds the icon value, which Picasso loads. Returning
				// false for other views lets SimpleAdapter bind them itself.
				if (view instanceof ImageView) {
					Picasso.with(getApplicationContext()).load(text).into((ImageView) view);
					return true;
				}
				return false;
			}
		});
		GridView grid = (GridView) findViewById(R.id.grid_apps);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new SplashItemClickListener(this));

		// Offline, neither the ad nor the list is requested, so the grid shows whatever the static
		// lists still hold.
		if (isOnline()) {
			nativeAd = new NativeAd(this, AppConfig.facebookNativeId);
			nativeAd.setAdListener(new NativeAdLoadListener(this));
			nativeAd.loadAd();
			// The request runs off the main thread, and its reply comes back through runOnUiThread
			// because showApps updates the adapter.
			new Thread(new Runnable() {
				@Override
				public void run() {
					final String reply = new HttpHelper().request(appsUrl, 1);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showApps(reply);
						}
					});
				}
			}).start();
		}

		// One listener serves both dialog buttons.
		if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			SplashDialogClickListener listener = new SplashDialogClickListener(this);
			new AlertDialog.Builder(this).setTitle("Storage permission")
					.setMessage("Collage Photo Maker needs storage access to open and save your pictures.")
					.setPositiveButton("Allow", listener).setNegativeButton("Not now", listener).show();
		}
	}

	/**
	 * Fills both app lists from the reply; a missing reply or one that is not an array of such
	 * objects leaves them empty.
	 */
	void showApps(String reply) {
		gridApps.clear();
		moreApps.clear();
		try {
			JSONArray apps = new JSONArray(reply);
			// Entries are collected locally and added only after every object has parsed. So if
			// the third of five objects lacks a key, both lists stay empty rather than holding the
			// first two.
			ArrayList<HashMap<String, String>> entries = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < apps.length(); i++) {
				JSONObject app = apps.getJSONObject(i);
				HashMap<String, String> entry = new HashMap<String, String>();
				entry.put(appNameKey, app.getString(appNameKey));
				entry.put(appIconKey, app.getString(appIconKey));
				entry.put(appLinkKey, app.getString(appLinkKey));
				entries.add(entry);
			}
			gridApps.addAll(entries);
			moreApps.addAll(entries);
		} catch (Exception e) {
		}
		// This runs after a failed parse too, so the grid then redraws empty.
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Asks for both storage permissions in one request with code 1; Android reports the result to
	 * onRequestPermissionsResult.
	 */
	void requestStoragePermissions() {
		requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
	}

	boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed() {
		if (backPressedOnce) {
			startActivity(new Intent(this, Exit_Activity.class));
			return;
		}
		backPressedOnce = true;
		Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
		// The runnable is posted 2000 ms later on a handler for the current thread; until then a
		// second press reaches Exit_Activity.
		new Handler().postDelayed(new SplashFlagResetRunnable(this), 2000);
	}

	// interstitial FAN

	@Override
	public void onAdLoaded(Ad ad) {
		// Shows the interstitial only when one exists and reports itself loaded.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Clicks, errors, dismissal and display need no action.
	 */
	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError error) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}
}
