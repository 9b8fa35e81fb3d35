/*
 * Stand-in for the UI toolkit's input mode (see Composer): 1 touch, 2 keyboard (a TV's remote is a
 * keyboard), as the input-mode manager (SizeHolder) keeps it.
 */
package unnamed;

public final class SizeState {
    public final int size;

    public SizeState(int size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SizeState && ((SizeState) o).size == size;
    }

    @Override
    public int hashCode() {
        return size;
    }

    @Override
    public String toString() {
        return size == 1 ? "Touch" : size == 2 ? "Keyboard" : "Error";
    }
}
