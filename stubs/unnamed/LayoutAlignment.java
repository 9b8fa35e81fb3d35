/*
 * Stand-in for the toolkit's box alignment under the name PlayerContentLambda uses: a box's
 * content starts at its top start (the stand-in lays nothing out).
 */
package unnamed;

public final class LayoutAlignment {
    public static final Alignment defaultAlignment = Alignments.ALIGN_TOP_START;

    private LayoutAlignment() {
    }
}
