/*
 * Stand-in for the UI toolkit's mutable long state under the name the MV screen's player effect
 * (SettingsScreenFactory) gives it: the long state MutableLongValue is one (g reads, h writes).
 */
package unnamed;

public abstract class NumberState {
    public abstract long g();

    public abstract void h(long value);
}
