/*
 * Checks the app's HTTP code against Loopback servers started per test, which answer with a fixed
 * body and log each request as method, path and body. The log list is synchronized because the
 * server's handler thread adds to it while the test thread reads it. Each test keeps its server in
 * a field so the @After method can stop it.
 */
package destiny.collagephotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void httpHelperPostsTheFormAndReturnsTheBody() throws Exception {
        server = Loopback.serve("stored", requests);
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("id", "7"));
        // The form goes out as a URL-encoded POST body, which the log shows as id=7.
        assertEquals("stored", new HttpHelper().request(Loopback.url(server, "/save"), 2, form));
        assertEquals("POST /save id=7", requests.get(0));
        // The URL is taken before stopping, so the second call targets a port nothing listens on,
        // and the helper returns null.
        String stopped = Loopback.url(server, "/save");
        server.stop(0);
        assertNull(new HttpHelper().request(stopped, 1));
    }

    @Test
    public void gcmInsertTaskPostsTheNameAndKeepsStatusAndJson() throws Exception {
        server = Loopback.serve("{\"success\":1}", requests);
        // insertUrl is static, so pointing it at the loopback server redirects every task made
        // afterwards.
        GcmInsertTask.insertUrl = Loopback.url(server, "/gcm/gcm_insert.php");
        GcmInsertTask task = new GcmInsertTask(RuntimeEnvironment.getApplication());
        // get() blocks until the background work ends, so the task's fields can be read straight
        // away.
        task.execute("Ann").get();
        assertEquals("POST /gcm/gcm_insert.php name=Ann", requests.get(0));
        assertEquals(200, task.statusCode);
        assertEquals(1, task.responseJson.getInt("success"));
    }

    @Test
    public void gcmInsertTaskLeavesJsonNullForAReplyThatIsNotJson() throws Exception {
        server = Loopback.serve("<html>busy</html>", requests);
        GcmInsertTask.insertUrl = Loopback.url(server, "/gcm/gcm_insert.php");
        GcmInsertTask task = new GcmInsertTask(RuntimeEnvironment.getApplication());
        task.execute("Ann").get();
        assertEquals(200, task.statusCode);
        // A 200 reply whose body is not JSON keeps the status but leaves responseJson null.
        assertNull(task.responseJson);
    }
}
