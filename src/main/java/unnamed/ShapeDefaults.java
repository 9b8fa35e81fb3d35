/*
 * Holds two shared f91 specs, built once at class load from SmallSpecDefault and LargeSpecDefault.
 * RECTANGLE is the plain rectangle shape.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final f91 SMALL_SPEC;

    public static final f91 LARGE_SPEC;

    /** The rectangle shape (no rounded corners) that backgrounds and clips are drawn in. */
    public static final Shape RECTANGLE = new Shape() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    static {
        SMALL_SPEC = (new f91(SmallSpecDefault.INSTANCE));
        LARGE_SPEC = (new f91(LargeSpecDefault.INSTANCE));
    }
}
