/*
 * Stand-in for the UI toolkit's mutable int state: one int that screens and coroutines count
 * attempts, requests and interactions in. It is the int state MutableIntValue under a longer name, and callers
 * name the accessors their own way (get/set, getCount/setCount, getIntValue/setIntValue, getInt/
 * setInt, getIndex, current); all of them read and write the one value.
 */
package unnamed;

public class AttemptCounter extends MutableIntValue {
    public AttemptCounter(int initial) {
        super(initial);
    }

    public int get() { return g(); }

    public void set(int v) { h(v); }

    public int getCount() { return g(); }

    public int count() { return g(); }

    public void setCount(int v) { h(v); }

    public int getInt() { return g(); }

    public void setInt(int v) { h(v); }

    public int getIndex() { return g(); }

    public int current() { return g(); }

    public int getValue() { return g(); }

    public void setValue(int v) { h(v); }

    @Override
    public String toString() { return "AttemptCounter(" + value + ")"; }
}
