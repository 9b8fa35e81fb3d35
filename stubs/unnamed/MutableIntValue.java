/*
 * Stand-in for the UI toolkit's mutable int state: g reads the int, h writes
 * it (the MV player's counters and the media-key handler's tap and skip counters). It is the int
 * state AnimatableValue under another name, so the MV screen's parts that name it AnimatableValue
 * share its counters.
 */
package unnamed;

public class MutableIntValue extends AnimatableValue {
    public MutableIntValue(int initial) { super(initial); }

    public int g() { StateObservers.read(this); return value; }

    public void h(int v) { value = v; StateObservers.written(this); }

    public int getIntValue() { return g(); }

    public void setIntValue(int v) { h(v); }
}
