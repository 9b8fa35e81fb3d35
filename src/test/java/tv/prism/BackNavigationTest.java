package tv.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 31: the tabs switch by keys; BACK steps back from a sub-screen to home, and on home asks before it exits. */
@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
    private static final String EXIT_HINT = "\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa";

    /** Starts the app just after the device started: the first BACK on home still asks. */
    private static AppHarness start() {
        return AppHarness.start();
    }

    /** The tab bar's keys (KeyNavigationHandler): each step shows the tab beside the one shown; BACK on it goes home. */
    @Test
    public void tabsSwitchByKeysAndBackReturnsHome() {
        AppHarness app = start();
        for (int i = 0; i < 3; i++) app.key("RIGHT");
        assertEquals("discover", app.activity.getScreenRoute());
        assertTrue(app.screen(), app.screen().contains("发现·"));

        app.key("LEFT");
        assertEquals("library", app.activity.getScreenRoute());

        app.key("BACK");
        assertEquals("home", app.activity.getScreenRoute());
        assertFalse(app.screen().contains(EXIT_HINT));

        // The focus is back on the home tab: one step right is search.
        app.key("RIGHT");
        assertEquals("search", app.activity.getScreenRoute());
    }

    @Test
    public void backFromASubScreenGoesHomeAndASecondBackWithinTwoSecondsExits() {
        AppHarness app = start();
        app.activity.screenRouteState.setValue("discover");

        app.key("BACK");
        assertEquals("home", app.activity.getScreenRoute());
        assertFalse(app.screen().contains(EXIT_HINT));
        assertFalse(app.activity.isFinishing());

        app.key("BACK");
        assertTrue(app.screen().contains(EXIT_HINT));
        assertFalse(app.activity.isFinishing());

        app.key("BACK");
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyAsksAgain() {
        AppHarness app = start();
        app.key("BACK");
        assertTrue(app.screen().contains(EXIT_HINT));

        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        app.key("BACK");
        assertFalse(app.activity.isFinishing());

        app.key("BACK");
        assertTrue(app.activity.isFinishing());
    }
}
