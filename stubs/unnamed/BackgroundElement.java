/*
 * Stand-in for the UI toolkit's background modifier element: the colour (packed Color2) or brush
 * a node's area is filled with, in a shape (null for a rectangle). The toolkit stand-in draws
 * nothing, so the element only keeps what it was given.
 */
package unnamed;

import java.util.Objects;

public final class BackgroundElement implements Modifier {
    public final long color;
    public final Brush brush;
    public final Object shape;

    public BackgroundElement(long color, Brush brush, Object shape) {
        this.color = color;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BackgroundElement && ((BackgroundElement) other).color == color
            && Objects.equals(((BackgroundElement) other).brush, brush) && Objects.equals(((BackgroundElement) other).shape, shape);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, brush, shape);
    }
}
