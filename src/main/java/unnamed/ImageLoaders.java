/*
 * The app's image loader for any context: made once, by PrismApplication.buildAppGraph (or a
 * plain ImageLoaderBuilder when the application is not the app's own), and shared from then on.
 */
package unnamed;

import android.content.Context;

import tv.prism.PrismApplication;

public final class ImageLoaders {
    private static volatile ImageLoader loader;

    private ImageLoaders() {
    }

    public static ImageLoader loaderFor(Context context) {
        ImageLoader current = loader;
        if (current != null) {
            return current;
        }
        synchronized (ImageLoaders.class) {
            if (loader == null) {
                Context app = context.getApplicationContext();
                loader = app instanceof PrismApplication
                        ? ((PrismApplication) app).buildAppGraph()
                        : new ImageLoaderBuilder(context).build();
            }
            return loader;
        }
    }
}
