/*
 * The row layout's measure policy, remembered per arrangement and vertical alignment. The UI
 * toolkit stand-in lays nothing out (rows keep their children in order), so there is no policy
 * to remember and both calls give null.
 */
package unnamed;

public final class CacheHolder {
    private CacheHolder() {
    }

    public static <T> T rememberCache(Object arrangement, Object verticalAlignment, Object composer, int changed) {
        return null;
    }

    public static <T> T rowPolicy(Object arrangement, Object verticalAlignment, Object composer, int changed) {
        return null;
    }
}
