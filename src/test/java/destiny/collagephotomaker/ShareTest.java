/*
 * Checks the share screen, which shows and sends the picture whose path is in AppConfig.savedPath.
 * openShare writes a picture with savePicture and sets that path before building the activity, and
 * CreationsAndExitTest reuses savePicture to fill the creations folder. The social tests start
 * with no apps installed, then register a package with an activity that accepts image sends to see
 * the intent aimed at it. settle advances the sliding panel's animation frame by frame until it
 * reaches the wanted state.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    /** Writes a picture into the app's folder, as a save does. */
    static String savePicture(String name, int width) throws Exception {
        // The file holds PNG bytes whatever its extension and is a square of the given width; the
        // folder is created if missing.
        File folder = new File(Environment.getExternalStorageDirectory(), "Collage Photo Maker");
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap picture = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 80, out);
        }
        return file.getPath();
    }

    static Share_Activity openShare() throws Exception {
        // savedPath is set before setup, since the screen shows that file when it is created.
        AppConfig.savedPath = savePicture("Collage Photo Maker1.jpg", 48);
        return Robolectric.buildActivity(Share_Activity.class).setup().get();
    }

    static void settle(SlidingUpPanelLayout panel, SlidingUpPanelLayout.PanelState state) {
        // Each round lets the panel scroll one step and advances the looper by one 16 ms frame;
        // 200 rounds cap the wait at 3.2 s of looper time, after which the assertion fails.
        for (int frame = 0; frame < 200 && panel.getPanelState() != state; frame++) {
            panel.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(state, panel.getPanelState());
    }

    @Test
    public void showsTheSavedPictureAndItsPath() throws Exception {
        Share_Activity share = openShare();
        // 48 is the width given to savePicture, so the image view holds that file's bitmap at full
        // size.
        assertEquals(48, ((BitmapDrawable) share.mainImage.getDrawable()).getBitmap().getWidth());
        assertEquals(AppConfig.savedPath, ((TextView) share.findViewById(R.id.txtpath)).getText().toString());
    }

    @Test
    public void socialButtonsSendThePictureToAnInstalledAppOrSayItIsMissing() throws Exception {
        Share_Activity share = openShare();
        share.findViewById(R.id.img_fb).performClick();
        assertEquals("Facebook is not installed...", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.img_instagram).performClick();
        assertEquals("Instagram is not installed...", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.img_twitter).performClick();
        assertEquals("Twitter is not installed...", ShadowToast.getTextOfLatestToast());
        // None of the three buttons starts anything while its app is missing.
        assertNull(shadowOf(share).getNextStartedActivity());

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(share.getPackageManager()).installPackage(twitter);
        ComponentName composer = new ComponentName("com.twitter.android", "com.twitter.composer.TwitterComposer");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(composer);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addDataType("image/*");
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(composer, sends);
        share.findViewById(R.id.img_twitter).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(composer, sent.getComponent());
        // The picture travels as a file Uri in EXTRA_STREAM.
        assertEquals(Uri.fromFile(new File(AppConfig.savedPath)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moreSendsThePictureToAnyApp() throws Exception {
        Share_Activity share = openShare();
        share.findViewById(R.id.img_more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // More wraps the send in a chooser so the user picks the target app.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(new File(AppConfig.savedPath)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void thePanelSwapsItsArrowAndATapOnTheFadedAreaClosesIt() throws Exception {
        Share_Activity share = openShare();
        ImageView arrow = (ImageView) share.findViewById(R.id.btntxt);
        share.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        settle(share.slidingLayout, SlidingUpPanelLayout.PanelState.EXPANDED);
        // While expanded, the arrow shows the down chevron.
        assertEquals(R.drawable.chevron_double_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        long now = SystemClock.uptimeMillis();
        // A tap at (10, 10) lands in the faded area above the expanded panel, which collapses it
        // and turns the arrow back up.
        share.slidingLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        share.slidingLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle(share.slidingLayout, SlidingUpPanelLayout.PanelState.COLLAPSED);
        assertEquals(R.drawable.chevron_double_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeReturnsToTheLauncherAndBackLeaves() throws Exception {
        Share_Activity share = openShare();
        share.findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(Splash.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP returns to an existing Splash instance and closes the screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        share.findViewById(R.id.btn_back).performClick();
        assertTrue(share.isFinishing());
    }
}
