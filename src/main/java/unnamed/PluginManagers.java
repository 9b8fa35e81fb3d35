/*
 * The app's one PluginManager (with its PluginService client), created on first use from the
 * application context and kept for the life of the process.
 */
package unnamed;

import android.content.Context;
import java.util.Objects;

public final class PluginManagers {
    /** Written once by get; volatile so the unlocked first read sees a finished manager. */
    public static volatile PluginManager cacheManager;

    private PluginManagers() {
    }

    public static PluginManager get(Context context) {
        context.getClass();
        PluginManager manager = cacheManager;
        if (manager == null) {
            synchronized (PluginManagers.class) {
                manager = cacheManager;
                if (manager == null) {
                    // requireNonNull throws if getApplicationContext returns null, so no manager
                    // is stored in that case.
                    PluginManager created = new PluginManager(Objects.requireNonNull(context.getApplicationContext()),
                            new PluginServiceClient(Objects.requireNonNull(context.getApplicationContext())));
                    manager = created;
                    cacheManager = created;
                }
            }
        }
        return manager;
    }
}
