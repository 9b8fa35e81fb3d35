/*
 * A row click of the config page's overview (LoginSettingsScreen). 手动填写 (7): the fields take
 * the plugin's saved values again, the QR login closes and the manual page opens. An account row
 * (8): an enabled plugin's row opens its list (the click callback), a disabled one's asks for the
 * plugin to be enabled first (the long-click callback), each given the row's list type.
 */
package unnamed;

import kotlin.Unit;

public final class OverviewRowAction implements Action {
    private final Object first;
    private final PluginInfo plugin;
    private final Object third;
    private final Object fourth;
    private final int kind;

    public OverviewRowAction(CacheMap fields, PluginInfo plugin, MutableState manualOpen, MutableState qrOpen, int kind) {
        this.first = fields;
        this.plugin = plugin;
        this.third = manualOpen;
        this.fourth = qrOpen;
        this.kind = kind;
    }

    public OverviewRowAction(PluginInfo plugin, ComposableFunction onClick, ComposableFunction onLongClick, PlaylistType item, int kind) {
        this.first = item;
        this.plugin = plugin;
        this.third = onClick;
        this.fourth = onLongClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 7) {
            CacheMap<String, String> fields = (CacheMap<String, String>) this.first;
            for (String key : CollectionUtils.toList(fields.keySet())) {
                fields.put(key, this.plugin.variables.optString(key));
            }
            ((MutableState) this.fourth).setValue(Boolean.FALSE);
            ((MutableState) this.third).setValue(Boolean.TRUE);
        } else {
            ((ComposableFunction) (this.plugin.enabled ? this.third : this.fourth)).invoke(this.first);
        }
        return Unit.INSTANCE;
    }
}
