/*
 * Stand-in for the UI toolkit's Box under its short name: an empty box with a modifier (a) and the
 * box measure policy for an alignment (d; see BoxLayout).
 */
package unnamed;

public final class ir {
    private ir() {
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        Emit.node(modifier, null);
    }

    public static MeasurePolicy d(Object alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}
