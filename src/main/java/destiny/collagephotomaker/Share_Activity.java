/*
 * Displays the collage saved at AppConfig.savedPath together with its path, and lists other apps
 * from Splash in a sliding panel. It offers buttons that send the file to Facebook, Twitter,
 * Instagram or the system share chooser. Each app button checks that the package is installed,
 * builds an ACTION_SEND intent with a file URI, and launches the first matching activity whose
 * class name contains the app's name. Twitter and Instagram also need an active network, Facebook
 * does not. A banner ad is shown only when a network is available.
 */
package destiny.collagephotomaker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Share_Activity extends Activity {
  /**
   * Set during an app-specific share; with component, shareIntent and sharedUri it is overwritten
   * on every such tap.
   */
  private ActivityInfo activity;
  private Intent shareIntent;
  private ComponentName component;
  private GridView gridView;
  ImageView mainImage;
  TextView pathText;
  ImageView pathButton;
  private Uri imageUri;
  private Bitmap bitmap;
  private Bitmap sharedBitmap;
  private Uri sharedUri;
  private ImageView emptyImage;
  private AppListAdapter adapter;
  SlidingUpPanelLayout slidingLayout;
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.share_activity);
     if (isNetworkAvailable()) {
    	 AdView mAdView = new AdView(this);
    	 mAdView.setAdSize(AdSize.SMART_BANNER);
    	 mAdView.setAdUnitId(AppConfig.admobBannerId);
    	 RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
    	 layout.addView(mAdView);
    	
    	 AdRequest adRequest = new AdRequest.Builder().build();
    	 mAdView.loadAd(adRequest);
      } else {
      	 RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
      	 layout.setVisibility(View.GONE);
      }
     
     pathText = (TextView) findViewById(R.id.txtpath);
     pathButton = (ImageView) findViewById(R.id.btntxt);
     mainImage = (ImageView) findViewById(R.id.main);
     gridView = (GridView) findViewById(R.id.grvb);
     emptyImage = (ImageView) findViewById(R.id.iv);
     
     try {
         // The grid is shown only when Splash.gridApps has at least one entry, while the adapter
         // reads Splash.moreApps. If either access throws, the empty catch leaves both views as
         // they were.
         if (Splash.gridApps.size() >= 1) {
         	adapter = new AppListAdapter(this, Splash.moreApps);
      		gridView.setAdapter(adapter);
         	emptyImage.setVisibility(View.GONE);
         	// The adapter holds this same list by reference, so shuffling after setAdapter still
         	// changes the order the grid shows.
         	Collections.shuffle(Splash.moreApps);
         } else {
         	emptyImage.setVisibility(View.VISIBLE);
         	gridView.setVisibility(View.GONE);
         }
   	} catch (Exception e) {
   	}	
     
     gridView.setOnItemClickListener(new ShareItemClickListener(this));
     // decodeFile returns null for an unreadable file, which leaves the image view empty.
     bitmap = BitmapFactory.decodeFile(AppConfig.savedPath);
     mainImage.setImageBitmap(bitmap);
     pathText.setText(AppConfig.savedPath);
     imageUri = Uri.parse(AppConfig.savedPath);
     
     // Decodes the file a second time into a separate bitmap; onDestroy drops this reference along
     // with AppConfig.savedBitmapCopy.
     sharedBitmap = BitmapFactory.decodeFile(AppConfig.savedPath);
     
     slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
     slidingLayout.addPanelSlideListener(new ShareSlideListener(this));
     slidingLayout.setFadeOnClickListener(new SharePanelCollapseListener(this));
  }
  
  @Override
  protected void onDestroy() {
      AppConfig.savedBitmapCopy = null;
      sharedBitmap = null;
      super.onDestroy();
  }
  
  
  public void home(View v)
  {
  	Intent intent = new Intent(getApplicationContext(), Splash.class);
  	// CLEAR_TOP finishes every activity above an existing Splash in the task, so going back does
  	// not return to this screen.
  	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	startActivity(intent);
  }
  
  
  private boolean isPackageInstalled(String packagename) {
      PackageManager pm = getPackageManager();
      boolean isInstalled = false;
      try {
       // getPackageInfo throws when the package is absent, and any exception is treated as not
       // installed.
       pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
       isInstalled = true;
      } catch (Exception e) {
       isInstalled = false;
      }
      return isInstalled;
  }
  
  public void img_share_click(View v) 
  {
	  switch (v.getId()) 
      {
	      case R.id.img_fb:
		      // Unlike the Twitter and Instagram cases, this one has no network check.
		      if (isPackageInstalled("com.facebook.katana")) 
		      {
		    	  try {
		    		  sharedUri  = Uri.fromFile(new File(AppConfig.savedPath));
		              shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		              shareIntent.setType("image/png/*");
		              shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
		              // Lists every activity that can handle the send intent and takes the first
		              // whose class name contains facebook. The break stops after one launch. If
		              // nothing matches, nothing starts and no message is shown.
		              List<ResolveInfo> resInfoList = v.getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
		              for(ResolveInfo resolveInfo : resInfoList){
		                  if(resolveInfo.activityInfo.name.contains("facebook")){
		                   this.activity = resolveInfo.activityInfo;
				           component = new ComponentName(activity.applicationInfo.packageName, activity.name);
				           // Setting the component makes the intent explicit. NEW_TASK is set
				           // because the launch goes through the clicked view's context.
				           shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				           shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				           shareIntent.setComponent(component);
				           Toast.makeText(getApplicationContext(), "Share With Facebook", Toast.LENGTH_SHORT).show();
				           v.getContext().startActivity(shareIntent);
		                  break;
		                  }
		             }
		    	  } catch (Exception e) {
		    	  	  Toast.makeText(getApplicationContext(), "Could not share with Facebook", Toast.LENGTH_SHORT).show();
		    	  }
		      	} else {
		      	   Toast.makeText(getApplicationContext(), "Facebook is not installed...", Toast.LENGTH_SHORT).show();
		      	}             
		      
	        break;

	      case R.id.img_twitter:     
	    	  
	          // Without a network nothing happens and no message appears; the installed check runs
	          // only when connected.
	          if (isNetworkAvailable()) 
	          {
		          if (isPackageInstalled("com.twitter.android")) { 
		        	  
		        	  try {
			    		  sharedUri = Uri.fromFile(new File(AppConfig.savedPath));
			              shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			              shareIntent.setType("image/png/*");
			              shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
			              List<ResolveInfo> resInfoList = v.getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
			              for(ResolveInfo resolveInfo : resInfoList){
			                  if(resolveInfo.activityInfo.name.contains("twitter")){
			                   this.activity = resolveInfo.activityInfo;
					           component = new ComponentName(activity.applicationInfo.packageName, activity.name);
					           shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					           shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					           shareIntent.setComponent(component);
					           Toast.makeText(getApplicationContext(), "Share With Twitter", Toast.LENGTH_SHORT).show();
					           v.getContext().startActivity(shareIntent);
			                  break;
			                  }
			             }
			    	  } catch (Exception e) {
			    	  	  Toast.makeText(getApplicationContext(), "Could not share with Twitter", Toast.LENGTH_SHORT).show();
			    	  }
		       } else {
		          Toast.makeText(getApplicationContext(), "Twitter is not installed...", Toast.LENGTH_SHORT).show();
		       }
     }  
          	break;
          	
	      case R.id.img_instagram:     
	    	  
	          if (isNetworkAvailable()) 
	          {
		          if (isPackageInstalled("com.instagram.android")) 
		          { 
			        	  try {
				    		  sharedUri = Uri.fromFile(new File(AppConfig.savedPath));
				              shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				              shareIntent.setType("image/png/*");
				              shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
				              List<ResolveInfo> resolveInfoList = v.getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
				              for(ResolveInfo resolveInfo : resolveInfoList)
				              {
				            	  // Same matching rule as the other apps: the first activity whose
				            	  // class name contains instagram is launched, and no message
				            	  // appears if none does.
				            	  if(resolveInfo.activityInfo.name.contains("instagram"))
				            	  {
					            	  this.activity = resolveInfo.activityInfo;
							          component = new ComponentName(activity.applicationInfo.packageName, activity.name);
							          shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
							          shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
							          shareIntent.setComponent(component);
							          Toast.makeText(getApplicationContext(), "Share With Instagram", Toast.LENGTH_SHORT).show();
							          v.getContext().startActivity(shareIntent);
				                  break;
				                  }
				             }
				    	  } catch (Exception e) {
				    	  	  Toast.makeText(getApplicationContext(), "Could not share with Instagram", Toast.LENGTH_SHORT).show();
				    	  }
		       } else {
		          Toast.makeText(getApplicationContext(), "Instagram is not installed...", Toast.LENGTH_SHORT).show();
		       }
     }  
          	
	        break;
	        
	      case R.id.img_more:
	          try {
	               // imageUri is assigned once in onCreate from savedPath; a null value shows a
	               // toast instead of opening the chooser.
	               if (imageUri != null) { shareImage();
	               } else { Toast.makeText(getApplicationContext(), "Image Not Loaded", Toast.LENGTH_SHORT).show();
	               }
	          } catch (Exception e) {
	                 Log.i("Exception", e.getMessage().toString());
	          }
	        break;
	  }
 }

	  private void shareImage() {
	   try {
	      Toast.makeText(getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
	      sharedUri = Uri.fromFile(new File(AppConfig.savedPath));
	      Intent intent = new Intent();
	      intent.setAction(Intent.ACTION_SEND);
	      intent.setType("image/*");
	      intent.putExtra(Intent.EXTRA_STREAM, sharedUri);
	 
	      Intent chooser = Intent.createChooser(intent, "Share image using");
	      startActivity(chooser);
	    } catch (Exception e) {
	        Log.i("Exception", e.getMessage().toString());
	    }
	 }

	
	public boolean isNetworkAvailable() { 
        try {
            ConnectivityManager connectivityManager 
                  = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo(); 
            // Any failure reading the connectivity state is treated as having no network.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

	@Override
	public void onBackPressed() {
		// Finishes directly instead of running the default back handling.
		finish();
	} 
	
	/**
	 * Routes a view click to onBackPressed, so this button and the back key both finish the
	 * screen.
	 */
	public void backp(View v) {
		onBackPressed();
	}
	
	public class AppListAdapter extends BaseAdapter {
		Context context;
		ArrayList<HashMap<String, String>> items;
		LayoutInflater inflater;
		HashMap<String, String> currentItem = new HashMap<String, String>();

		/**
		 * The list is stored by reference, not copied, so changes to the caller's list show in the
		 * grid when it next redraws.
		 */
		public AppListAdapter(Context context, ArrayList<HashMap<String, String>> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		/**
		 * getItem returns null and getItemId returns 0 for every position, so no row data can be
		 * reached through these two methods.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			// A fresh row is inflated for every position; convertView is never reused.
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.splash_adview_listitem, parent,false);
			try {
				// currentItem is overwritten for each row. Any exception, such as a missing name
				// entry, leaves the row partly filled with no message.
				currentItem = items.get(position);
				String aURL = currentItem.get(Splash.appIconKey);
				TextView name = (TextView) view.findViewById(R.id.appname);
				CircularImageView image = (CircularImageView) view.findViewById(R.id.appicon);
				name.setText(currentItem.get(Splash.appNameKey).toString());
				// Picasso loads the icon from the URL stored under Splash.appIconKey into the
				// circular image view.
				Picasso.with(Share_Activity.this.getApplicationContext()).load(aURL).into(image);
			} catch (Exception e) {
			}
			return view;
		}
	}
}
