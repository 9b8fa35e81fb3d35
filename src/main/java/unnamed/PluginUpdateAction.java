/*
 * An action on a pending plugin import, chosen by kind. Kind 0 is the source chooser's overwrite
 * button (SourceChooserContent): the downloaded plugin replaces the installed entry of the same
 * name, keeping that entry's login and config (MainActivity.resolveImport "replace"); nothing is
 * sent once the activity is closing.
 */
package unnamed;

import kotlin.Unit;
import tv.prism.MainActivity;

public final class PluginUpdateAction implements Action {
    public final MainActivity activity;
    public final MutableSource pending;
    public final PluginInfo installed;
    public final int kind;

    public PluginUpdateAction(MainActivity activity, MutableSource pending, PluginInfo installed, int kind) {
        this.activity = activity;
        this.pending = pending;
        this.installed = installed;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!activity.isClosing()) {
            activity.resolveImport(pending.item.id, "replace", installed.id);
        }
        return Unit.INSTANCE;
    }
}
