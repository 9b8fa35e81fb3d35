package tv.prism;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the app starts as Android starts it, and its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsToItsFirstScreen() {
        AppHarness app = AppHarness.start();
        assertTrue(app.screen().contains("Prism"));
    }
}
