/*
 * What a plugin must offer to serve as a source, by kind: 17 the recommended playlists (the
 * recommendation source), 18 the charts (the chart source).
 */
package unnamed;

public final class PluginMatcher {
    public final int kind;

    public PluginMatcher(int kind) {
        this.kind = kind;
    }

    public boolean matches(PluginInfo plugin) {
        PluginCapabilities capabilities = plugin.toDescriptor();
        return kind == 17 ? capabilities.supportsRecommendSheets() : capabilities.supportsTopLists();
    }
}
