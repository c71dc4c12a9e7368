/*
 * Builds the photo-editing screen for a collage image. Pixel filters run in AsyncTask subclasses,
 * emoji and text stickers are added into a square layout, and the finished layout is saved to
 * external storage before the share screen opens. The filter tasks share sourceBitmap,
 * resultBitmap and progressDialog with the activity. setEffects must point sourceBitmap at
 * baseBitmap before a task starts, and each task writes resultBitmap on its worker thread, which
 * showResult then displays on the UI thread. Border, overlay, brightness and text buttons are
 * handed to separate listener classes that receive this activity. Stickers take ids from the
 * shared nextViewId counter and are refreshed before the layout is captured.
 */
package destiny.collagephotomaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Activity that owns the editing state and the view references for every panel. It also acts as
 * the interstitial ad listener, so saveImage can register it and the ad is shown from onAdLoaded
 * once loading finishes.
 */
@SuppressLint({"SdCardPath", "SimpleDateFormat"})
public class EffectPhotoActivity extends Activity implements InterstitialAdListener {
    // Created afresh on each save while a network is available. This activity is its listener.
    private InterstitialAd interstitialAd;
    Gallery emojiGallery;
    // Reused only by the measured branch of getViewBitmap, which replaces both the bitmap and its
    // canvas on every call.
    Bitmap drawBitmap;
    Canvas drawCanvas;

    // The collage bitmap taken from SourceImages.collageBitmap in onCreate; it is the first image
    // the preview shows.
    Bitmap originalBitmap;
    // Input for every effect button. Each filter case copies it into sourceBitmap, and the
    // no-effect button displays it directly.
    Bitmap baseBitmap;
    // Read by applyFilter on the task's worker thread; setEffects assigns it on the UI thread just
    // before execute().
    Bitmap sourceBitmap;
    // Written at the end of each applyFilter and shown by showResult; the no-effect button also
    // sets it directly to baseBitmap.
    Bitmap resultBitmap;
    Bitmap overlayBaseBitmap;
    Bitmap adjustBaseBitmap;
    Bitmap overlayBitmap;
    SeekBar brightSeek;
    RelativeLayout contrastSeekLayout;
    RelativeLayout brightSeekLayout;

    SeekBar contrastSeek;
    final Context context = this;
    RelativeLayout borderLayout;
    ImageView photoSortView;

    ImageView borderButton1;
    ImageView borderButton2;
    ImageView borderButton3;
    ImageView borderButton4;
    ImageView borderButton5;
    ImageView borderButton6;
    ImageView borderButton7;
    ImageView borderButton8;
    ImageView borderButton9;
    ImageView borderButton10;
    ImageView borderButton11;
    ImageView borderButton12;
    ImageView borderButton13;
    ImageView borderButton14;
    ImageView borderButton15;
    RelativeLayout photoLayout;

    LinearLayout brightnessLayout;
    ImageView brightView1;
    ImageView borderView;
    ImageView brightView;
    ImageView textView;
    ImageView contrastView;
    ImageView overlayView;
    ImageView overlayButton1;
    ImageView overlayButton2;
    ImageView overlayButton4;
    ImageView overlayButton5;
    ImageView overlayButton6;
    ImageView overlayButton7;
    ImageView overlayButton8;
    ImageView overlayButton9;
    ImageView overlayButton10;
    ImageView overlayButton12;
    ImageView overlayButton13;
    ImageView overlayButton21;
    ImageView overlayButton22;
    ImageView overlayButton23;
    HorizontalScrollView effectScroll;
    HorizontalScrollView overlayScroll;

    HorizontalScrollView borderScroll;
    // Only the width is used for layout: it sets both sides of the square editing area.
    int screenWidth;
    int screenHeight;

    ImageView effectView;

    ImageView stickerView;

    RelativeLayout imageLayout;

    ImageView setBorderView;

    ImageView saveView;
    ImageView setEffectView;
    ImageView overlayButton14;
    ImageView overlayButton17;
    String savedPath;
    int selectedItem = 0;

