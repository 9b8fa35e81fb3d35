/*
 * Stand-in for the UI toolkit's semantics modifier with its merge flag, under its short name (see
 * Elements.semantics).
 */
package unnamed;

public final class gy3 {
    private gy3() {
    }

    public static Modifier a(Modifier modifier, boolean mergeDescendants, Object properties) {
        return Elements.semantics(modifier, properties);
    }
}
