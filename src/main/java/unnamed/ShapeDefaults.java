/*
 * Holds two shared HorizontalAlignmentLine specs, built once at class load from SmallSpecDefault and LargeSpecDefault.
 * RECTANGLE is the plain rectangle shape.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final HorizontalAlignmentLine SMALL_SPEC;

    public static final HorizontalAlignmentLine LARGE_SPEC;

    /** The rectangle shape (no rounded corners) that backgrounds and clips are drawn in. */
    public static final Shape RECTANGLE = new Shape() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    static {
        SMALL_SPEC = (new HorizontalAlignmentLine(SmallSpecDefault.INSTANCE));
        LARGE_SPEC = (new HorizontalAlignmentLine(LargeSpecDefault.INSTANCE));
    }
}
