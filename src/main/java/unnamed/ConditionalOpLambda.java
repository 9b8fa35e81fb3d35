/*
 * Applies one of three fixed linking patterns to a FocusNeighbors receiver, using the two captured
 * Callback3 values, and always returns Unit.INSTANCE. The pattern is picked by mode and gated by
 * flag. Mode 0 links first as previous only when flag is set, and always links second as next.
 * Mode 1 does nothing unless flag is set; then it links first as start and second as next. Any
 * other mode links first as start when flag is set, and always links second as previous.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalOpLambda implements ValueCallback {
    public final int mode;
    public final boolean flag;
    public final Callback3 first;
    public final Callback3 second;

    public ConditionalOpLambda(boolean flag, Callback3 first, Callback3 second, int i) {
        this.mode = i;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object receiver) {

        switch (mode) {
            case 0: {
                FocusNeighbors forEach = (FocusNeighbors) receiver;
                Unit unit = Unit.INSTANCE;
                Callback3 second = this.second;
                Callback3 first = this.first;
                boolean z = this.flag;
                // getClass() only forces a NullPointerException on a null receiver before any link
                // call is made.
                forEach.getClass();
                if (z) {
                    forEach.setPrevious(first);
                }
                forEach.setNext(second);
                return unit;
            }

            case 1: {
                FocusNeighbors forEach = (FocusNeighbors) receiver;
                Unit unit = Unit.INSTANCE;
                Callback3 second = this.second;
                Callback3 first = this.first;
                boolean z = this.flag;
                forEach.getClass();
                if (z) {
                    forEach.setStart(first);
                    forEach.setNext(second);
                }
                return unit;
            }

            default: {
                FocusNeighbors forEach = (FocusNeighbors) receiver;
                Unit unit = Unit.INSTANCE;
                Callback3 second = this.second;
                Callback3 first = this.first;
                boolean z = this.flag;
                forEach.getClass();
                if (z) {
                    forEach.setStart(first);
                }
                forEach.setPrevious(second);
                return unit;
            }
        }
    }
}
