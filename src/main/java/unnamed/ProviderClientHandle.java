/*
 * Acquires an unstable content provider client for a uri at construction and frees it in release.
 * Both kinds acquire the client the same way and differ only in how they free it. Kind 0 calls
 * release, while other kinds prefer close, use shutdown for executors, and fall back to release
 * last.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ExecutorService;

/**
 * Holds an unstable content provider client and releases it.
 */
public final class ProviderClientHandle {
    public final int kind;
    public final ContentProviderClient client;


    public ProviderClientHandle(Context context, Uri url, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                // acquireUnstableContentProviderClient returns null when no provider matches the
                // uri, so client may be null.
                this.client = context.getContentResolver().acquireUnstableContentProviderClient(url);
                break;
            default:
                this.client = context.getContentResolver().acquireUnstableContentProviderClient(url);
                break;
        }
    }

    /**
     * Releases the client; kinds other than 0 close it when it is closeable.
     */
    public final void release() throws Exception {
        int i = this.kind;
        ContentProviderClient it = this.client;
        switch (i) {
            case 0:
                // A null client is skipped by both paths.
                if (it != null) {
                    it.release();
                }
                return;
            default:
                if (it != null) {
                    if (it instanceof AutoCloseable) {
                        ((AutoCloseable) it).close();
                    } else if (it instanceof ExecutorService) {
                        ExecutorUtils.shutdown(((ExecutorService) it));
                    } else {
                        it.release();
                    }
                }
        }
        return;
    }
}
