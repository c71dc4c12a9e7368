/*
 * Shows a grid of 36 collage frame thumbnails, each sized to a square a quarter of the screen
 * height. Tapping one starts CreatePhotoActivity with the chosen layout resource id under "layout"
 * and a number under "count". A banner ad is added to its container only while a network
 * connection is active or connecting; otherwise the container is hidden. setFrameSizes must run
 * after setContentView, because it looks the thumbnails up in the inflated layout.
 */
package destiny.collagephotomaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class SelectFrameActivity extends Activity {
	/**
	 * Ids of all 36 thumbnails; setFrameSizes resizes only the views listed here, so any thumbnail
	 * left out keeps its layout size.
	 */
	int frameIds[] = {
			R.id.imgFrame1, R.id.imgFrame2, R.id.imgFrame3, R.id.imgFrame4,
			R.id.imgFrame5, R.id.imgFrame6, R.id.imgFrame7, R.id.imgFrame8,
			R.id.imgFrame9, R.id.imgFrame10, R.id.imgFrame11,
			R.id.imgFrame12, R.id.imgFrame13, R.id.imgFrame14,
			R.id.imgFrame15, R.id.imgFrame16, R.id.imgFrame17,
			R.id.imgFrame18, R.id.imgFrame19, R.id.imgFrame20,
			R.id.imgFrame21, R.id.imgFrame22, R.id.imgFrame23,
			R.id.imgFrame24, R.id.imgFrame25, R.id.imgFrame26,
			R.id.imgFrame27, R.id.imgFrame28, R.id.imgFrame29,
			R.id.imgFrame30, R.id.imgFrame31, R.id.imgFrame32,
			R.id.imgFrame33, R.id.imgFrame34, R.id.imgFrame35,
			R.id.imgFrame36 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_frame);

		RelativeLayout fadBanner =(RelativeLayout) findViewById(R.id.adViewContainer_Banner);
		if (isNetworkAvailable()) {
			fadBanner.setVisibility(View.VISIBLE);
			// The banner is built with the configured placement id at 320 by 50 and attached to
			// the container before loadAd is called.
			AdView bannerAdView = new AdView(this, AppConfig.facebookBannerId,AdSize.BANNER_320_50);
			fadBanner.addView(bannerAdView);
			bannerAdView.loadAd();
		} else {
			fadBanner.setVisibility(View.GONE);
		}

		setFrameSizes(frameIds);

		// Frames 1 to 9 use the inner listeners below; 10 to 36 use separate listener classes that
		// receive this activity.
		findViewById(R.id.imgFrame1).setOnClickListener(new OneFrameListener());
		findViewById(R.id.imgFrame2).setOnClickListener(new TwoFrameListener());
		findViewById(R.id.imgFrame3).setOnClickListener(new ThreeFrameListener());
		findViewById(R.id.imgFrame4).setOnClickListener(new FourFrameListener());
		findViewById(R.id.imgFrame5).setOnClickListener(new FiveFrameListener());
		findViewById(R.id.imgFrame6).setOnClickListener(new SixFrameListener());
		findViewById(R.id.imgFrame7).setOnClickListener(new SevenFrameListener());
		findViewById(R.id.imgFrame8).setOnClickListener(new EightFrameListener());
		findViewById(R.id.imgFrame9).setOnClickListener(new NineFrameListener());
		findViewById(R.id.imgFrame10).setOnClickListener(new Frame10Listener(this));
		findViewById(R.id.imgFrame11).setOnClickListener(new Frame11Listener(this));
		findViewById(R.id.imgFrame12).setOnClickListener(new Frame12Listener(this));
		findViewById(R.id.imgFrame13).setOnClickListener(new Frame13Listener(this));
		findViewById(R.id.imgFrame14).setOnClickListener(new Frame14Listener(this));
		findViewById(R.id.imgFrame15).setOnClickListener(new Frame15Listener(this));
		findViewById(R.id.imgFrame16).setOnClickListener(new Frame16Listener(this));
		findViewById(R.id.imgFrame17).setOnClickListener(new Frame17Listener(this));
		findViewById(R.id.imgFrame18).setOnClickListener(new Frame18Listener(this));
		findViewById(R.id.imgFrame19).setOnClickListener(new Frame19Listener(this));
		findViewById(R.id.imgFrame20).setOnClickListener(new Frame20Listener(this));
		findViewById(R.id.imgFrame21).setOnClickListener(new Frame21Listener(this));
		findViewById(R.id.imgFrame22).setOnClickListener(new Frame22Listener(this));
		findViewById(R.id.imgFrame23).setOnClickListener(new Frame23Listener(this));
		findViewById(R.id.imgFrame24).setOnClickListener(new Frame24Listener(this));
		findViewById(R.id.imgFrame25).setOnClickListener(new Frame25Listener(this));
		findViewById(R.id.imgFrame26).setOnClickListener(new Frame26Listener(this));
		findViewById(R.id.imgFrame27).setOnClickListener(new Frame27Listener(this));
		findViewById(R.id.imgFrame28).setOnClickListener(new Frame28Listener(this));
		findViewById(R.id.imgFrame29).setOnClickListener(new Frame29Listener(this));
		findViewById(R.id.imgFrame30).setOnClickListener(new Frame30Listener(this));
		findViewById(R.id.imgFrame31).setOnClickListener(new Frame31Listener(this));
		findViewById(R.id.imgFrame32).setOnClickListener(new Frame32Listener(this));
		findViewById(R.id.imgFrame33).setOnClickListener(new Frame33Listener(this));
		findViewById(R.id.imgFrame34).setOnClickListener(new Frame34Listener(this));
		findViewById(R.id.imgFrame35).setOnClickListener(new Frame35Listener(this));
		findViewById(R.id.imgFrame36).setOnClickListener(new Frame36Listener(this));
	}


	public void setFrameSizes(int frames[]) {

		DisplayMetrics m=new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(m);  


		int screenHeight=m.heightPixels;  

		// Each side is a quarter of the screen height in pixels, so a display 1920 pixels tall
		// gives 480 by 480 thumbnails.
		int w=screenHeight/4;
		for (int id1 : frames) {
			View v=findViewById(id1);
			// Every id passed in must name an ImageView in the inflated layout, or the cast or
			// getLayoutParams fails.
			ImageView imageView = (ImageView) v;
			// The params are edited in place without requestLayout. This works because onCreate
			// runs before the first layout pass.
			imageView.getLayoutParams().width = w;
			imageView.getLayoutParams().height = w;
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A connection that is still being set up also counts as available.
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * Frames 1, 7, 8 and 9 pass a count of 4, frames 3 to 6 pass 3, and frame 2 passes 9. Each
	 * listener sets its own count; none is derived from the layout.
	 */
	class NineFrameListener implements View.OnClickListener {

		public void onClick(View v) {			
			// SelectFrameActivity.this supplies the Context, since inside the inner class plain
			// this is the listener.
			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.nine);
			intent.putExtra("count", 4);
			// The frame grid stays on the back stack because this activity is not finished, so
			// back returns to it.
			startActivity(intent);
		}

	}

	@Override
	public void onBackPressed() {
		// Keeps the default behaviour, which finishes this activity.
		super.onBackPressed();
	}

	class EightFrameListener implements View.OnClickListener {

		public void onClick(View v) {			

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.eight);
			intent.putExtra("count", 4);
			startActivity(intent);
		}

	}

	class SevenFrameListener implements View.OnClickListener {

		public void onClick(View v) {			

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.seven);
			intent.putExtra("count", 4);
			startActivity(intent);
		}

	}

	class SixFrameListener implements View.OnClickListener {

		public void onClick(View v) {			

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.six);
			intent.putExtra("count", 3);
			startActivity(intent);
		}

	}

	class FiveFrameListener implements View.OnClickListener {

		public void onClick(View v) {			

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.five);
			intent.putExtra("count", 3);
			startActivity(intent);

		}


	}

	class FourFrameListener implements View.OnClickListener {

		public void onClick(View v) {			

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.four);
			intent.putExtra("count", 3);
			startActivity(intent);

		}

	}

	class ThreeFrameListener implements View.OnClickListener {

		public void onClick(View v) {			

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.three);
			intent.putExtra("count", 3);
			startActivity(intent);

		}

	}

	class TwoFrameListener implements View.OnClickListener {

		public void onClick(View v) {			

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);
			intent.putExtra("layout", R.layout.two);
			// This is the only listener here that sends a count of 9.
			intent.putExtra("count", 9);
			startActivity(intent);
		}

	}

	class OneFrameListener implements View.OnClickListener {

		public void onClick(View v) {

			Intent intent = new Intent(SelectFrameActivity.this,CreatePhotoActivity.class);

			intent.putExtra("layout", R.layout.one);
			intent.putExtra("count", 4);
			startActivity(intent);
		}

	}





}
