/*
 * Stand-in for the scope that the UI toolkit's Row gives its content, under its short name
 * (weights and alignments of the children; the stand-in lays nothing out).
 */
package unnamed;

public final class RowContentScope {
    public static final RowContentScope INSTANCE = new RowContentScope();

    private RowContentScope() {
    }
}
