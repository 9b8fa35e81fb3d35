/*
 * Stand-in for the UI toolkit's merger of a first baseline (see HorizontalAlignmentLine): the smaller position wins.
 */
package unnamed;

public final class SmallSpecDefault implements kotlin.jvm.functions.Function2<Integer, Integer, Integer> {
    public static final SmallSpecDefault INSTANCE = new SmallSpecDefault();

    @Override
    public Integer invoke(Integer a, Integer b) {
        return Math.min(a, b);
    }
}
