/*
 * Holds an immutable pair of al4 dimensions with value equality, and DEFAULT uses oh0.y for both
 * width and height.
 */
package unnamed;

public final class Size {

    public static final Size DEFAULT;
    public final al4 width;
    public final al4 height;

    static {
        oh0 dimension = oh0.y;
        DEFAULT = new Size(dimension, dimension);
    }

    public Size(al4 width, al4 height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        return this.width.equals(size.width) && this.height.equals(size.height);
    }

    @Override
    public final int hashCode() {
        // Weights width by 31, so widths and heights that swap give different hashes. For example,
        // width hash 2 and height hash 5 give 67, and the swap gives 157.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
