/*
 * Stand-in for the UI toolkit's mutable long state: g reads the long, h
 * writes it (the MV player's position and duration states). Read as a state (getValue) it is the
 * long boxed, as the MV controls row reads it (its ValueState).
 */
package unnamed;

public class MutableLongValue extends NumberState implements ValueState<Long> {
    public volatile long value;

    public MutableLongValue(long initial) { this.value = initial; }

    @Override
    public long g() { StateObservers.read(this); return value; }

    @Override
    public void h(long v) { value = v; StateObservers.written(this); }

    /** g under the name the MV screen's key handler reads it by. */
    public long get() { return g(); }

    /** g under the name the MV progress bar's semantics (MvPlaybackProgressBlock) read it by. */
    public long getLong() { return g(); }

    @Override
    public Long getValue() { return g(); }
}
