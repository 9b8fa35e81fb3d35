/*
 * The image disk cache that every image loader of the app shares, created once under LOCK.
 */
package unnamed;

public final class ImageCaches {
    /** The monitor the first creation holds. */
    public static final Object LOCK = new Object();
    /** The shared disk cache; null until the first loader builds it. */
    public static ImageLoaderState sharedHelper;

    private ImageCaches() {
    }
}
