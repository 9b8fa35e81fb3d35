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
    /** The MV screen's: top start (o), top centre (p), bottom centre (v), centred vertically (B). */
    public static final Object o = Alignments.topStart;
    public static final Object p = Alignments.ALIGN_TOP_CENTER;
    public static final Object v = Alignments.bottomCenter;
    public static final Object B = Alignments.centerVertically;

    private q7() {
    }
}
