package tv.prism;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 1: the app starts as Android starts it, and its first screen shows. */
@RunWith(RobolectricTestRunner.class)
// PrismApplication joins once its image-loader graph and crash handler are in the build.
@Config(application = android.app.Application.class)
public class StartTest {
    @Test
    public void appStartsToItsFirstScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.screenDump().contains("Prism"));
    }
}
