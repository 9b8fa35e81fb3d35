/*
 * The device profile's composition local and its source: localConfig gives the screens the Config
 * the root content provides (a TV driven by a remote unless the configuration says otherwise), and
 * localScaledDensity the density the root raised for a large screen (null when it kept the
 * system's). createConfig reads the profile from the activity's configuration.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

public final class HapticFeedbackKey {
    private HapticFeedbackKey() {
    }

    public static final CompositionLocal localConfig = new CompositionLocal(() -> new Config(0));

    /** localConfig under the home page's name (HomeSectionsKt). */
    public static final CompositionLocal local = localConfig;

    /** localConfig under the manual config card's name (ManualConfigContent). */
    public static final CompositionLocal LOCAL = localConfig;

    /** localConfig under the queue panel's name (ComposableContent). */
    public static final CompositionLocal configLocal = localConfig;

    /** The device profile's local (localConfig), under the player screens' name. */
    public static CompositionLocal getLocal() {
        return localConfig;
    }

    public static final CompositionLocal localScaledDensity = new CompositionLocal(() -> null);

    /** FocusTrackerLocal.claim under the search page's polling loop's name (PollingLoopCoroutine). */
    public static void markActive(Config tracker, Helper focusManager) {
        FocusTrackerLocal.claim(tracker, focusManager);
    }

    /**
     * A TV (its UI mode, or a leanback device) is driven by a D-pad and scales with its screen; a
     * touch screen without one takes touch sizes, navigates by touch and keeps the system density.
     */
    public static Config createConfig(Context context, Configuration configuration) {
        boolean isTv = (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        boolean isTouch = configuration.touchscreen != Configuration.TOUCHSCREEN_NOTOUCH;
        boolean touchUi = isTouch && !isTv;
        boolean touchNavigation = touchUi && configuration.navigation != Configuration.NAVIGATION_DPAD;
        return new Config(isTv, isTouch, touchUi, touchNavigation, touchUi);
    }
}
