/*
 * Drives the saved-pictures screen and the exit screen under Robolectric with native graphics, so
 * bitmaps hold real pixels. The creations tests first write pictures into the app folder through
 * ShareTest.savePicture and only then build the activity, so its setup sees them. The exit tests
 * press each button and read back what the shadows recorded: finishing state, broadcasts, started
 * intents and toasts. The last test serves a real PNG from a Loopback server so the icon loader
 * fetches it over HTTP, and it fills the static Splash app lists by hand before the screen is
 * built.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsAndExitTest {
    @Test
    public void myCreationsListsTheSavedPicturesAndATapShowsOne() throws Exception {
        // Both files are written before the activity is built so its setup can list them.
        String first = ShareTest.savePicture("a.jpg", 40);
        String second = ShareTest.savePicture("b.jpg", 40);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = (GridView) creations.findViewById(R.id.grv_mycreation);
        assertEquals(2, grid.getAdapter().getCount());
        // With pictures present, the empty-state view stays hidden.
        assertFalse(creations.findViewById(R.id.img_mycreation).isShown());
        // The position is looked up in the activity's own path list rather than assumed from file
        // names, so the test does not depend on listing order.
        int tapped = creations.creationPaths.indexOf(second);
        grid.performItemClick(null, tapped, tapped);
        // A tap stores the tapped path in AppConfig.savedPath, which the share screen reads, and
        // then opens that screen.
        assertEquals(second, AppConfig.savedPath);
        assertEquals(Share_Activity.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creations.creationPaths.contains(first));
    }

    @Test
    public void myCreationsSaysSoWhenThereAreNone() {
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // With nothing saved, the grid is empty and the empty-state text is shown in its place.
        assertEquals(0, ((GridView) creations.findViewById(R.id.grv_mycreation)).getAdapter().getCount());
        TextView empty = (TextView) creations.findViewById(R.id.img_mycreation);
        assertTrue(empty.isShown());
        assertEquals("No creations yet", empty.getText().toString());
    }

    @Test
    public void yesClosesTheAppAndNoClosesOnlyTheExitScreen() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btnno).performClick();
        // No only finishes this screen and sends no close broadcast.
        assertTrue(exit.isFinishing());

        // A fresh instance is built because the first one is already finishing.
        exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btnyes).performClick();
        assertTrue(exit.isFinishing());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Yes also broadcasts ACTION_CLOSE; only the newest broadcast is read, so ones sent
        // earlier do not matter.
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void rateOpensTheStorePageOnlineAndSaysSoOffline() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btnrate).performClick();
        // With Robolectric's default connected network, rate opens AppConfig.storeUrl as the data
        // of the started intent.
        assertEquals(AppConfig.storeUrl, shadowOf(exit).getNextStartedActivity().getDataString());

        ConnectivityManager network = (ConnectivityManager) exit.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the same button show the offline toast.
        shadowOf(network).setActiveNetworkInfo(null);
        exit.findViewById(R.id.btnrate).performClick();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExitGridShowsTheMoreAppsWithTheirIconsAndATapOpensOne() throws Exception {
        // A 12-pixel icon lets the final check tell the downloaded bitmap from any other drawable
        // by its width.
        Bitmap icon = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The server answers every path with the PNG, so the icon URL's path only has to be well
        // formed.
        HttpServer server = Loopback.serve(png.toByteArray(), new ArrayList<String>());
        HashMap<String, String> app = new HashMap<String, String>();
        app.put(Splash.appNameKey, "Paint");
        app.put(Splash.appIconKey, Loopback.url(server, "/paint.png"));
        app.put(Splash.appLinkKey, "market://details?id=paint");
        // Both static lists are reset to the single app before the screen is built, so entries
        // left by other tests cannot add cells.
        Splash.gridApps.clear();
        Splash.gridApps.add(app);
        Splash.moreApps.clear();
        Splash.moreApps.add(app);
        try {
            Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
            GridView grid = (GridView) exit.findViewById(R.id.list_exit);
            // Idling the main looper lets the grid lay out its first child before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Paint", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
            ImageView shown = (ImageView) grid.getChildAt(0).findViewById(R.id.appicon);
            // Picasso loads on its own threads, batches for 200 ms of the clock, then hands over on
            // the main looper
            for (int wait = 0; wait < 250 && !(shown.getDrawable() instanceof BitmapDrawable); wait++) {
                // Up to 250 rounds of 20 ms real sleep plus 50 ms of looper time give the loader
                // about 5 s of wall clock.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(12, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            // The tap opens the app's link as the data of the started intent.
            assertEquals("market://details?id=paint", shadowOf(exit).getNextStartedActivity().getDataString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
