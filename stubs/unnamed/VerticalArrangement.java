/*
 * Stand-in (see Composer): how a column places its children along its height.
 */
package unnamed;

public interface VerticalArrangement {
    float getSpacing();

    void arrange(int totalSize, LayoutDirectionProvider density, int[] sizes, int[] outPositions);
}
