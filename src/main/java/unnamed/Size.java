/*
 * Holds an immutable pair of ImageDimension values with value equality, and DEFAULT uses
 * UndefinedDimension.y for both width and height.
 */
package unnamed;

public final class Size {

    public static final Size DEFAULT;
    public final ImageDimension width;
    public final ImageDimension height;

    static {
        UndefinedDimension dimension = UndefinedDimension.y;
        DEFAULT = new Size(dimension, dimension);
    }

    public Size(ImageDimension width, ImageDimension height) {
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
