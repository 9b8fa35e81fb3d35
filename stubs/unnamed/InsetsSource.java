/*
 * Stand-in for the UI toolkit's window insets as a source of four edges in pixels: left and right
 * depend on the layout direction, top and bottom do not.
 */
package unnamed;

public interface InsetsSource {
    int leftInset(Density density, LayoutDirection layoutDirection);

    int rightInset(Density density, LayoutDirection layoutDirection);

    int topInset(Density density);

    int bottomInset(Density density);
}
