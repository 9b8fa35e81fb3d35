/*
 * The app's one image loader: built on first use by PrismApplication.buildAppGraph (or, for
 * another application, by an ImageLoaderBuilder over the context), then shared.
 */
package unnamed;

import android.content.Context;
import tv.prism.PrismApplication;

public final class ImageLoaders {
    /** Filled by getImageLoader under the class lock, and read first without it. */
    public static ImageLoader imageLoader;

    private ImageLoaders() {
    }

    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader loader = imageLoader;
        // The fast path reads without locking; the second read inside the block keeps two threads
        // that both saw null from each creating a loader.
        if (loader == null) {
            ImageLoader current;
            synchronized (ImageLoaders.class) {
                current = imageLoader;
                if (current == null) {
                    Context applicationContext = context.getApplicationContext();
                    PrismApplication application;
                    // A PrismApplication context supplies the loader itself; any other application
                    // context falls back to a builder over the context that was passed in.
                    if (applicationContext instanceof PrismApplication) {
                        application = (PrismApplication) applicationContext;
                    } else {
                        application = null;
                    }
                    ImageLoader created;
                    if (application != null) {
                        created = application.buildAppGraph();
                    } else {
                        created = new ImageLoaderBuilder(context).build();
                    }
                    imageLoader = created;
                    return created;
                }
            }
            // Another thread created the loader between the two reads.
            return current;
        }
        return loader;
    }

    /** Where a remote image sits in its box unless told otherwise: centred. */
    public static final Alignment defaultAlignment = Alignments.ALIGN_CENTER;

    public static ImageLoader loaderFor(Context context) {
        return getImageLoader(context);
    }
}
