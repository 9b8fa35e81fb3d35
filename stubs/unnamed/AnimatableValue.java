/*
 * Stand-in for the UI toolkit's mutable int state as the library, settings and player screens
 * use it: a page index, a selected index, a status. getValue, getInt and setValue all act on the
 * one int.
 */
package unnamed;

public class AnimatableValue {
    public volatile int value;

    public AnimatableValue(int initial) { this.value = initial; }

    public int getValue() { StateObservers.read(this); return value; }

    public int getInt() { return getValue(); }

    public int getIntValue() { return getValue(); }

    public void setValue(int v) { value = v; StateObservers.written(this); }

    public void setIntValue(int v) { setValue(v); }

    /** The short names (g reads, h writes) the MV screen calls the int state by (MutableIntValue). */
    public int g() { StateObservers.read(this); return value; }

    public void h(int v) { value = v; StateObservers.written(this); }
}
