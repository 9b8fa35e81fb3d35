/*
 * Stand-in for the UI toolkit's mutable long state as screens pass it around: a seek target, a
 * timestamp, a clock's maximum. set, setTimestamp and setLongValue write the one value;
 * maxValue and getLongValue read it. isActive tells whether it holds a value at all (it starts at
 * Long.MIN_VALUE when made empty).
 */
package unnamed;

public class DataSource extends MutableLongState {
    public DataSource(long initial) { super(initial); }

    public DataSource() { this(Long.MIN_VALUE); }

    public void set(long v) { setLongValue(v); }

    public void setTimestamp(long v) { setLongValue(v); }

    public long maxValue() { return getLongValue(); }

    public boolean isActive() { return getLongValue() != Long.MIN_VALUE; }
}
