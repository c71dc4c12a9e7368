/*
 * Lists the files saved in the Collage Photo Maker folder on external storage in a grid, and shows
 * a text placeholder when there are none. A native ad is requested only when a network is
 * connected; otherwise its container is hidden. Taps on grid items are handled by
 * CreationItemClickListener.
 */
package destiny.collagephotomaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends Activity {
	CreationGridAdapter gridAdapter;
	Bitmap placeholderBitmap;
	ArrayList<String> creationPaths;
	GridView gridView;
	TextView emptyText;
	private LinearLayout adContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);
		
		adContainer = (LinearLayout) findViewById(R.id.adviewer);

		if (isNetworkAvailable()) {
			adContainer.setVisibility(View.VISIBLE);
			NativeExpressAdView adView = (NativeExpressAdView) this.findViewById(R.id.adView1);
	         // Create an ad request.
	         AdRequest request = new AdRequest.Builder()
	                 .build();

	         // Start loading the ad in the background.
	         adView.loadAd(request);
		} else {
			adContainer.setVisibility(View.GONE);
		}
		
		
		// Text View for no image IMAGE
		emptyText = (TextView) findViewById(R.id.img_mycreation);

		// This is the list handed to the adapter, and it is also the list read later for the empty
		// check.
		creationPaths = new ArrayList<String>();
		// Grid view
		gridView = (GridView) findViewById(R.id.grv_mycreation);
		
		gridAdapter = new CreationGridAdapter(MyCreationActivity.this,
				R.layout.grid_mycreation_gridadpater, creationPaths);
		gridAdapter.notifyDataSetChanged();
		gridView.setAdapter(gridAdapter);
		
		gridView.setOnItemClickListener(new CreationItemClickListener(this));

		// fill up with this directory photos
		try {
			// The folder is created first so that listing it works on the first run; matchDir and
			// creationDir name the same path. File.listFiles returns null when the path is not a
			// readable directory, and the resulting exception is swallowed, which leaves the grid
			// empty.
			String matchDir = Environment.getExternalStorageDirectory()
					.toString() + "/" + "Collage Photo Maker";
			(new File(matchDir)).mkdirs();
			File creationDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+"/"+"Collage Photo Maker");
			
			// Every entry is added, subfolders included, in the order listFiles returns them.
			for (File file : creationDir.listFiles()) {
				gridAdapter.add(file.getAbsolutePath());
			}

		} catch (Exception e) {
		}
		// show the empty text only when there are no creations
		if (!creationPaths.isEmpty()) {
			// The check runs after loading, so a failed listing leaves creationPaths empty and the
			// placeholder text visible.
			emptyText.setVisibility( View.GONE);
		}else{
			emptyText.setVisibility(View.VISIBLE);
		}

	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

		// A null result means no active network, which yields false before isConnectedOrConnecting
		// is reached.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null
		// otherwise check if we are connected

		return networkInfo != null && networkInfo.isConnectedOrConnecting();

	}
}
