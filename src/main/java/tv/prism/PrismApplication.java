/*
 * Sets up app-wide services for the application object. The constructor wraps an AppProvider in an
 * UpdateScope, and buildAppGraph assembles an ImageLoader from an ImageLoaderBuilder. onCreate installs
 * a CrashHandler around the earlier default uncaught-exception handler and registers an
 * ActivityTracker.
 */
package tv.prism;

import android.app.Application;

import unnamed.ActivityTracker;
import unnamed.AppProvider;
import unnamed.CrashHandler;
import unnamed.DefaultSetting;
import unnamed.ImageLoader;
import unnamed.ImageLoaderBuilder;
import unnamed.LoaderOptions;
import unnamed.LoaderPolicy;
import unnamed.RequestDefaults;
import unnamed.ScrollState2;
import unnamed.UpdateScope;

public final class PrismApplication extends Application {

    public final UpdateScope appComponent;

    public PrismApplication() {
        var coroutines = new AppProvider(this, 0);
        appComponent = new UpdateScope(coroutines);
    }

    public final ImageLoader buildAppGraph() {
        var builder = new ImageLoaderBuilder(this);
        var caching = new ScrollState2(1);
        builder.cachingScope = new UpdateScope(caching);
        // The second copy at the assignment below starts from this result rather than from
        // builder.defaults, so both rounds of changes are kept.
        var defaults = RequestDefaults.copy((RequestDefaults) builder.defaults, null, 32511);
        builder.defaults = defaults;
        var options = (LoaderOptions) builder.options;
        boolean primaryEnabled = options.primaryEnabled;
        boolean secondaryEnabled = options.secondaryEnabled;
        int parallelism = options.parallelism;
        LoaderPolicy policy = options.policy;
        // Rebuilds the options from the current ones, keeping every value except the third
        // constructor argument, which becomes false.
        builder.options = new LoaderOptions(primaryEnabled, secondaryEnabled, false, parallelism, policy);
        builder.defaults = RequestDefaults.copy(defaults, DefaultSetting.INSTANCE, 32751);
        var memory = new AppProvider(this, 1);
        builder.memoryScope = new UpdateScope(memory);
        var disk = new AppProvider(this, 2);
        builder.diskScope = new UpdateScope(disk);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Read before the replacement so the CrashHandler is given the earlier handler instead of
        // itself.
        var defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultHandler));
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    public static final int INITIAL_STATE = 0;
}
