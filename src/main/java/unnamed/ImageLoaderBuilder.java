/*
 * Gathers what an ImageLoader is made of: request defaults, options, and the lazily built memory
 * cache, disk cache and HTTP client. A piece left unset gets its default in build.
 */
package unnamed;

import android.content.Context;

public final class ImageLoaderBuilder {
    public final Context context;
    public RequestDefaults defaults;
    public LoaderOptions options;
    public UpdateScope memoryScope;
    public UpdateScope diskScope;
    public UpdateScope cachingScope;

    public ImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.defaults = new RequestDefaults();
        this.options = new LoaderOptions();
    }

    public final ImageLoader build() {
        UpdateScope memory = memoryScope != null ? memoryScope : new UpdateScope(new CacheProvider(this, 0));
        UpdateScope disk = diskScope != null ? diskScope : new UpdateScope(new CacheProvider(this, 1));
        UpdateScope http = cachingScope != null ? cachingScope : new UpdateScope(new ScrollState2(1));
        return new ImageLoader(context, defaults, memory, disk, http, options);
    }
}
