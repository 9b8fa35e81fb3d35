package tv.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts as Android starts it and opens home: the tabs show, home chosen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsToHome() {
        // a key pressed while the start still shows is kept, and acts once home shows (SearchRetryLoop)
        AppHarness app = AppHarness.startPressing("DOWN");
        app.waitMs(300);
        String screen = app.screen();
        assertEquals("home", app.activity.getScreenRoute());
        assertTrue(screen, screen.contains("Prism") && screen.contains("首页·") && screen.contains("发现"));
        assertTrue(screen, screen.contains("> [搜索]"));
    }
}
