/*
 * Shows an exit screen. When Splash.gridApps has at least one entry, it fills a grid from
 * Splash.moreApps, whose entries are maps holding an app name and an icon URL; otherwise it shows
 * a fallback image and hides the grid. Grid taps, the rate area and the yes and no buttons are
 * each wired to a separate listener class that receives this activity. The back key does nothing
 * here.
 */
package destiny.collagephotomaker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Exit_Activity extends Activity  {

	Button yesButton, noButton;
	RelativeLayout rateLayout;
	TextView titleText;
	ImageView exitImage,exitImageAlt;
	GridView gridView;
	AdListAdapter adapter;

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_layout);
		yesButton = (Button) findViewById(R.id.btnyes);
		noButton = (Button) findViewById(R.id.btnno);
		rateLayout = (RelativeLayout) findViewById(R.id.btnrate);
		titleText = (TextView) findViewById(R.id.imageView1);
		exitImageAlt = (ImageView) findViewById(R.id.iv_exit);
		exitImage = (ImageView) findViewById(R.id.iv_exit);
		gridView = (GridView) findViewById(R.id.list_exit);
		
		// add adapter
		try {
		// Any exception in this block is swallowed, so the grid and the image keep whatever
		// visibility the layout gives them.
		if (Splash.gridApps.size() >= 1) {
			adapter = new AdListAdapter(
					Exit_Activity.this, Splash.moreApps);
			gridView.setAdapter(adapter);
			exitImageAlt.setVisibility(View.GONE);
			// The adapter holds a reference to this same list, so the shuffle changes the order in
			// which the grid draws the apps.
			Collections.shuffle(Splash.moreApps);
			
		} else {
			
			exitImageAlt.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
		
		}catch(Exception e){}
		
		gridView.setOnItemClickListener(new ItemOpenUrlClickListener(this) );
		rateLayout.setOnClickListener(new RateAppClickListener(this));
		yesButton.setOnClickListener(new CloseAllClickListener(this));
		noButton.setOnClickListener(new CloseAppClickListener(this));
	}

	public boolean isNetworkAvailable() {
		boolean available = false;
		try {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		// False is returned both when no network is active and when the lookup throws.
		available = networkInfo != null && networkInfo.isConnectedOrConnecting();
		}
		catch(Exception el)
		{
			el.printStackTrace();
		}
		return available;
	}

	/**
	 * The empty override consumes the back key, so pressing back does not leave this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	public class AdListAdapter extends BaseAdapter
    {
        Context                      context;
        LayoutInflater                inflater;
        ArrayList<HashMap<String, String>> items;
        HashMap<String, String>             currentItem = new HashMap<String, String>();

        public AdListAdapter(Context context, ArrayList<HashMap<String, String>> items)  
        {
            this.context = context;
            this.items = items;
        }

        public int getCount()
        {
            return items.size();
        }

        /**
         * Grid clicks get neither an item object nor a meaningful id from this adapter; entries
         * are reached by position in items.
         */
        public Object getItem(int i)
        {
            return null;
        }

        public long getItemId(int i)
        {
            return 0L;
        }


        /**
         * Inflates a fresh row on every call instead of reusing v, sets the app name, and starts
         * an asynchronous Picasso load of the icon URL. If any lookup fails, the exception is
         * swallowed and the row is returned partly filled.
         */
        public View getView(int position, View v, ViewGroup parent)
        {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.splash_adview_listitem, parent, false);
            try {
                currentItem = items.get(position);
                String urlIcon   = currentItem.get(Splash.appIconKey);
                TextView name     = (TextView)row.findViewById(R.id.appname);
                ImageView img     = (ImageView)row.findViewById(R.id.appicon);
                name.setText(currentItem.get(Splash.appNameKey));
                Picasso.with(getApplicationContext()).load(urlIcon).into(img);
            }
            catch(Exception e) {
            	
            }
            return row;
        }
    }

}
