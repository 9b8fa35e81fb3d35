/*
 * The source chooser's list of installed sources that the pending plugin can overwrite
 * (SourceChooserContent kind 0): one button a source, its name and version; choosing one replaces
 * that entry (MainActivity.resolveImport "replace"), unless the pending version is lower, which
 * the row says instead (MutableSource.conflictMessage). The first row takes the focus requester.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import tv.prism.MainActivity;

public final class ExistingSourceList implements Callback2 {
    public final MutableSource pending;
    public final MainActivity activity;
    public final PluginInfo existing;
    public final PrismColors colors;
    public final List installed;
    public final Callback3 focus;
    public final String selectedId;

    public ExistingSourceList(MutableSource pending, MainActivity activity, PluginInfo existing, PrismColors colors,
                              List installed, Callback3 focus, String selectedId) {
        this.pending = pending;
        this.activity = activity;
        this.existing = existing;
        this.colors = colors;
        this.installed = installed;
        this.focus = focus;
        this.selectedId = selectedId;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        for (int i = 0; i < installed.size(); i++) {
            PluginInfo target = (PluginInfo) installed.get(i);
            composer.startReplaceGroup(i);
            String refusal = pending.conflictMessage(target);
            String label = target.getDisplayName() + " " + target.metadata.optString("version");
            Modifier modifier = i == 0 ? FocusChecks.themed(Modifier.INSTANCE, focus) : Modifier.INSTANCE;
            AuraUi.button(label, (Action) () -> {
                if (!activity.isClosing()) {
                    activity.resolveImport(pending.item.id, "replace", target.id);
                }
                return Unit.INSTANCE;
            }, modifier);
            if (refusal != null) {
                TextComposable.text(refusal, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
