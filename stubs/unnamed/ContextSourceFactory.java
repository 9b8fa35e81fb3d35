/*
 * Stand-in for the media engine's default media source factory: builds each item's source from
 * the app's context (assets through AssetDataSource) and an upstream factory for everything else.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class ContextSourceFactory implements ChainableBuilder {
    public final Context context;
    public final ContextProvider upstream;

    public ContextSourceFactory(Context context, ContextProvider upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public PlayableSource build(ItemInfo item) {
        return new PlayableSource() {
            @Override
            public ItemInfo item() {
                return item;
            }

            @Override
            public DataSource3 newDataSource() {
                Uri uri = item.source.uri;
                String path = uri.getPath();
                if ("asset".equals(uri.getScheme()) || (path != null && path.startsWith("/android_asset/"))) {
                    return new AssetDataSource(context);
                }
                // Every scheme except http and https gets a UriDataSource here. The media engine's
                // DefaultDataSource instead gives rtmp, udp and data their own sources and sends
                // unknown schemes upstream.
                if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                    return new UriDataSource(context);
                }
                return (DataSource3) upstream.createSession();
            }
        };
    }

    @Override public ChainableBuilder setStyle(StyleOption style) { return this; }
    @Override public ChainableBuilder setListener(SpanOwner listener) { return this; }
    @Override public ChainableBuilder setCount(int count) { return this; }
    @Override public ChainableBuilder setEnabled(boolean enabled) { return this; }
}
