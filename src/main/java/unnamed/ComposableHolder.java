/*
 * Stores the arguments for one control composable and calls it with them when invoked. Kind 0, set
 * by the constructor that takes the flag before the modifier, calls MvPlayerKt.MoreButton (the MV
 * screen's progress dots). Kind 1 calls DisplayComponents.drawDotsIndicator. Both paths pass RecomposeScopes.k(7)
 * as flags and return Unit: each is its composable's restart.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableHolder implements Callback2 {
    public final int kind;
    public final float weight;

    public final boolean flag;
    public final Action value;
    public final Modifier modifier;

    public ComposableHolder(final Action action, final Modifier modifier2, final float n, final boolean hover, final int changed) {
        this.kind = 1;
        this.value = action;
        this.modifier = modifier2;
        this.weight = n;
        this.flag = hover;
    }

    public ComposableHolder(final Action action, final boolean hover, final Modifier modifier2, final float n, final int changed) {
        this.kind = 0;
        this.value = action;
        this.flag = hover;
        this.modifier = modifier2;
        this.weight = n;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) changed).getClass();
                int flags = RecomposeScopes.k(7);
                MvPlayerKt.MoreButton(this.weight, flags, this.value, composer, this.modifier, this.flag);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg;
                ((Integer) changed).getClass();
                int flags2 = RecomposeScopes.k(7);
                DisplayComponents.drawDotsIndicator(this.weight, flags2, this.value, composer2, this.modifier, this.flag);
                return Unit.INSTANCE;
        }
    }

}
