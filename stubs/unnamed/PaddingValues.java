/*
 * Stand-in for the UI toolkit's padding values: the left a(direction) and right b(direction)
 * paddings, which depend on the layout direction, and the top c() and bottom d() ones, in dp.
 */
package unnamed;

public interface PaddingValues {
    float a(LayoutDirection layoutDirection);

    float b(LayoutDirection layoutDirection);

    float c();

    float d();
}
