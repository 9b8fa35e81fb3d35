package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.net.SocketException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import tv.prism.MainActivity;

/** After a crash, the next start shows the trace's address; a phone reads it; dismissing closes the server. */
@RunWith(RobolectricTestRunner.class)
public class CrashTraceTest {
    @Before
    public void onThisMachine() {
        System.setProperty("prism.lanAddress", "127.0.0.1");
    }

    @After
    public void clear() {
        System.clearProperty("prism.lanAddress");
    }

    /**
     * A phone's GET over its own connection (a plain socket, so no connection kept alive from an
     * earlier test's server on a reused port can answer instead).
     */
    private static int get(String url, StringBuilder body) throws Exception {
        URL target = new URL(url);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(target.getHost(), target.getPort()), 3000);
            socket.setSoTimeout(3000);
            // Sends Connection: close so the server ends the stream and readAllBytes can return.
            socket.getOutputStream().write(("GET " + target.getPath() + " HTTP/1.1\r\nHost: " + target.getHost()
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            String response = new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The body starts after the first blank line. The status is the second space-separated
            // token, so "HTTP/1.1 200 OK" gives 200.
            body.append(response.substring(response.indexOf("\r\n\r\n") + 4));
            return Integer.parseInt(response.split(" ")[1]);
        }
    }

    @Test
    public void theCrashTraceIsServedToAPhoneUntilTheDialogCloses() throws Exception {
        // A new handler built on the installed handler's context is called directly, with a thread
        // named player and a message holding HTML characters.
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        new CrashHandler(handler.context, null)
                .uncaughtException(new Thread("player"), new IllegalStateException("boom <b> & more"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage());
        String url = message.substring(message.indexOf("http://")).trim();
        assertTrue(url.startsWith("http://127.0.0.1:"));

        StringBuilder page = new StringBuilder();
        assertEquals(200, get(url, page));
        // The message must come back HTML-escaped, and the page must carry a line naming the
        // crashing thread.
        assertTrue(page.toString().contains("boom &lt;b&gt; &amp; more"));
        assertTrue(page.toString().contains("线程: player"));
        StringBuilder other = new StringBuilder();
        // Any other path on the same host and port must give 404.
        assertEquals(404, get(url.substring(0, url.lastIndexOf('/')) + "/guess", other));

        // Idling the main looper lets the click's handling finish before the file and the server
        // are checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(CrashHandler.traceFile(activity).exists());
        try {
            get(url, new StringBuilder());
            fail("the server still answers after the dialog closed");
        } catch (SocketException expected) {
            // closed: the connection is refused, or reset when it reached the socket as it closed
        }
    }
}
