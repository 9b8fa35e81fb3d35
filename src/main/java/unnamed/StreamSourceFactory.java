/*
 * PlaybackService's media source factory: builds the source of each queue item from the data
 * source of its URI's kind, one DataSourceHandle a kind, kept in dataSources until the service
 * closes them, each behind that kind's progressive source factory (ExoMediaSourceFactory). Items
 * under /android_asset/ or with the asset scheme are read from the app's assets; the rest by URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;

public final class StreamSourceFactory implements ChainableBuilder {
    public final Context context;
    public final LinkedHashMap<String, DataSourceHandle> dataSources = new LinkedHashMap<>();
    public final LinkedHashMap<String, ExoMediaSourceFactory> factories = new LinkedHashMap<>();
    public StyleOption style;
    public SpanOwner listener;

    public StreamSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public PlayableSource build(ItemInfo item) {
        Uri uri = item.source.uri;
        String path = uri.getPath();
        String kind = "asset".equals(uri.getScheme()) || (path != null && path.startsWith("/android_asset/")) ? "asset"
                : String.valueOf(uri.getScheme());
        ExoMediaSourceFactory factory;
        synchronized (dataSources) {
            factory = factories.get(kind);
            if (factory == null) {
                DataSourceHandle handle = new DataSourceHandle(context, kind);
                dataSources.put(kind, handle);
                factory = new ExoMediaSourceFactory(handle, new ExtractorSource());
                factories.put(kind, factory);
            }
        }
        return factory.build(item);
    }

    @Override
    public ChainableBuilder setStyle(StyleOption style) {
        this.style = style;
        return this;
    }

    @Override
    public ChainableBuilder setListener(SpanOwner listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public ChainableBuilder setCount(int count) {
        return this;
    }

    @Override
    public ChainableBuilder setEnabled(boolean enabled) {
        return this;
    }
}
