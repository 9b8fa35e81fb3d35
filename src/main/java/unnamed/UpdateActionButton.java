/*
 * Stores the arguments of one AuraUi.labeledButton call and replays them when invoked with a
 * composer, so the same button can be drawn again with the same text, click action, modifier,
 * enabled flag, label and width.
 */
package unnamed;

import kotlin.Unit;

public final class UpdateActionButton implements Callback2 {
    public final String text;

    public final Action4 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final String label;

    public final float width;

    public final int changed;

    public final int defaultFlags;

    public UpdateActionButton(String text, Action4 onClick, Modifier modifier, boolean enabled, String label, float width, int changed, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.width = width;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = this.changed;

        // Bit 0 is forced on in the stored flags before ChangedFlags.update, and defaultFlags pass
        // through unchanged; changedObj is ignored.
        AuraUi.button(this.text, this.onClick, this.modifier, this.enabled, this.label, this.width, composer, Composer.updateChangedFlags(flags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
