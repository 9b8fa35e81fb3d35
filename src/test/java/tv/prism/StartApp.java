package tv.prism;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's body (see README, ./start): starts the app under Robolectric, then reads
 * lines from standard input — UP, DOWN, LEFT, RIGHT, OK, BACK, MENU, "HOLD KEY", "text ...", "wait MS",
 * "screen", "quit" — and prints the screen after each (after HOLD also while the key is still held). The app's release address points at the
 * sample site over HTTPS (HarnessSupport.startReleaseSite). Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        HarnessSupport.startReleaseSite();
        AppHarness app = AppHarness.start();
        System.out.println(app.installMessage);
        System.out.println(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            try {
                if (line.startsWith("text ")) {
                    app.text(line.substring(5));
                } else if (line.startsWith("wait ")) {
                    app.waitMs(Long.parseLong(line.substring(5).trim()));
                } else if (line.startsWith("HOLD ")) {
                    String held = line;
                    app.hold(line.substring(5).trim().toUpperCase(), () -> System.out.println("== " + held + " (held)\n" + app.screen()));
                } else if (!line.equals("screen")) {
                    app.key(line.toUpperCase());
                }
            } catch (IllegalArgumentException e) {
                System.out.println("? " + e.getMessage());
                continue;
            }
            System.out.println("== " + line);
            System.out.println(app.screen());
        }
    }
}
