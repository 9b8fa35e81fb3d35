/*
 * The app's one image loader (MediaHelper.getImageLoader), built by ImageLoaderBuilder: it holds
 * the request defaults and options, and the memory cache, the disk cache (state) and the HTTP
 * client, each built on first use.
 */
package unnamed;

import android.content.Context;

public final class ImageLoader {
    public final Context context;
    public final RequestDefaults defaults;
    public final UpdateScope memoryCache;
    /** The disk cache (an ImageLoaderState). */
    public final UpdateScope state;
    public final UpdateScope callFactory;
    public final LoaderOptions options;

    public ImageLoader(Context context, RequestDefaults defaults, UpdateScope memoryCache, UpdateScope state,
                       UpdateScope callFactory, LoaderOptions options) {
        this.context = context;
        this.defaults = defaults;
        this.memoryCache = memoryCache;
        this.state = state;
        this.callFactory = callFactory;
        this.options = options;
    }
}
