/*
 * Makes the application's lazily built pieces, chosen by kind: kind 0 the app-wide coroutine
 * scope (a supervisor job on the main thread), kind 1 the image memory cache (a quarter of the
 * heap), kind 2 the image disk cache (its own "image_cache" directory under the cache directory,
 * 256 MiB).
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import okio.FileSystem;
import okio.Path;

public final class AppProvider implements Action {
    public final Context context;
    public final int kind;

    public AppProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return CoroutineScopeKt.CoroutineScope(
                        SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getMain()));
            case 1:
                return new MemoryCaches(Runtime.getRuntime().maxMemory() / 4);
            default:
                return new ImageLoaderState(256L * 1024 * 1024, Dispatchers.getIO(), FileSystem.SYSTEM,
                        Path.get(new File(context.getCacheDir(), "image_cache")));
        }
    }
}
