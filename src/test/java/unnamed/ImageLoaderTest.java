/*
 * Checks the app's image loader against a local HttpServer that serves a 64 x 32 red PNG at
 * /cover.png and counts requests in hits. A request sized 16 comes back as 32 x 16. Repeat loads
 * report where each result came from: network first, then the memory cache, then the disk cache
 * after memory is trimmed or with a new loader from buildAppGraph. Only evicting the cache entries
 * sends the next load back to the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.prism.PrismApplication;

/** Covers load through the app's image loader: sampled to the asked size, then served from its caches. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private String url;

    @Before
    public void serveACover() throws Exception {
        Bitmap cover = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cover.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port; url is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * runBlocking hands its continuation to the suspending execute, so the result is awaited on
     * the test thread.
     */
    private static ImageResult load(ImageLoader loader, ImageRequest request) throws Exception {
        return (ImageResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.execute(request, (Continuation) continuation));
    }

    @Test
    public void aCoverIsSampledThenServedFromMemoryAndDisk() throws Exception {
        PrismApplication app = (PrismApplication) RuntimeEnvironment.getApplication();
        ImageLoader loader = app.buildAppGraph();
        LoadRequestBuilder builder = new LoadRequestBuilder(app);
        builder.data = url;
        builder.size(16);
        ImageRequest request = builder.build();

        ImageSuccess first = (ImageSuccess) load(loader, request);
        Bitmap bitmap = ((BitmapDrawable) first.drawable).getBitmap();
        // The 64 x 32 cover comes back scaled by one half, with the 16 asked for as its height.
        assertEquals(32, bitmap.getWidth());
        assertEquals(16, bitmap.getHeight());
        assertEquals(CacheStrategy.NETWORK, first.source);

        assertEquals(CacheStrategy.MEMORY_CACHE, ((ImageSuccess) load(loader, request)).source);
        // Memory pressure, told to the application, empties the loader's memory cache: the next load
        // of the cover comes from the disk cache.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertEquals(CacheStrategy.DISK, ((ImageSuccess) load(loader, request)).source);
        // A new loader has an empty memory cache but finds the cover in the disk cache.
        ImageSuccess fromDisk = (ImageSuccess) load(app.buildAppGraph(), request);
        assertEquals(CacheStrategy.DISK, fromDisk.source);
        // hits is still 1, so only the first load reached the server.
        assertEquals(1, hits.get());

        // Clearing the cache (as the cache job does) evicts every entry: the cover is fetched again.
        ImageCache cache = ((ImageLoaderState) loader.state.getValue()).cache;
        // Walks an array copy of the entries, not the live map, while evicting each one.
        for (CacheEntry entry : cache.entries.values().toArray(new CacheEntry[0])) {
            cache.evict(entry);
        }
        assertEquals(CacheStrategy.NETWORK, ((ImageSuccess) load(app.buildAppGraph(), request)).source);
        assertEquals(2, hits.get());
    }

    @Test
    public void aLocalCoverFileIsReadThroughItsFetcher() throws Exception {
        PrismApplication app = (PrismApplication) RuntimeEnvironment.getApplication();
        Bitmap cover = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        java.io.File file = new java.io.File(app.getCacheDir(), "local.png");
        try (OutputStream out = new java.io.FileOutputStream(file)) {
            cover.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LoadRequestBuilder builder = new LoadRequestBuilder(app);
        builder.data = "file://" + file.getAbsolutePath();
        ImageSuccess loaded = (ImageSuccess) load(app.buildAppGraph(), builder.build());
        assertEquals(CacheStrategy.DISK, loaded.source);
        assertEquals(20, ((BitmapDrawable) loaded.drawable).getBitmap().getWidth());
    }

    @Test
    public void aMissingCoverIsAnError() throws Exception {
        PrismApplication app = (PrismApplication) RuntimeEnvironment.getApplication();
        LoadRequestBuilder builder = new LoadRequestBuilder(app);
        // The server has no context for none.png, so it answers 404 and the loader returns an
        // ImageError.
        builder.data = url.replace("cover.png", "none.png");
        assertTrue(load(app.buildAppGraph(), builder.build()) instanceof ImageError);
    }
}
