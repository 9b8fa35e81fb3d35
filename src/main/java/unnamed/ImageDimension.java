/*
 * One dimension of an image size (Size.width, Size.height): a number of pixels (Pixels) or no
 * bound (UndefinedDimension.y).
 */
package unnamed;

public abstract class ImageDimension {
    /** A bound of px pixels. */
    public static final class Pixels extends ImageDimension {
        public final int px;

        public Pixels(int px) {
            this.px = px;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Pixels && ((Pixels) other).px == px;
        }

        @Override
        public int hashCode() {
            return px;
        }

        @Override
        public String toString() {
            return String.valueOf(px);
        }
    }
}
