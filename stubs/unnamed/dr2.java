/*
 * Stand-in for the UI toolkit's mutable int state under its short name: g reads the int, h writes
 * it (the MV player's counters and the media-key handler's tap and skip counters).
 */
package unnamed;

public class dr2 {
    public volatile int value;

    public dr2(int initial) { this.value = initial; }

    public int g() { StateObservers.read(this); return value; }

    public void h(int v) { value = v; StateObservers.written(this); }

    public int getIntValue() { return g(); }

    public void setIntValue(int v) { h(v); }
}
