/*
 * Stand-in (see Composer): how a row places its children along its width.
 */
package unnamed;

public interface HorizontalArrangement {
    float getSpacing();

    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
