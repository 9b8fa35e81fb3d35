/*
 * Supplies one of two objects from an ImageLoaderBuilder's context. Kind 0 builds a new ContextFactory
 * product (the memory cache) on every call. Any other kind returns one process-wide disk cache
 * (ImageLoaderState) held in ImageCaches.sharedHelper. That instance is created lazily while holding
 * ImageCaches.LOCK, so concurrent first calls build it only once.
 */
package unnamed;

import okio.Path;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okio.FileSystem;
import okio.Path;

public final class CacheProvider implements Action {
    public final int kind;
    public final ImageLoaderBuilder owner;

    public CacheProvider(ImageLoaderBuilder httpRequest, int kind) {
        this.kind = kind;
        this.owner = httpRequest;
    }

    @Override
    public final Object invoke() {
        ImageLoaderBuilder httpRequest = this.owner;
        switch (this.kind) {
            case 0:
                return new ContextFactory((Context) httpRequest.context).create();
            default:
                Object lock = ImageCaches.LOCK;
                Context context = (Context) httpRequest.context;
                ImageLoaderState cache;
                synchronized (lock) {
                    cache = ImageCaches.sharedHelper;
                    if (cache == null) {
                        long maxSize;
                        FileSystem loader = FileSystem.SYSTEM;
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        File cacheDir = context.getCacheDir();
                        // A missing cache directory throws before anything is stored, so the next
                        // call tries again.
                        if (cacheDir != null) {
                            cacheDir.mkdirs();
                            File directory = FilesKt.resolve(cacheDir, "image_cache");
                            String separator = Path.DIRECTORY_SEPARATOR;
                            Path path = Path.get(directory);
                            double d = 0.02;
                            // 2% of the volume holding the cache, kept between 10 MiB and 250 MiB.
                            if (d > 0.0) {
                                try {
                                    File cacheFile = path.toFile();
                                    cacheFile.mkdir();
                                    StatFs statFs = new StatFs(cacheFile.getAbsolutePath());
                                    // Example: on a 64 GiB volume, 2% is about 1.3 GiB. That is
                                    // passed to coerceIn with bounds 10485760 and 262144000, so the
                                    // upper bound applies.
                                    maxSize = RangesKt.coerceIn((long) (d * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760, 262144000);
                                } catch (Exception e) {
                                    // If the directory cannot be created or StatFs cannot query
                                    // it, the 10 MiB lower bound is used instead of failing.
                                    maxSize = 10485760;
                                }
                            } else {
                                maxSize = 0;
                            }
                            cache = new ImageLoaderState(maxSize, dispatcher, loader, path);
                            ImageCaches.sharedHelper = cache;
                        } else {
                            throw new IllegalStateException("cacheDir == null");
                        }
                    }
                }
                return cache;
        }
    }
}
