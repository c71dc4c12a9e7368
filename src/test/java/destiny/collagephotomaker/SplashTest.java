/*
 * Robolectric tests of the launcher screen Splash, fed by a loopback HTTP server that plays the
 * app list service. Each test calls start with a reply body: it points the static Splash.appsUrl
 * at that server, builds the activity and polls until the reply has replaced the static lists
 * gridApps and moreApps, and the After method then stops the server. Because those lists are
 * static, later screens can be checked for what the reply put there, as the grid test does with
 * the exit and share screens.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Two entries with name, icon and link; the tests check the second one, Notes, at index 1.
     */
    static final String TWO_APPS = "[{\"name\":\"Paint\",\"icon\":\"p.png\",\"link\":\"market://details?id=paint\"},"
            + "{\"name\":\"Notes\",\"icon\":\"n.png\",\"link\":\"market://details?id=notes\"}]";
    /**
     * Handed to the loopback server on each start, so it is shared with that server and kept
     * synchronized.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    @After
    public void stop() {
        // Stops at once with no grace delay; every test here starts a server through start, so the
        // field is set.
        server.stop(0);
    }

    /** Starts the launcher screen against a list server answering reply, and waits for the reply. */
    private Splash start(String reply) throws Exception {
        server = Loopback.serve(reply, requests);
        Splash.appsUrl = Loopback.url(server, "/apps.json");
        // a stale entry: the reply replaces the lists, so their change tells that it arrived
        HashMap<String, String> stale = new HashMap<String, String>();
        Splash.gridApps.add(stale);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits at most 200 rounds of 20 ms, about four seconds; each round idles the main looper
        // so that work waiting on the main thread can run and clear the stale entry.
        for (int i = 0; i < 200 && Splash.gridApps.contains(stale); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when no reply arrived within that time.
        assertFalse(Splash.gridApps.contains(stale));
        return splash;
    }

    @Test
    public void startAndMyCreationOpenTheirScreens() throws Exception {
        Splash splash = start("[]");
        splash.findViewById(R.id.btn_start).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only that click's intent.
        assertEquals(SelectFrameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.btn_mycreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsFromTheListServerFillEveryGrid() throws Exception {
        Splash splash = start(TWO_APPS);
        GridView grid = (GridView) splash.findViewById(R.id.grid_apps);
        // Runs waiting main-thread work once more before the grid's children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        assertEquals("Notes", ((TextView) grid.getChildAt(1).findViewById(R.id.appname)).getText().toString());
        // Clicks position 1 with id 1, the Notes entry, which is expected to open its market link
        // with a view intent.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=notes", open.getDataString());

        // Built only after the reply, these screens are expected to show the same two apps in
        // their own grids.
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        assertEquals(2, ((GridView) exit.findViewById(R.id.list_exit)).getAdapter().getCount());
        // Share_Activity gets a saved picture path before it is built.
        AppConfig.savedPath = "/sdcard/Collage Photo Maker/a.jpg";
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class).setup().get();
        assertEquals(2, ((GridView) share.findViewById(R.id.grvb)).getAdapter().getCount());
    }

    @Test
    public void aReplyThatIsNotJsonLeavesTheGridsEmpty() throws Exception {
        // Even a reply that is not JSON clears the stale entry in start, and both lists then end
        // empty, so the grid has no items.
        Splash splash = start("<html>moved</html>");
        assertTrue(Splash.gridApps.isEmpty());
        assertTrue(Splash.moreApps.isEmpty());
        assertEquals(0, ((GridView) splash.findViewById(R.id.grid_apps)).getAdapter().getCount());
    }

    @Test
    public void thePermissionDialogRequestsBothStoragePermissions() throws Exception {
        Splash splash = start("[]");
        // The latest dialog is the one Splash showed while starting; its positive button leads to
        // the permission request.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertArrayEquals checks order too: read before write.
        assertArrayEquals(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void oneBackStaysAndASecondOpensTheExitScreen() throws Exception {
        Splash splash = start("[]");
        // The first press neither finishes the screen nor starts another; only the second opens
        // the exit screen.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
