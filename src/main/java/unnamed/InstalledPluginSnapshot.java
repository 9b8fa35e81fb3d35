/*
 * What an import knows about the plugins already installed under the name of the one it imports
 * (UpdateListLambda kind 1's cards): the installed plugins, each one's status line while it can't
 * be overwritten (null when it can), and the overwrite that a card's click runs (PluginClickAction).
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class InstalledPluginSnapshot {
    public final List plugins;
    public final Map statuses;
    public final ValueCallback overwrite;

    public InstalledPluginSnapshot(List plugins, Map statuses, ValueCallback overwrite) {
        this.plugins = plugins;
        this.statuses = statuses;
        this.overwrite = overwrite;
    }

    /** The installed plugin's status line, or null when the import may overwrite it. */
    public String statusOf(PluginInfo info) {
        return (String) this.statuses.get(info.id);
    }
}
