/*
 * PlaybackService's media source factory: builds the source of each queue item from the data
 * source of its URI's kind, one DataSourceHandle a kind, kept in dataSources until the service
 * closes them. Items under /android_asset/ or with the asset scheme are read from the app's
 * assets; the rest by URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;

public final class StreamSourceFactory implements ChainableBuilder {
    public final Context context;
    public final LinkedHashMap<String, DataSourceHandle> dataSources = new LinkedHashMap<>();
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
        DataSourceHandle handle;
        synchronized (dataSources) {
            handle = dataSources.get(kind);
            if (handle == null) {
                handle = new DataSourceHandle(context, kind);
                dataSources.put(kind, handle);
            }
        }
        DataSourceHandle chosen = handle;
        return new PlayableSource() {
            @Override
            public ItemInfo item() {
                return item;
            }

            @Override
            public DataSource3 newDataSource() {
                return chosen.newSource();
            }
        };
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
