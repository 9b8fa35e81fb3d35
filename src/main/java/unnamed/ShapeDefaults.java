/*
 * Holds two shared f91 specs, built once at class load from SmallSpecDefault and LargeSpecDefault.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final f91 SMALL_SPEC;

    public static final f91 LARGE_SPEC;

    static {
        SMALL_SPEC = (new f91(SmallSpecDefault.INSTANCE));
        LARGE_SPEC = (new f91(LargeSpecDefault.INSTANCE));
    }
}
