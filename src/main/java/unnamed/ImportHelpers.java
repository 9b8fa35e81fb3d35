/*
 * The plugins an import can go to: the enabled plugins whose capabilities offer a sheet or an item
 * import, in the catalog's order, and the first of them that offers a given kind (the one an import
 * of that kind starts with, as ImportPlaylistCoroutine tries the sources in turn).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tv.prism.MainActivity;

public final class ImportHelpers {
    private ImportHelpers() {
    }

    public static List<PluginInfo> importCapablePlugins(MainActivity activity) {
        ArrayList<PluginInfo> capable = new ArrayList<>();
        for (PluginInfo plugin : activity.getPluginList().getLiveState().getValue().plugins) {
            if (plugin.enabled && (plugin.metadata.optBoolean(ImportKind.SHEET.flag) || plugin.metadata.optBoolean(ImportKind.ITEM.flag))) {
                capable.add(plugin);
            }
        }
        return capable;
    }

    public static PluginInfo findImportTarget(MainActivity activity, ImportKind kind) {
        for (PluginInfo plugin : importCapablePlugins(activity)) {
            if (plugin.metadata.optBoolean(kind.flag)) {
                return plugin;
            }
        }
        return null;
    }
}