    // Shared by all filter tasks. Each onPreExecute replaces it with a new dialog, and showResult
    // dismisses whichever dialog the field holds at that moment.
    ProgressDialog progressDialog;
   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.effect_photo);

        // The banner container is shown, and an AdView is created and loaded into it, only when
        // isNetworkAvailable reports a connection; otherwise the container is set to GONE so it
        // takes no space.
        RelativeLayout adViewContainer_Banner = (RelativeLayout)findViewById(R.id.adViewContainer_Banner);
        if(isNetworkAvailable()){
        	adViewContainer_Banner.setVisibility(View.VISIBLE);
        	
        	AdView adView = new AdView(this, AppConfig.facebookBannerId, AdSize.BANNER_320_50);
        	adViewContainer_Banner.addView(adView);
        	adView.loadAd();
        	
        }else{
        	adViewContainer_Banner.setVisibility(View.GONE);
        }
        
        // Starts from the static SourceImages.collageBitmap.
        originalBitmap = SourceImages.collageBitmap;
        setBorderView = (ImageView) findViewById(R.id.imgSetBorder);
        photoLayout = (RelativeLayout) findViewById(R.id.photoView);
        borderLayout = (RelativeLayout) findViewById(R.id.photoBorder);
        borderButton1 = (ImageView) findViewById(R.id.btnbor1);
        borderButton2 = (ImageView) findViewById(R.id.btnbor2);
        borderButton3 = (ImageView) findViewById(R.id.btnbor3);
        borderButton4 = (ImageView) findViewById(R.id.btnbor4);
        borderButton5 = (ImageView) findViewById(R.id.btnbor5);
        borderButton6 = (ImageView) findViewById(R.id.btnbor6);
        borderButton7 = (ImageView) findViewById(R.id.btnbor7);
        borderButton8 = (ImageView) findViewById(R.id.btnbor8);
        borderButton9 = (ImageView) findViewById(R.id.btnbor9);
        borderButton10 = (ImageView) findViewById(R.id.btnbor10);
        borderButton11 = (ImageView) findViewById(R.id.btnbor11);
        borderButton12 = (ImageView) findViewById(R.id.btnbor12);
        borderButton13 = (ImageView) findViewById(R.id.btnbor13);
        borderButton14 = (ImageView) findViewById(R.id.btnbor14);
        borderButton15 = (ImageView) findViewById(R.id.btnbor15);
        setEffectView = (ImageView) findViewById(R.id.imgSetEffect);
        saveView = (ImageView) findViewById(R.id.imgSave);
        brightView = (ImageView) findViewById(R.id.img_bright);
        effectView = (ImageView) findViewById(R.id.img_effect);
        brightSeek = (SeekBar) findViewById(R.id.seek_bright);
        brightSeekLayout =(RelativeLayout) findViewById(R.id.realseekbright);
        contrastSeek = (SeekBar) findViewById(R.id.seek_contrass);
        contrastSeekLayout =(RelativeLayout) findViewById(R.id.realseekcon);
        effectScroll = (HorizontalScrollView) findViewById(R.id.scrollEff);
        borderScroll = (HorizontalScrollView) findViewById(R.id.scrollborder);
        overlayScroll = (HorizontalScrollView) findViewById(R.id.scrolloverlay);
        photoSortView = (ImageView) findViewById(R.id.photosortr);
        stickerLayout=(RelativeLayout)findViewById(R.id.sticker);
       
        // The brightness bar runs 0..255 and starts at its midpoint 127. The contrast bar runs
        // 0..127 and starts at 63, because 127 / 2 is integer division.
        brightSeek.setMax(255);
        brightSeek.setProgress(127);
        contrastSeek.setMax(127);
        contrastSeek.setProgress(127 / 2);
       
        brightnessLayout=(LinearLayout)findViewById(R.id.linbricon);
        brightView1 = (ImageView) findViewById(R.id.img_bright1);
        contrastView = (ImageView) findViewById(R.id.img_contras);        
        textView = (ImageView) findViewById(R.id.img_text);
        
        borderView = (ImageView) findViewById(R.id.img_border);
        stickerView = (ImageView) findViewById(R.id.img_sticker);
        imageLayout = (RelativeLayout) findViewById(R.id.relimageo);
        overlayView = (ImageView) findViewById(R.id.img_overlay);
        overlayButton1 = (ImageView) findViewById(R.id.btnovr1);
        overlayButton2 = (ImageView) findViewById(R.id.btnovr2);
        overlayButton4 = (ImageView) findViewById(R.id.btnovr4);
        overlayButton5 = (ImageView) findViewById(R.id.btnovr5);
        overlayButton6 = (ImageView) findViewById(R.id.btnovr6);
        overlayButton7 = (ImageView) findViewById(R.id.btnovr7);
        overlayButton8 = (ImageView) findViewById(R.id.btnovr8);
        overlayButton9 = (ImageView) findViewById(R.id.btnovr9);
        overlayButton10 = (ImageView) findViewById(R.id.btnovr10);
        overlayButton12 = (ImageView) findViewById(R.id.btnovr12);
        overlayButton13 = (ImageView) findViewById(R.id.btnovr13);
        overlayButton14 = (ImageView) findViewById(R.id.btnovr14);
        overlayButton17 = (ImageView) findViewById(R.id.btnovr17);
        overlayButton21 = (ImageView) findViewById(R.id.btnovr21);
        overlayButton22 = (ImageView) findViewById(R.id.btnovr22);
        overlayButton23 = (ImageView) findViewById(R.id.btnovr23); 
        
        // Emojie Sticker
        emojiGallery = (Gallery) this.findViewById(R.id.gview_Emogies);	
        // The adapter and EmojiItemClickListener both use AppConfig.emojiResIds, so a gallery
        // position indexes the same drawable the listener places as a sticker.
        emojiGallery.setAdapter(new EmojiAdapter(this,AppConfig.emojiResIds));
        
		emojiGallery.setOnItemClickListener(new EmojiItemClickListener());
        
		// The preview shows the untouched collage until an effect is applied.
		setEffectView.setImageBitmap(originalBitmap);
        
        // Pixel metrics of the default display. The image layout and photoSortView are both sized
        // screenWidth by screenWidth, so a display 1080 px wide gives a 1080×1080 editing square.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        imageLayout.getLayoutParams().width = screenWidth;
        imageLayout.getLayoutParams().height = screenWidth;        
        photoSortView.getLayoutParams().width = screenWidth;
        photoSortView.getLayoutParams().height = screenWidth;
        
        // Each listener object receives this activity so it can reach the shared views and
        // bitmaps.
        stickerView.setOnClickListener(new ShowStickerPanelListener(this));
        borderView.setOnClickListener(new BorderPanelToggleListener(this));
        borderButton1.setOnClickListener(new BorderOneClickListener(this));
        borderButton2.setOnClickListener(new BorderTwoClickListener(this));
        borderButton3.setOnClickListener(new BorderThreeClickListener(this));
        borderButton4.setOnClickListener(new BorderFourClickListener(this));
        borderButton5.setOnClickListener(new BorderFiveClickListener(this));
        borderButton6.setOnClickListener(new BorderSixClickListener(this));
        borderButton7.setOnClickListener(new BorderSevenClickListener(this));
        borderButton8.setOnClickListener(new BorderEightListener(this));
        borderButton9.setOnClickListener(new BorderNineListener(this));
        borderButton10.setOnClickListener(new BorderTenListener(this));
        // Borders 11 to 15 share one listener class that is told which drawable to apply, while
        // borders 1 to 10 each have their own class.
        borderButton11.setOnClickListener(new BorderClickListener(this, R.drawable.bor11));
        borderButton12.setOnClickListener(new BorderClickListener(this, R.drawable.bor12));
        borderButton13.setOnClickListener(new BorderClickListener(this, R.drawable.bor13));
        borderButton14.setOnClickListener(new BorderClickListener(this, R.drawable.bor14));
        borderButton15.setOnClickListener(new BorderClickListener(this, R.drawable.bor15));  

        overlayView.setOnClickListener(new OverlayPanelToggleListener(this));
        // From button 4 on, the button numbers and the drawable numbers differ: btnovr4 maps to
        // ovr3 through btnovr10 to ovr9. Buttons 12 and above use dedicated listener classes with
        // no drawable argument.
        overlayButton1.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr1));
        overlayButton2.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr2));
        overlayButton4.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr3));
        overlayButton5.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr4));
        overlayButton6.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr5));
        overlayButton7.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr6));
        overlayButton8.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr7));
        overlayButton9.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr8));
        overlayButton10.setOnClickListener(new OverlayClickListener(this, R.drawable.ovr9));
        overlayButton12.setOnClickListener(new OverlayTenClickListener(this));
        overlayButton13.setOnClickListener(new OverlayElevenClickListener(this));
        overlayButton14.setOnClickListener(new OverlayTwelveClickListener(this));
        overlayButton17.setOnClickListener(new OverlayThirteenClickListener(this));
        overlayButton21.setOnClickListener(new OverlayFourteenClickListener(this));
        overlayButton22.setOnClickListener(new OverlayFifteenClickListener(this));  
        overlayButton23.setOnClickListener(new OverlaySixteenClickListener(this));  
        
        // Save, effect panel, text dialog and brightness panel toggles follow the same pattern:
        // one listener object per view, each holding this activity.
        saveView.setOnClickListener(new SaveClickListener(this));       
        effectView.setOnClickListener(new EffectPanelToggleListener(this));
        textView.setOnClickListener(new TextDialogClickListener(this));
        brightView.setOnClickListener(new BrightnessPanelToggleListener(this));
        brightView1.setOnClickListener(new ShowBrightSeekClickListener(this));
        contrastView.setOnClickListener(new ShowContrastSeekClickListener(this));
        // The seek bar listeners receive progress in the ranges set above: 0..255 for brightness
        // and 0..127 for contrast.
        brightSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        contrastSeek.setOnSeekBarChangeListener(new ContrastSeekListener(this));

    }

    // Renders an ImageView into a new ARGB_8888 bitmap. A view with no measured height is first
    // measured and laid out at the origin, and its drawing goes into a local bitmap. A view that
    // already has a size is drawn at its current bounds into the drawBitmap/drawCanvas fields, and
    // that field bitmap is returned.
    Bitmap getViewBitmap(ImageView view) {
        if (view.getMeasuredHeight() <= 0) {
            // WRAP_CONTENT is passed straight in as the measure spec, and the view is then laid
            // out at (0, 0) with its measured size so that draw() has bounds.
            view.measure(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
            return b;
        } else {
            drawBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
            // Lays the view out again at its existing position, so its size and placement stay the
            // same before it draws.
            view.layout(view.getLeft(),view.getTop(), view.getRight(), view.getBottom());
            view.draw(drawCanvas);
            return drawBitmap;
        }
    }
    
    // Returns false when no active network exists (getActiveNetworkInfo gives null) and true when
    // one is connected or still connecting.
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager  = (ConnectivityManager)  getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

	// Save Image
	final void saveImage() {

		// Captures imageLayout with its stickers and writes it to a timestamped file in an
		// app-named folder on external storage. On success it triggers a media scan, may load an
		// interstitial ad, and opens Share_Activity. Write failures show a toast and return early;
		// an OutOfMemoryError anywhere in the capture or save shows a toast instead.
		try {
			// Stickers are refreshed before the drawing cache is enabled, so their current state
			// is what the capture records.
			refreshStickers();
			imageLayout.setDrawingCacheEnabled(true);
			
				// The cached bitmap is stored in the static AppConfig.savedBitmap and is
				// compressed from there below.
				AppConfig.savedBitmap = imageLayout.getDrawingCache();		
			
			final String path = Environment.getExternalStorageDirectory()
					.toString();
			FileOutputStream fOutputStream = null;
			// The folder sits under the external storage root and is named AppConfig.appName.
			// mkdirs returns without change when it already exists.
			File file = new File(path + "/" + AppConfig.appName);
			file.mkdirs();
			// The current time in milliseconds keeps each save's name distinct, giving
			// <appName><millis>.jpg inside that folder.
			File outFile = new File(file, AppConfig.appName
					+ System.currentTimeMillis() + ".jpg");

			// Records the path before writing. savedUri starts as a parsed path and is replaced
			// with a file: URI only after the write succeeds.
			AppConfig.savedPath = outFile.getPath();
			AppConfig.savedUri = Uri.parse(AppConfig.savedPath);			

			
			// Any file with the same name is deleted, and a fresh one is created before the stream
			// opens.
			if (outFile.exists()) {
				outFile.delete();
			}

			try {

				if (!outFile.exists()) {
					outFile.createNewFile();
				}
				fOutputStream = new FileOutputStream(outFile);

				// The catch below covers file creation, opening the stream and compressing at
				// quality 80. Any of these failing skips the toast, the scan broadcast and the
				// share screen.
				AppConfig.savedBitmap.compress(Bitmap.CompressFormat.PNG, 80,
						fOutputStream);

			} catch (Exception e) {
				
				e.printStackTrace();
				// Nothing was saved, so there is nothing to announce or share.
				Toast.makeText(getApplicationContext(), "Save failed",
						Toast.LENGTH_SHORT).show();
				return;
			} finally {
				// The stream is closed on both success and failure; an IOException from close is
				// only printed.
				if (fOutputStream != null) {
					try {
						fOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Runs whether or not the write failed, so the drawing cache is always turned off
				// after the capture attempt.
				imageLayout.setDrawingCacheEnabled(false);
			}
			Toast.makeText(getApplicationContext(), "Save Successfully",
					Toast.LENGTH_SHORT).show();
			// The media scanner broadcast uses the file: URI of the saved path so the new image
			// can be indexed.
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			AppConfig.savedUri = Uri.fromFile(new File(AppConfig.savedPath));
			intent.setData(AppConfig.savedUri);
			sendBroadcast(intent);
			// CLEAR_TOP is set so that, if Share_Activity is already in the back stack, the
			// activities above it are removed.
			Intent j = new Intent(EffectPhotoActivity.this,
					Share_Activity.class);

			j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// An interstitial is requested only while online. loadAd returns before loading
			// completes, so the check right after it shows the ad only if it has already loaded;
			// otherwise onAdLoaded shows it later.
			if(isNetworkAvailable()){
				interstitialAd = new InterstitialAd(this, AppConfig.facebookInterstitialId);
				interstitialAd.setAdListener(this);
				interstitialAd.loadAd();
				if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			        interstitialAd.show();
			    } 
			}		
			 
			// The share screen starts whether or not the ad has loaded or been shown.
			startActivity(j);

		} catch (OutOfMemoryError o_O) {

			// An OutOfMemoryError in the capture, compression or ad setup ends the method with
			// only this toast.
			Toast.makeText(getApplicationContext(), "Out Of Memory",
					Toast.LENGTH_SHORT).show();

		}
	}

	// Save Image

	final void drawTextSticker(String msg, int msc) {
		
		// Renders msg into a bitmap with the font fontFiles[msc] at size 150 in the current
		// textColor, then adds that bitmap as a new StickerView on imageLayout. An msc outside
		// 0..13, a font asset that fails to load or a zero-width bitmap throws and is caught
		// below, so no sticker is added.
		try {

			Typeface face = Typeface.createFromAsset(this.getAssets(),
					fontFiles[msc]);

			Paint myPaint = new Paint();
			myPaint.setTextSize(150);
			myPaint.setTypeface(face);
			myPaint.setColor(textColor);			
			myPaint.setTextAlign(Paint.Align.LEFT);

			// ascent() is negative, so its negation is the distance from the top to the baseline,
			// rounded to whole pixels. For example, an ascent of -139.2 gives 139.
			float baseline = (int) (-myPaint.ascent() + 0.5f);
			// The width is the measured text width rounded, so an empty msg gives 0 and makes
			// createBitmap throw. The height is baseline plus descent plus 50 extra pixel rows
			// below the text.
			Bitmap image = Bitmap.createBitmap(
					(int) (myPaint.measureText(msg) + 0.5f),
					(int) (baseline + myPaint.descent() + 50), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);

			// Drawing at x = 0 works because the text is left-aligned and the bitmap is exactly
			// the text width.
			canvas.drawText(msg, 0, baseline, myPaint);
			BitmapDrawable text=new BitmapDrawable(getResources(), image);
			// The text bitmap reaches the sticker through the static StickerView.stickerImage
			// field, set right after this sticker is constructed and before it is added to the
			// layout.
			StickerView stickerView=new StickerView(EffectPhotoActivity.this);
			StickerView.stickerImage.setImageDrawable(text);
			imageLayout.addView(stickerView);

			// The shared counter gives each sticker its own id. Clicking the sticker refreshes
			// every sticker in the layout.
			stickerView.setId(nextViewId++);
			stickerView.setOnClickListener(new RefreshClickListener());
			refreshStickers();

		} catch (Exception ex) {
			// Every failure in this method is only printed; the layout is left as it was.
			ex.printStackTrace();

		}
	}

	// Returns a new ARGB_8888 bitmap the size of bitmap1: bitmap1 drawn at alpha1, then bitmap2 on
	// top at alpha2. Both alphas are Paint alpha values, 0..255.
	public static Bitmap blendImages(Bitmap bitmap1, Bitmap bitmap2, int alpha1,
			int alpha2) {
		Bitmap bmOverlay = Bitmap.createBitmap(bitmap1.getWidth(),
				bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
		// bitmap2 is stretched to bitmap1's exact size without filtering, so the two cover the
		// same pixels even when their aspect ratios differ.
		bitmap2 = Bitmap.createScaledBitmap(bitmap2, bitmap1.getWidth(),
				bitmap1.getHeight(), false);
		Canvas canvas = new Canvas(bmOverlay);
		// Paint part
		Paint paint = new Paint();
		paint.setAlpha(alpha1);
		canvas.drawBitmap(bitmap1, 0, 0, paint);
		
		Paint paint2 = new Paint();
		paint2.setAlpha(alpha2);
		// bitmap2 is drawn second and lies on top. With alpha1 = 255 and alpha2 = 128, bitmap1 is
		// fully opaque and bitmap2 sits over it at about half opacity.
		canvas.drawBitmap(bitmap2, 0, 0, paint2);
		return bmOverlay;
	}
	
	
	@Override
    public void onBackPressed() {
       
        // super.onBackPressed() finishes this activity first. SelectFrameActivity is then started
        // with CLEAR_TOP, which removes any activities above an existing copy of it.
        super.onBackPressed();
        // Start your activity here
        Intent in = new Intent(EffectPhotoActivity.this, SelectFrameActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
       
    }
	

	// Clicks, errors, display and dismissal of the interstitial need no handling here.
	@Override
	public void onAdClicked(Ad arg0) {
		
	}

	@Override
	public void onAdLoaded(Ad arg0) {
		// Reached after the loadAd call in saveImage. The ad is shown as soon as it has loaded,
		// which the check in saveImage cannot wait for.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
	        interstitialAd.show();
	    } 
		
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {
		
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
		
	}

	
		
	//************* EMOJIE ITEM CLICK LISTENER
	class EmojiItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
					// Each tap adds a new sticker with the emoji at that gallery position and
					// gives it the next id from the shared counter. Earlier stickers stay in the
					// layout.
					StickerView stickerView=new StickerView(EffectPhotoActivity.this);
					StickerView.stickerImage.setImageResource(AppConfig.emojiResIds[position]);
					imageLayout.addView(stickerView);
					stickerView.setId(nextViewId++);
					stickerView.setOnClickListener(new EmojiViewClickListener());
		}
		
		//************* EMOJIE VIEW CLICK LISTENER
		
		class EmojiViewClickListener implements View.OnClickListener{

			@Override
			public void onClick(View v) {	
					// Tapping any emoji sticker refreshes all stickers, not only the one tapped.
					refreshStickers();	
			}						
			
		}
		
		//***************** EMOJIE VIEW CLICK LISTENER
		
	}
	//******************* EMOJIE ITEM CLICK LISTENER
	
	
	//***************** REFRESH LISTENER
		class RefreshClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				// Used for text stickers; like the emoji listener, it refreshes every sticker in
				// imageLayout.
				refreshStickers();

			}
		}
		//***************** REFRESH LISTENER		
	
	int nextViewId=1000;
	private RelativeLayout stickerLayout;

	// Walks every direct child of imageLayout and calls refresh() only on StickerView children;
	// other children are skipped. An empty layout does nothing.
	public void refreshStickers() {
		for (int i = 0; i < imageLayout.getChildCount(); i++) {
			if (imageLayout.getChildAt(i) instanceof StickerView) {
				StickerView stickerView = (StickerView) imageLayout.getChildAt(i);
				stickerView.refresh();
			}
		}
	}

	// ****************** COLOR PICKER LISTENER
	
	class ColorPickerListener implements
			AmbilWarnaDialog.OnAmbilWarnaListener {
		/**
		 * The button whose background shows the colour picked.
		 */
		private final Button button;

		ColorPickerListener(Button button) {
			this.button = button;

		}

		@Override
		public void onCancel(AmbilWarnaDialog dialog) {

		}

		@Override
		public void onOk(AmbilWarnaDialog dialog, int color) {
			// The swatch and the activity's textColor are updated together, so the next
			// drawTextSticker call draws in the chosen colour. Cancelling changes neither.
			button.setBackgroundColor(color);
			textColor = color;
		}
	}
	
	
	// ****************** COLOR PICKER LISTENER

	// *********** BUTTON PICK COLOR

	void showColorPicker(Button button) {
		// The dialog always opens at white, whatever textColor currently holds.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(
				EffectPhotoActivity.this, Color.WHITE, new ColorPickerListener(button));
		dialog.show();

	}
	
	// *********** BUTTON PICK COLOR

	int textColor=Color.WHITE;
	// Font asset names chosen by index in drawTextSticker; the 14 entries make 0..13 the valid
	// range for its msc argument.
	String fontFiles[] = { "a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF",
			 "g.TTF", "h.TTF", "i.TTF", "j.TTF",
			"k.TTF","l.TTF","m.TTF","n.OTF","o.TTF" };

	// ************************* EFFECTS

	public void setEffects(View v) {
		// Dispatches an effect button by its view id. Every filter case first points sourceBitmap
		// at baseBitmap, so effects never stack: each one starts again from the same base. Ids not
		// listed are ignored.
		switch (v.getId()) {

		case R.id.btnEff0:
			// The no-effect button needs no task; it shows baseBitmap and makes it the current
			// result straight away.
			setEffectView.setImageBitmap(baseBitmap);
			resultBitmap = baseBitmap;
			break;

		case R.id.btnEff1:
			sourceBitmap = baseBitmap;
			new GrayscaleTask().execute();
			break;

		case R.id.btnEff2:
			sourceBitmap = baseBitmap;
			new InvertTask().execute();
			break;

		case R.id.btnEff3:
			sourceBitmap = baseBitmap;
			// The same gamma of 1.8 on all three channels lightens the midtones; see the lookup
			// table in GammaTask.
			new GammaTask(1.8, 1.8, 1.8).execute();
			break;

		case R.id.btnEff4:
			sourceBitmap = baseBitmap;
			// Contrast amount 0.5 gives a factor of (100.5 / 100)^2, about 1.01, a very slight
			// contrast boost.
			new ContrastTask(0.5).execute();
			break;

		case R.id.btnEff5:
			sourceBitmap = baseBitmap;
			// Adds 30 to each of R, G and B, clamped at 255.
			new BrightnessTask(30).execute();
			break;

		case R.id.btnEff6:
			sourceBitmap = baseBitmap;
			// A sharpen centre weight of 11 with four neighbours at -2.
			new SharpenTask(11).execute();
			break;

		case R.id.btnEff7:
			sourceBitmap = baseBitmap;		
			// Channel 1 is red, and factor 1 multiplies it by 2, capped at 255.
			new ChannelTask(1, 1).execute();
			
			break;

		case R.id.btnEff8:
			sourceBitmap = baseBitmap;
			// Rotates the hue by 30 degrees.
			new HueTask(30).execute();
			break;

		default:
			break;
		}
	}
	
	
	// ****************************************************************//
	

	private class GrayscaleTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Converts each pixel to grey with luma weights 0.299, 0.587 and 0.114 and keeps its
		 * alpha. For example, R 200, G 100, B 50 gives 59.8 + 58.7 + 5.7 = 124.2, stored as 124 in
		 * all three channels.
		 */
		protected Void applyFilter(Void... params) {
			Bitmap b = Bitmap.createBitmap(sourceBitmap.getWidth(),
					sourceBitmap.getHeight(), sourceBitmap.getConfig());
			
			int A, R, G, B;
			int pixel;
			int bW = sourceBitmap.getWidth();
			int bH = sourceBitmap.getHeight();

			// scan through every single pixel
			for (int x = 0; x < bW; ++x) {
				for (int y = 0; y < bH; ++y) {
					// get one pixel color
					pixel = sourceBitmap.getPixel(x, y);
					Log.i("Pixel", String.valueOf(pixel));
					// retrieve color of all channels
					A = Color.alpha(pixel);
					R = Color.red(pixel);
					G = Color.green(pixel);
					B = Color.blue(pixel);
					// take conversion up to one single value
					R = G = B = (int) (0.299 * R + 0.587 * G + 0.114 * B);
					// set new pixel color to output bitmap
					b.setPixel(x, y, Color.argb(A, R, G, B));
				}

			}

			// Handed over through the shared field, because doInBackground returns null rather
			// than the bitmap.
			resultBitmap = b;

			return null;
		}

	
		/**
		 * Runs on the UI thread before the worker starts. The dialog cannot be cancelled, so it
		 * stays up until showResult dismisses it.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		/**
		 * Runs on a worker thread; the filter's output reaches the UI only through resultBitmap.
		 */
		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

		/**
		 * Called from onPostExecute on the UI thread. It dismisses the dialog the shared field
		 * holds and shows the filtered bitmap.
		 */
		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setEffectView.setImageBitmap(resultBitmap);
		}
	}

	//****************************************************************//
	private class InvertTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Replaces each colour channel c with 255 - c and keeps alpha; red 200 becomes 55.
		 * Applying it twice gives back the original pixels.
		 */
		protected Void applyFilter(Void... params) {

			Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(),
					sourceBitmap.getHeight(), sourceBitmap.getConfig());
			
			int height = sourceBitmap.getHeight();
			int width = sourceBitmap.getWidth();
			// invert process
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int p = sourceBitmap.getPixel(x, y);
					result.setPixel(
							x,
							y,
							Color.argb(Color.alpha(p), 255 - Color.red(p),
									255 - Color.green(p), 255 - Color.blue(p)));
				}
			}
			resultBitmap = result;

			return null;
		}

		
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setEffectView.setImageBitmap(resultBitmap);
		}
	}

	
	//****************************************************************//
	
	
	private class GammaTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The gamma for each channel; a value above 1 brightens midtones and a value below 1
		 * darkens them.
		 */
		double gammaRed;
		double gammaGreen;
		double gammaBlue;

		public GammaTask(double red, double green, double blue) {
			gammaRed = red;
			gammaGreen = green;
			gammaBlue = blue;
		}

		
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

		protected Void applyFilter(Void... params) {
			Bitmap b = Bitmap.createBitmap(sourceBitmap.getWidth(),
					sourceBitmap.getHeight(), sourceBitmap.getConfig());
			
			int A, R, G, B;
			int pixel;
			int bW = sourceBitmap.getWidth();
			int bH = sourceBitmap.getHeight();

			// Each of the 256 possible channel values is mapped once to 255 × (i / 255)^(1 /
			// gamma), rounded and capped at 255, so the pixel loop only looks values up. With
			// gamma 1.8, i = 64 maps to about 118, while 0 and 255 map to themselves.
			int[] gammaRTable = new int[256];
			int[] gammaGTable = new int[256];
			int[] gammaBTable = new int[256];

			for (int i = 0; i < 256; i++) {
				gammaRTable[i] = Math.min(
						255,
						(int) ((255.0 * Math.pow(i / 255.0,
								1.0 / gammaRed)) + 0.5));
				gammaGTable[i] = Math.min(
						255,
						(int) ((255.0 * Math.pow(i / 255.0,
								1.0 / gammaGreen)) + 0.5));
				gammaBTable[i] = Math.min(
						255,
						(int) ((255.0 * Math.pow(i / 255.0,
								1.0 / gammaBlue)) + 0.5));
			}

			// scan through every single pixel
			for (int x = 0; x < bW; ++x) {
				for (int y = 0; y < bH; ++y) {
					// get one pixel color
					pixel = sourceBitmap.getPixel(x, y);
					// retrieve color of all channels
					A = Color.alpha(pixel);
					// Each channel value indexes its own table, and alpha is copied unchanged.
					R = gammaRTable[Color.red(pixel)];
					G = gammaGTable[Color.green(pixel)];
					B = gammaBTable[Color.blue(pixel)];
					// set new pixel color to output image
					b.setPixel(x, y, Color.argb(A, R, G, B));
				}
			}

			resultBitmap = b;
			return null;
		}

	
		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setEffectView.setImageBitmap(resultBitmap);
		}
	}

	//****************************************************************//
	private class BrightnessTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Added to every colour channel; it may be negative, because results are clamped at both 0
		 * and 255.
		 */
		double amount;

		public BrightnessTask(double a) {
			this.amount = a;
		}

		
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

	
		protected Void applyFilter(Void... params) {
			int A, R, G, B;
			int pixel;

			// get image size
			int width = sourceBitmap.getWidth();
			int height = sourceBitmap.getHeight();

			// create output bitmap
			Bitmap bmap = Bitmap.createBitmap(width, height,
					sourceBitmap.getConfig());

			// scan source pixels
			for (int x = 0; x < width; x++) {
				for (int y = 0; y < height; y++) {
					// get x_pixel vector
					pixel = sourceBitmap.getPixel(x, y);

					// fetch color of vector x_pixel
					A = Color.alpha(pixel);
					R = Color.red(pixel);
					G = Color.green(pixel);
					B = Color.blue(pixel);

					// increase brightness of all channels
					if ((R + amount) > 255)
						R = 255;
					else if ((R + amount) < 0)
						R = 0;
					else
						R = (int) (R + amount);

					if ((G + amount) > 255)
						G = 255;
					else if ((G + amount) < 0)
						G = 0;
					else
						G = (int) (G + amount);

					if ((B + amount) > 255)
						B = 255;
					else if ((B + amount) < 0)
						B = 0;
					else
						B = (int) (B + amount);

					// assign color x_pixel with R, G, B, A channels
					bmap.setPixel(x, y, Color.argb(A, R, G, B));
				}
			}

			resultBitmap = bmap;

			return null;
		}

		
		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setEffectView.setImageBitmap(resultBitmap);
		}
	}

	
	//****************************************************************//
	
	private class ContrastTask extends AsyncTask<Void, Void, Void> {
		double amount;

		public ContrastTask(double a) {
			this.amount = a;
		}

		
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

		protected Void applyFilter(Void... params) {

			int width = sourceBitmap.getWidth();
			int height = sourceBitmap.getHeight();
			Bitmap bmap = Bitmap.createBitmap(width, height,
					sourceBitmap.getConfig());

			int A, R, G, B;
			int pixel;
			// The amount is treated as a percentage and squared: 0.5 gives (100.5 / 100)^2 =
			// 1.010025.
			double contrast = Math.pow((100 + amount) / 100, 2);

			// scan through all pixels
			for (int x = 0; x < width; x++) {
				for (int y = 0; y < height; y++) {
					// get pixel color
					pixel = sourceBitmap.getPixel(x, y);
					A = Color.alpha(pixel);
					// apply filter contrast for every channel R, G, B
					R = Color.red(pixel);
					// Each channel is centred on 0.5, scaled, shifted back and clamped to 0..255.
					// For example, R = 200: 0.7843 - 0.5 = 0.2843, times 1.010025 = 0.2872, plus
					// 0.5 = 0.7872, times 255 = 200.7, truncated to 200.
					R = (int) (((((R / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (R < 0) {
						R = 0;
					} else if (R > 255) {
						R = 255;
					}

					G = Color.green(pixel);
					G = (int) (((((G / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (G < 0) {
						G = 0;
					} else if (G > 255) {
						G = 255;
					}

					B = Color.blue(pixel);
					B = (int) (((((B / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (B < 0) {
						B = 0;
					} else if (B > 255) {
						B = 255;
					}

					// set new pixel color to output image
					bmap.setPixel(x, y, Color.argb(A, R, G, B));
				}
			}

			resultBitmap = bmap;
			return null;
		}

		
		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setEffectView.setImageBitmap(resultBitmap);
		}
	}

	
	//****************************************************************//
	private class ChannelTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The channel is 1 for red, 2 for green or 3 for blue, and the chosen channel is
		 * multiplied by factor + 1.
		 */
		int channel;
		float factor;

		public ChannelTask(int ch, float f) {
			this.channel = ch;
			this.factor = f;
		}

		
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

		
		protected Void applyFilter(Void... params) {
			int A, R, G, B;
			int pixel;

			// get image size
			int width = sourceBitmap.getWidth();
			int height = sourceBitmap.getHeight();

			// create output bitmap
			Bitmap bmOut = Bitmap.createBitmap(width, height,
					sourceBitmap.getConfig());
			
				// scan through all pixels
				for (int x = 0; x < width; ++x) {
					for (int y = 0; y < height; ++y) {
						// get pixel color
						pixel = sourceBitmap.getPixel(x, y);
						A = Color.alpha(pixel);
						R = Color.red(pixel);
						G = Color.green(pixel);
						B = Color.blue(pixel);

						// boost the selected channel (1 = red, 2 = green, 3 = blue)
						if (this.channel == 1) {
							// The compound assignment multiplies in float and narrows back to int,
							// so the fraction is dropped.
							R *= (factor + 1);
							if (R > 255) {
								R = 255;
							}
						} else if (this.channel == 2) {
							G *= (factor + 1);
							if (G > 255) {
								G = 255;
							}
						} else if (this.channel == 3) {
							B *= (factor + 1);
							if (B > 255) {
								B = 255;
							}
						}

						// set new pixel color to output bitmap
						bmOut.setPixel(x, y, Color.argb(A, R, G, B));
					}
				}
			

			resultBitmap = bmOut;
		
			return null;
		}

		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			setEffectView.setImageBitmap(resultBitmap);

		}
	}

	//****************************************************************//
	
	
	private class HueTask extends AsyncTask<Void, Void, Void> {
		int angle;

		public HueTask(int a) {
			this.angle = a;
		}

		
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

		
		/**
		 * Rotates the hue in integer arithmetic. It splits each pixel into a brightness part y1
		 * and two colour-difference parts u and v in hundredths, turns (u, v) by the angle using
		 * sines and cosines scaled by 256, then rebuilds RGB and clamps it to 0..255.
		 */
		protected Void applyFilter(Void... params) {

			int[] src;

			// get image dimension
			int width = sourceBitmap.getWidth();
			int height = sourceBitmap.getHeight();

			src = new int[width * height];

			// get image pixels
			sourceBitmap.getPixels(src, 0, width, 0, 0, width, height);

			// The cosine and sine are kept as integers scaled by 256. For 30 degrees, cosL is 221
			// and sinL is 127, and the products are divided by 256 again afterwards.
			double theta = 3.14159 * angle / 180.0;
			int cosL = (int) (256 * Math.cos(theta));
			int sinL = (int) (256 * Math.sin(theta));

			for (int y = 0; y < height; y++) {
				int offset = y * width;

				for (int x = 0; x < width; x++) {
					// Unpacks the ARGB int by shifting; the alpha byte is not read.
					int r = (src[offset + x] >> 16) & 0xff;
					int g = (src[offset + x] >> 8) & 0xff;
					int b = src[offset + x] & 0xff;
					// Greys pass through unchanged: r = g = b = 100 gives u = 0, v = 0 and y1 =
					// 100, so the rotation leaves u1 = v1 = 0 and each output channel is 100.
					int u = (r * 70 - g * 59 - b * 11) / 100;
					int v = (r * -30 - g * 59 + b * 89) / 100;
					int y1 = (r * 30 + g * 59 + b * 11) / 100;
					// rotate the chroma components by the hue angle
					int u1 = (cosL * u + sinL * v) / 256;
					int v1 = (cosL * v - sinL * u) / 256;
					// Red and blue come from brightness plus one rotated part each, and green from
					// brightness minus a weighted mix of both parts.
					int r1 = u1 + y1;
					int g1 = (y1 + (u1 * -51 - v1 * 19) / 100);
					int b1 = y1 + v1;

					// The rotation can push channels outside 0..255, so each one is clamped before
					// it is packed.
					if (r1 < 0) {
						r1 = 0;
					} else if (r1 > 255) {
						r1 = 255;
					}
					if (g1 < 0) {
						g1 = 0;
					} else if (g1 > 255) {
						g1 = 255;
					}
					if (b1 < 0) {
						b1 = 0;
					} else if (b1 > 255) {
						b1 = 255;
					}

					// output pixels are always fully opaque
					src[offset + x] = 0xFF000000 | r1 << 16 | g1 << 8 | b1;
				}
			}

			// create result bitmap output
			Bitmap bmOut = Bitmap.createBitmap(width, height,
					sourceBitmap.getConfig());
			
			// set pixels to image
			bmOut.setPixels(src, 0, width, 0, 0, width, height);
			// The pixels are rewritten in place in the src array and copied into a new bitmap with
			// the source's config.
			resultBitmap = bmOut;
		

			return null;
		}

		
		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setEffectView.setImageBitmap(resultBitmap);
		}
	}

	//****************************************************************//
	
		private class SharpenTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Centre weight of the 3×3 sharpen kernel.
		 */
		double strength;

		public SharpenTask(double s) {
			this.strength = s;
		}

		
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(EffectPhotoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		protected Void doInBackground(Void... params) {
			applyFilter(params);
			return null;
		}

		protected Void applyFilter(Void... params) {
			// The four edge neighbours weigh -2 each, so the kernel's weights sum to strength - 8.
			double[][] sharpenKernel = new double[][] {
					{ 0, -2, 0 },
					{ -2, strength, -2 },
					{ 0, -2, 0 } 
			};
			
			KernelFilter filter = new KernelFilter(3);
			filter.setKernel(sharpenKernel);
			// The factor is set to that same sum, strength - 8, which is 3 for the strength of 11
			// used in setEffects.
			filter.factor=strength-8;
			// The convolution itself runs inside KernelFilter.apply on this worker thread, and its
			// returned bitmap becomes the shared result.
			resultBitmap = KernelFilter.apply(sourceBitmap, filter);
		
			return null;
		}

		protected void showResult(Void result) {
			// set image to preview
			super.onPostExecute(result);
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			setEffectView.setImageBitmap(resultBitmap);
		}
	}

	// ************************* EFFECTS
	
}
