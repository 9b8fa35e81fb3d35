/*
 * The leading part of a source choice's rows (the recommend page's fields: kind 1 recommended
 * sheets, kind 2 charts; PlaylistPageRenderer): the chosen option's plugin shows its platform
 * before the name. Called with the option (a pair of plugin id and name), the composer and flags.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class PluginChoiceContent implements Action2 {
    public final int kind;
    public final List plugins;

    public PluginChoiceContent(int kind, List plugins) {
        this.kind = kind;
        this.plugins = plugins;
    }

    @Override
    public Object invoke(Object option, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        Object id = ((InputMethodState) option).getFirst();
        for (Object item : plugins) {
            PluginInfo plugin = (PluginInfo) item;
            if (plugin.id.equals(id)) {
                PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
                TextComposable.text(plugin.getPlatform(), null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L,
                        0, false, 1, 0, null, null, composer, 3072, 0, 131058);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
