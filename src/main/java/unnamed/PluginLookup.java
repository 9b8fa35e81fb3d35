/*
 * Finds the plugin that a stored source id names (the recommendation and chart sources the phone's
 * /state reports): the enabled plugin with that id whose capabilities the matcher accepts, or none.
 */
package unnamed;

import java.util.List;

public final class PluginLookup {
    private PluginLookup() {
    }

    public static PluginInfo find(List plugins, String id, PluginMatcher matcher) {
        if (id == null || id.isEmpty() || plugins == null) {
            return null;
        }
        for (Object item : plugins) {
            PluginInfo plugin = (PluginInfo) item;
            if (plugin.enabled && id.equals(plugin.id) && matcher.matches(plugin)) {
                return plugin;
            }
        }
        return null;
    }
}
