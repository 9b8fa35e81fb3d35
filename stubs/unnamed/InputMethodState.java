/*
 * Stand-in for the Kotlin runtime's pair: two values made together and read back. Callers name
 * the two halves their own way: first is also key, name, label, text, n and x; second is also
 * value, info, json, o and y.
 */
package unnamed;

import java.util.Objects;

public final class InputMethodState {
    public final Object first, key, name, label, text, n, x, primary;
    public final Object second, value, info, json, o, y, secondary;

    public InputMethodState(Object first, Object second) {
        this.first = this.key = this.name = this.label = this.text = this.n = this.x = this.primary = first;
        this.second = this.value = this.info = this.json = this.o = this.y = this.secondary = second;
    }

    public Object getFirst() { return first; }

    public Object getSecond() { return second; }

    public Object component1() { return first; }

    public Object component2() { return second; }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InputMethodState)) return false;
        InputMethodState p = (InputMethodState) other;
        return Objects.equals(first, p.first) && Objects.equals(second, p.second);
    }

    @Override
    public int hashCode() { return Objects.hashCode(first) * 31 + Objects.hashCode(second); }

    @Override
    public String toString() { return "(" + first + ", " + second + ")"; }
}
