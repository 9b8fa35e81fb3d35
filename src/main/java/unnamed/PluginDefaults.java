/*
 * The plugins that ship with the app. None do: every plugin is installed by the user (from a URL, a
 * file or a subscription).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PluginDefaults {
    public static final List<PluginInfo> bundled = Collections.emptyList();

    private PluginDefaults() {
    }
}
