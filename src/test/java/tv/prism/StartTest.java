package tv.prism;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the app starts as Android starts it, and its first screen shows. */
@RunWith(RobolectricTestRunner.class)
// PrismApplication joins once its image-loader graph and crash handler are in the build.
@Config(application = android.app.Application.class)
public class StartTest {
    @Test
    public void appStartsToItsFirstScreen() {
        AppHarness app = AppHarness.start();
        assertTrue(app.screen().contains("Prism"));
    }
}
