/*
 * Stand-in for the toolkit's read of a boolean state under its short name: the state's value.
 */
package unnamed;

public final class go3 {
    private go3() {
    }

    public static boolean h(ReadOnlyState state) {
        return (Boolean) state.getValue();
    }
}
