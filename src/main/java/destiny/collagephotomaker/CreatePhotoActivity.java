/*
 * Builds a collage editor screen. It inflates a grid layout chosen by the calling intent into a
 * square frame, finds fifteen slot containers in it, and gives each slot a click handler that
 * records the slot in targetLayout and opens the system image picker. The picked bitmap comes back
 * through onActivityResult, which places it in the recorded slot and counts newly filled slots in
 * imageCount. The background color, background pattern and spacing controls stay locked behind a
 * toast until imageCount equals the required count from the intent. A banner ad is added only when
 * a network is reported.
 */
package destiny.collagephotomaker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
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

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class CreatePhotoActivity extends Activity implements InterstitialAdListener {

	/**
	 * Square container, sized in onCreate to the screen width in both directions.
	 */
	RelativeLayout frameLayout;

	/**
	 * Host that receives the inflated collage layout.
	 */
	RelativeLayout frameAllLayout;
	ImageView bgColorButton, bgPatternButton, doneImage;
	ImageView spaceButton;

	ImageView previewImage;
	/**
	 * Holds the spacing seek bar. The spacing button toggles it, and opening the color or pattern
	 * picker hides it.
	 */
	RelativeLayout seekContainer;
	// id for images
	RelativeLayout slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix,
			slotSeven, slotEight, slotNine, slotTen, slotEleven, slotTwelve,
			slotThirteen, slotFourteen, slotFifteen;

	// slot that receives the next picked image
	RelativeLayout targetLayout = null;

	// set height and width
	int screenWidth, screenHeight, requiredCount;
	private InterstitialAd interstitialAd;
	/**
	 * Its range of 0 to 25 is set in onCreate, and its progress drives the padding of every slot.
	 */
	SeekBar widthSeekBar;
	
	/**
	 * Background pattern drawables. PatternGridAdapter is built from this same array, so a grid
	 * position is also an index into it when a pattern is picked.
	 */
	int[] patternResIds = { R.drawable.pettern1, R.drawable.pettern2,
			R.drawable.pettern3, R.drawable.pettern4, R.drawable.pettern5,
			R.drawable.pettern6, R.drawable.pettern7, R.drawable.pettern8,
			R.drawable.pettern9, R.drawable.pettern10, R.drawable.pettern11,
			R.drawable.pettern12, R.drawable.pettern13, R.drawable.pettern14,
			R.drawable.pettern15, R.drawable.pettern16, R.drawable.pettern17,
			R.drawable.pettern18, R.drawable.pettern19, R.drawable.pettern20

	};

	String[] fontFiles = { "a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF",
			"g.TTF", "h.TTF", "i.TTF", "j.TTF", "k.TTF", "l.TTF", "m.TTF",
			"n.OTF", "o.TTF" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_photo);

		RelativeLayout bannerAdContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);
		// The banner is created and loaded only when isNetworkAvailable reports a connection.
		// Otherwise its container is set to GONE so it takes no space in the layout.
		if (isNetworkAvailable()) {
			
			bannerAdContainer.setVisibility(View.VISIBLE);
			AdView adView = new AdView(this,
					AppConfig.facebookBannerId, AdSize.BANNER_320_50);
			bannerAdContainer.addView(adView);
			adView.loadAd();
		} else {
			bannerAdContainer.setVisibility(View.GONE);
		}

		// The display metrics supply the pixel width used to size the collage frame.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		frameLayout = (RelativeLayout) findViewById(R.id.relAddFrame);
		frameAllLayout = (RelativeLayout) findViewById(R.id.relAddFrameAll);
		bgColorButton = (ImageView) findViewById(R.id.imgSetBgColor);
		bgPatternButton = (ImageView) findViewById(R.id.imgSetBgPattern);
		doneImage = (ImageView) findViewById(R.id.imgDone);
		spaceButton = (ImageView) findViewById(R.id.imgSetSpace);
		seekContainer = (RelativeLayout) findViewById(R.id.realseek);
		widthSeekBar = (SeekBar) findViewById(R.id.seekWidth);
		// A maximum of 25 keeps slot padding, computed as progress plus 2, between 2 and 27
		// pixels.
		widthSeekBar.setMax(25);

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// saving layout in this variable selecting from previous activity
		Intent intent = getIntent();
		// Both extras fall back to defaults when absent: the layout to R.layout.one, and the
		// required photo count to 4. The count is the number of distinct slots that must be filled
		// before the editing controls unlock.
		int layoutId = intent.getIntExtra("layout", R.layout.one);
		requiredCount = intent.getIntExtra("count", 4);

		// Width and height both take the screen width, so the frame is square; a screen 1080
		// pixels wide gives a 1080 by 1080 frame.
		frameLayout.getLayoutParams().width = screenWidth;
		frameLayout.getLayoutParams().height = screenWidth;
		
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The layout is inflated without a parent, so its size comes from relParams when it is
		// added to frameAllLayout.
		View inflatedLayout = getLayoutInflater().inflate(layoutId, null);

		// Adding the inflated frame layout
		frameAllLayout.addView(inflatedLayout, relParams);

		// Getting linner Layout object which is added dinamically
		LinearLayout linMainOne = (LinearLayout) inflatedLayout
				.findViewById(R.id.linInflateOne);

		// Every slot is looked up and then given a listener and padding with no null check, so
		// each layout passed in must contain all fifteen of these ids.
		slotOne = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfOne);
		slotTwo = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfTwo);
		slotThree = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfThree);
		slotFour = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfFour);
		slotFive = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfFive);
		slotSix = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfSix);
		slotSeven = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfSeven);
		slotEight = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfEight);
		slotNine = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfNine);
		slotTen = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfTen);
		slotEleven = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfEleven);
		slotTwelve = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfTwelve);
		slotThirteen = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfThirtyn);
		slotFourteen = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfFourtyn);
		slotFifteen = (RelativeLayout) inflatedLayout
				.findViewById(R.id.imgInfFiftyn);

		

		spaceButton.setOnClickListener(new ToggleSeekBarListener());

		// Each slot handler remembers its own slot in targetLayout and then launches a chooser for
		// ACTION_PICK on external images. It uses request code 1, which is the only code
		// onActivityResult acts on.
		slotOne.setOnClickListener(new PickPhotoOneListener());
		slotTwo.setOnClickListener(new PickPhotoTwoListener());
		slotThree.setOnClickListener(new PickPhotoThreeListener());
		slotFour.setOnClickListener(new PickPhotoFourListener());
		slotFive.setOnClickListener(new PickPhotoFiveListener());
		slotSix.setOnClickListener(new PickPhotoSixListener());
		slotSeven.setOnClickListener(new PickPhotoSevenListener());
		// Slots eight to fifteen use inline listeners with the same body as the named PickPhoto
		// classes.
		slotEight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotEight;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});
		slotNine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotNine;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});
		slotTen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotTen;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});
		slotEleven.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotEleven;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});
		slotTwelve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotTwelve;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});
		slotThirteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotThirteen;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});
		slotFourteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotFourteen;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});
		slotFifteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				targetLayout = slotFifteen;
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "Choose Image"), 1);
			}
		});

		// Both background pickers receive the inflated linMainOne, so color and pattern are
		// applied to that layout's background rather than to the outer frame.
		bgColorButton.setOnClickListener(new ShowColorPickerListener(
				linMainOne));
		bgPatternButton.setOnClickListener(new ShowPatternDialogListener(
				linMainOne));
		doneImage.setOnClickListener(new FinishButtonListener(
				this));

		widthSeekBar
				.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {

					// Applies the same padding of progress plus 2 to all fifteen slots, so the
					// gaps between photos widen evenly. For example, progress 10 gives 12 pixels
					// on every side of every slot.
					public void onProgressChanged(SeekBar arg0, int val,
							boolean arg2) {

						slotTwelve.setPadding(val + 2, val + 2, val + 2,
								val + 2);
						slotTen.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotNine.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotEight.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotSeven
								.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotSix.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotFive.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotFour.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotThree
								.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotTwo.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotOne.setPadding(val + 2, val + 2, val + 2, val + 2);
						slotEleven.setPadding(val + 2, val + 2, val + 2,
								val + 2);
						slotThirteen.setPadding(val + 2, val + 2, val + 2,
								val + 2);
						slotFourteen.setPadding(val + 2, val + 2, val + 2,
								val + 2);
						slotFifteen.setPadding(val + 2, val + 2, val + 2,
								val + 2);
					}

					// Starting and stopping a drag need no action, because padding follows
					// onProgressChanged alone.
					public void onStartTrackingTouch(SeekBar arg0) {

					}

					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});
	}

	/**
	 * Renders a view into a new ARGB_8888 bitmap. When the view has no measured height yet (0 or
	 * less), it measures the view, lays it out at the origin at that size and draws it. Otherwise
	 * it reuses the view's current size and position. Bitmap.createBitmap rejects a zero width or
	 * height, so the view must come out with a nonzero size.
	 */
	public static Bitmap captureView(View view) {
		Bitmap returnedBitmap;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			returnedBitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(c);
		}
		return returnedBitmap;
	}

	class ShowPatternDialogListener implements OnClickListener {
		private final LinearLayout backgroundLayout;

		ShowPatternDialogListener(LinearLayout layout) {
			this.backgroundLayout = layout;
		}

		@Override
		public void onClick(View v) {
			// This is gated like the other controls: with requiredCount 4 and three slots filled,
			// the user only gets a toast.
			if (requiredCount != imageCount) {
				Toast.makeText(getApplicationContext(),
						"Please select image first", Toast.LENGTH_SHORT).show();
			} else {
				showPatternDialog(backgroundLayout);
				// Hides the spacing seek bar while the pattern dialog is opened.
				seekContainer.setVisibility(View.GONE);
			}
		}
	}

	int selectedIndex = -1;

	/**
	 * Opens a dialog without a title that shows a grid of patternResIds. PatternPickListener
	 * closes it after a pick, and closing it without a pick leaves the background as it was.
	 */
	public void showPatternDialog(final LinearLayout backgroundLayout) {

		final Dialog patternDialog = new Dialog(CreatePhotoActivity.this);
		patternDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		patternDialog.setContentView(R.layout.pattern_dialog);

		GridView gridView = (GridView) patternDialog
				.findViewById(R.id.gridPattern);

		PatternGridAdapter patternGridAdapter = new PatternGridAdapter(
				CreatePhotoActivity.this, patternResIds);

		gridView.setAdapter(patternGridAdapter);

		gridView.setOnItemClickListener(new PatternPickListener(
				backgroundLayout, patternDialog));

		patternDialog.show();
	}

	class PatternPickListener implements OnItemClickListener {
		private final LinearLayout backgroundLayout;
		private final Dialog dialog;

		PatternPickListener(LinearLayout layout, Dialog dialog) {
			this.backgroundLayout = layout;
			this.dialog = dialog;
		}

		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long backgroundId) {
			// position indexes patternResIds directly, which holds because the grid adapter was
			// built from this same array.
			backgroundLayout.setBackgroundResource(patternResIds[position]);
			dialog.dismiss();
		}
	}

	/**
	 * imageCount grows on each successful pick into a slot that holds no image yet; a re-pick
	 * replaces the slot's image without counting it again.
	 */
	int imageCount = 0;

	/**
	 * Acts only on request code 1 with RESULT_OK and a non-null data URI. The image is decoded at
	 * full size through MediaStore. If that throws IOException, the trace is printed and neither
	 * the slot nor imageCount changes. Cancelling the picker leaves everything as it is.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				if (data != null && data.getData() != null) {
					Uri uri = data.getData();
					try {
						final Bitmap bitmap = MediaStore.Images.Media.getBitmap(
								getContentResolver(), uri);
						showChosenImage(bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Replaces the target slot's content with a new PhotoCellView and counts the pick unless the
	 * slot already held one. With no slot selected nothing is counted.
	 */
	private void showChosenImage(final Bitmap bitmap) {
		if (targetLayout != null) {
			// This is checked before removeAllViews, because afterwards the slot no longer shows
			// whether it held a photo. The check keeps a re-pick of the same slot from raising
			// imageCount twice.
			boolean refilled = targetLayout.getChildAt(0) instanceof PhotoCellView;
			targetLayout.removeAllViews();
			PhotoCellView cellView = new PhotoCellView(
					CreatePhotoActivity.this, bitmap);

			targetLayout.addView(cellView);
			if (!refilled) {
				imageCount++;
			}
			Log.d("count", imageCount + "");
		}

		// When previewImage has been set, it also shows the picked bitmap.
		if (previewImage != null) {
			new PhotoCellView(CreatePhotoActivity.this,
					bitmap);
			previewImage.setImageBitmap(bitmap);
		}

	}

	class ShowColorPickerListener implements OnClickListener {
		private final LinearLayout backgroundLayout;

		ShowColorPickerListener(LinearLayout layout) {
			this.backgroundLayout = layout;
		}

		@Override
		public void onClick(View v) {
			// Requires the exact count, so the color picker opens only once every required slot
			// has a photo.
			if (requiredCount != imageCount) {
				Toast.makeText(getApplicationContext(),
						"Please select image first", Toast.LENGTH_SHORT).show();
			} else {
				showColorPicker(backgroundLayout);

				seekContainer.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Opens the color dialog starting at 0xff0000ff. ColorPickListener applies the chosen color
	 * only when the user confirms.
	 */
	public void showColorPicker(LinearLayout backgroundLayout) {
		yuku.ambilwarna.AmbilWarnaDialog colorPicker = new yuku.ambilwarna.AmbilWarnaDialog(
				CreatePhotoActivity.this, 0xff0000ff, new ColorPickListener(
						backgroundLayout));
		colorPicker.show();
	}

	

	class ColorPickListener implements
			yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
		/**
		 * Stores the layout in the class's own final field, which shadows the activity's
		 * targetLayout inside this class. As a result, onOk colors the background layout and not a
		 * photo slot.
		 */
		ColorPickListener(LinearLayout backgroundLayout) {
			this.targetLayout = backgroundLayout;
		}

		@Override
		public void onCancel(
				yuku.ambilwarna.AmbilWarnaDialog dialog) {
		}

		@Override
		public void onOk(
				yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
			targetLayout.setBackgroundColor(color);
		}

		private final LinearLayout targetLayout;

	}

	/**
	 * These are the named handlers for slots one to seven. Setting targetLayout before the picker
	 * opens is how onActivityResult learns which slot receives the image, so a later tap on
	 * another slot redirects the next result.
	 */
	class PickPhotoOneListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			targetLayout = slotOne;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent, "Choose Image"), 1);
		}
	}

	class PickPhotoTwoListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			targetLayout = slotTwo;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent, "Choose Image"), 1);
		}
	}

	class PickPhotoThreeListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			targetLayout = slotThree;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent, "Choose Image"), 1);
		}
	}

	class PickPhotoFourListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			targetLayout = slotFour;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent, "Choose Image"), 1);
		}
	}

	class PickPhotoFiveListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			targetLayout = slotFive;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent, "Choose Image"), 1);
		}
	}

	class PickPhotoSixListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			targetLayout = slotSix;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent, "Choose Image"), 1);
		}
	}

	class PickPhotoSevenListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			targetLayout = slotSeven;
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(intent, "Choose Image"), 1);
		}
	}

	class ToggleSeekBarListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Once all required slots are filled, each tap flips the container between GONE and
			// VISIBLE. Any state other than GONE, including INVISIBLE, becomes GONE.
			if (requiredCount != imageCount) {
				Toast.makeText(getApplicationContext(),
						"Please select image first", Toast.LENGTH_LONG).show();
			} else {
				if (seekContainer.getVisibility() == View.GONE) {
					seekContainer.setVisibility(View.VISIBLE);
				} else {
					seekContainer.setVisibility(View.GONE);
				}
			}
		}

	}

	// interstitial FAN

	@Override
	public void onAdLoaded(Ad ad) {
		// Show the ad
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			// The interstitial is shown only when the field is set and reports a loaded ad.
			interstitialAd.show();
		}
	}

	@Override
	public void onAdClicked(Ad arg0) {

	}

	@Override
	public void onError(Ad arg0, AdError arg1) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	/**
	 * super finishes this screen, then SelectFrameActivity is started with
	 * FLAG_ACTIVITY_CLEAR_TOP. That flag brings an existing instance forward and removes the
	 * activities stacked above it.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent frame = new Intent(CreatePhotoActivity.this,
				SelectFrameActivity.class);
		frame.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(frame);
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// A null active network means no connection; a network that is still connecting counts as
		// available.
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

}
