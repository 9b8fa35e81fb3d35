/*
 * Reads an image addressed by a Uri, by kind: 0 an asset (file:///android_asset/...), 1 a content
 * Uri, 2 an android.resource Uri (both through the content resolver); the bytes come through the
 * body (SourceWrapper).
 */
package unnamed;

import okio.Okio;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class UriFetcher implements DataFetcher {
    public final Uri uri;
    public final ImageOptions options;
    public final int kind;

    public UriFetcher(Uri uri, ImageOptions options, int kind) {
        this.uri = uri;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public FetchResult fetch() throws IOException {
        Context context = options.context;
        InputStream in;
        if (kind == 0) {
            List<String> segments = uri.getPathSegments();
            in = context.getAssets().open(String.join("/", segments.subList(1, segments.size())));
        } else {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
        }
        try (SourceWrapper body = new SourceWrapper(Okio.buffer(Okio.source(in)), null)) {
            return new FetchResult(body.getSource().readByteArray(), null, CacheStrategy.DISK);
        }
    }
}
