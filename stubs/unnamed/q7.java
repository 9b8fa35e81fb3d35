/*
 * Stand-in for the UI toolkit's alignments under their short names (see Alignments): the top (x)
 * and centre (y, as the centre alignment) of a row, the start of a column (A), the top start of a box (s).
 */
package unnamed;

public final class q7 {
    public static final Object x = Alignments.alignTop;
    public static final Alignment y = Alignments.ALIGN_CENTER;
    public static final Object A = Alignments.start;
    public static final Object s = Alignments.topStart;

    private q7() {
    }
}
