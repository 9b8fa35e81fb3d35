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

    /**
     * The MV seek bar: the played and buffered parts (fractions of the duration, asked of their
     * actions), focused or not, enabled or not. The stand-in draws no bar: a node that the focus
     * and the keys reach.
     */
    public static void seekBar(Action4 progress, boolean focused, boolean enabled, Modifier modifier, Action4 buffered,
            Composer composer, int changed, int defaults) {
        Emit.node(modifier, null);
    }
}
