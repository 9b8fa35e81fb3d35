/*
 * Stand-in for the UI toolkit's mutable int state: one int that screens and coroutines count
 * attempts, requests and interactions in. Each caller names the accessors its own way (get/set,
 * getCount/setCount, getIntValue/setIntValue, current), and all of them read and write the one
 * value. Writes notify the toolkit's state observers.
 */
package unnamed;

public class AttemptCounter {
    public volatile int value;

    public AttemptCounter(int initial) {
        this.value = initial;
    }

    public int get() { StateObservers.read(this); return value; }

    public void set(int v) { value = v; StateObservers.written(this); }

    public int getCount() { return get(); }

    public int count() { return get(); }

    public void setCount(int v) { set(v); }

    public int getIntValue() { return get(); }

    public void setIntValue(int v) { set(v); }

    public int current() { return get(); }

    public int getValue() { return get(); }

    public void setValue(int v) { set(v); }

    @Override
    public String toString() { return "AttemptCounter(" + value + ")"; }
}
