/*
 * Assigns three callbacks to a FocusNeighbors, with useFirst choosing one slot. Mode 0 picks
 * primary or secondary for the first slot and puts fallback second. Mode 1 always puts primary
 * first and picks secondary or fallback for the second slot. last always fills the third slot.
 */
package unnamed;

import kotlin.Unit;

public final class ConfigApplier implements ComposableFunction {
    public final int mode;
    public final Callback3 primary;
    public final boolean useFirst;
    public final Callback3 secondary;
    public final Callback3 fallback;
    public final Callback3 last;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Callback3 last = this.last;
        Callback3 fallback = this.fallback;
        Callback3 secondary = this.secondary;
        boolean useFirst = this.useFirst;
        Callback3 primary = this.primary;
        FocusNeighbors target = (FocusNeighbors) obj;
        switch (this.mode) {
            case 0:
                target.setFirst(useFirst ? primary : secondary);
                target.setSecond(fallback);
                target.setThird(last);
                break;
            default:
                target.setFirst(primary);
                target.setSecond(useFirst ? secondary : fallback);
                target.setThird(last);
                break;
        }
        return unit;
    }

    /**
     * The overloads differ only in parameter order: Callback3 first gives mode 1, and boolean
     * first gives mode 0. Swapping the leading arguments therefore changes which slot useFirst
     * controls.
     */
    public ConfigApplier(Callback3 primary, boolean useFirst, Callback3 secondary, Callback3 fallback, Callback3 last) {
        this.mode = 1;
        this.primary = primary;
        this.useFirst = useFirst;
        this.secondary = secondary;
        this.fallback = fallback;
        this.last = last;
    }

    public ConfigApplier(boolean useFirst, Callback3 primary, Callback3 secondary, Callback3 fallback, Callback3 last) {
        this.mode = 0;
        this.useFirst = useFirst;
        this.primary = primary;
        this.secondary = secondary;
        this.fallback = fallback;
        this.last = last;
    }
}
