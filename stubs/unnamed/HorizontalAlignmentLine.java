/*
 * Stand-in for the UI toolkit's horizontal alignment line (a first or last baseline): the merger
 * says how two positions of the line met in one layout combine (the smaller for a first baseline,
 * the larger for a last one). The stand-in lays nothing out, so no position is ever reported.
 */
package unnamed;

public final class HorizontalAlignmentLine {
    public final kotlin.jvm.functions.Function2<Integer, Integer, Integer> merger;

    public HorizontalAlignmentLine(kotlin.jvm.functions.Function2<Integer, Integer, Integer> merger) {
        this.merger = merger;
    }

    /** The position two reports of this line merge to. */
    public int merge(int position1, int position2) {
        return merger.invoke(position1, position2);
    }
}
