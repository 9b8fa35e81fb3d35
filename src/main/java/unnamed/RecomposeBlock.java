/*
 * Re-invocation block that calls DisplayComponents.QuietBackButton again with the scope, enabled flag,
 * colors and label captured when it was built.
 */
package unnamed;

import kotlin.Unit;

public final class RecomposeBlock implements SuspendFunction {
    public final Action scope;
    public final int changedBits;
    public final int flags;
    public final Modifier colors;
    public final boolean enabled;
    public final String label;

    public RecomposeBlock(Action scope, boolean enabled, Modifier colors, String label, int flags, int changedBits) {
        this.scope = scope;
        this.enabled = enabled;
        this.colors = colors;
        this.label = label;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 of flags before Ints.updateChangedFlags, and passes the changedBits field
        // unchanged as the last argument. The incoming changedArg is only cast and null-checked;
        // its value is not used.
        int changedBits = Composer.updateChangedFlags(this.flags | 1);
        DisplayComponents.QuietBackButton(this.scope, this.enabled, this.colors, this.label, composer, changedBits, this.changedBits);
        return Unit.INSTANCE;
    }
}
