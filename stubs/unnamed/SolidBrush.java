/*
 * Stand-in for the UI toolkit's solid-colour brush: paints one colour (a packed Color2) everywhere.
 */
package unnamed;

public final class SolidBrush extends Brush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
