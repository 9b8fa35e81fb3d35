/*
 * Stand-in for the UI toolkit's merger of a last baseline (see HorizontalAlignmentLine): the larger position wins.
 */
package unnamed;

public final class LargeSpecDefault implements kotlin.jvm.functions.Function2<Integer, Integer, Integer> {
    public static final LargeSpecDefault INSTANCE = new LargeSpecDefault();

    @Override
    public Integer invoke(Integer a, Integer b) {
        return Math.max(a, b);
    }
}
