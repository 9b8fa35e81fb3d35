/*
 * Stand-in for the UI toolkit's mutable long state: the player's position, buffered position and
 * duration as the polling coroutines write them and the screens read them.
 */
package unnamed;

public class MutableLongState {
    public volatile long value;

    public MutableLongState(long initial) { this.value = initial; }

    public long getLongValue() { StateObservers.read(this); return value; }

    public void setLongValue(long v) { value = v; StateObservers.written(this); }

    public Long getValue() { return getLongValue(); }

    public void setValue(Long v) { setLongValue(v == null ? 0L : v); }
}
