/*
 * Helpers of the player's source checks. getSourceId names a plugin as it is configured now (its
 * id, script, description and variables): a radio or a saved choice made under another id stops
 * when the source or its login changed.
 */
package unnamed;

public final class PlayerUtils2 {
    private PlayerUtils2() {
    }

    public static String getSourceId(PluginManager manager, PluginInfo plugin) {
        return PluginUtils.INSTANCE.buildCacheKey(plugin);
    }
}
