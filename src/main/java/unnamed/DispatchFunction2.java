/*
 * Re-invocation block shared by five composable calls. When the block runs, branchIndex picks
 * which call receives the captured modifier, callback and changed bits.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchFunction2 implements SuspendFunction {
    public final int branchIndex;
    public final int changedBits;
    public final Modifier modifierRef;
    public final ComposableLambda2 callbackRef;

    /**
     * Arguments arrive as modifier, callback, changed, branch, which is not the field order.
     */
    public DispatchFunction2(Modifier modifier, ComposableLambda2 callback, int changed, int branch) {
        this.branchIndex = branch;
        this.modifierRef = modifier;
        this.callbackRef = callback;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branchIndex;
        Unit unit = Unit.INSTANCE;
        int changed = this.changedBits;
        ComposableLambda2 callback = this.callbackRef;
        Modifier modifier = this.modifierRef;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Branches 0 to 3 each select one specific call; any other value, including a negative
        // one, goes to Closeables.closeQuietly. Every branch first sets bit 0 of changedBits (4
        // becomes 5) and passes the result through Composer.updateChangedFlags.
        switch (branch) {
            case 0:
                NodeTraversal.traverseEdges(modifier, callback, composer, Composer.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                NodeTraversal.traverseNodes(modifier, callback, composer, Composer.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                Traversals.traverseAll(modifier, callback, composer, Composer.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                Closeables.useClosing(modifier, callback, composer, Composer.updateChangedFlags(changed | 1));
                return unit;
            default:
                Closeables.closeQuietly(modifier, callback, composer, Composer.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
