/*
 * The click of the manual config header's close card (ManualConfigContent mode 0, "取消手动配置"),
 * kind 0: the manual fields go back to the plugin's saved variables and the manual form closes
 * (PlaylistComposables.fillPluginFields), unless a plugin run is going on.
 */
package unnamed;

import kotlin.Unit;

public final class ItemClickLambda implements u11 {
    public final CacheMap values;
    public final MutableValue running;
    public final PluginInfo plugin;
    public final MutableValue manualOpen;
    public final MutableValue message;
    public final int kind;

    public ItemClickLambda(CacheMap values, MutableValue running, PluginInfo plugin, MutableValue manualOpen, MutableValue message, int kind) {
        this.values = values;
        this.running = running;
        this.plugin = plugin;
        this.manualOpen = manualOpen;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 0) {
            throw new IllegalStateException("ItemClickLambda kind " + kind);
        }
        PlaylistComposablesKt.fillPluginFields(values, running, plugin, manualOpen, message);
        return Unit.INSTANCE;
    }
}
