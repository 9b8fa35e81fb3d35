package tv.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the app starts as Android starts it and opens home: the tabs show, home chosen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsToHome() {
        AppHarness app = AppHarness.start();
        String screen = app.screen();
        assertEquals("home", app.activity.getScreenRoute());
        assertTrue(screen, screen.contains("Prism") && screen.contains("首页·") && screen.contains("发现"));
    }
}
