/*
 * The app's one image loader (ImageLoaders.getImageLoader), built by ImageLoaderBuilder: it holds
 * the request defaults and options, and the memory cache, the disk cache (state) and the HTTP
 * client, each built on first use. execute loads one image request: from the memory cache, else
 * from the disk cache or the source (http(s) through the HTTP client; assets, content,
 * android.resource, files and in-memory data through FetcherFactory's fetchers), decoded no
 * larger than the asked size, and kept in the caches the request's policies allow.
 * Its system callbacks (MemoryTrimCallbacks) trim the memory cache when the system asks.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageLoader(
    @JvmField val context: Context,
    @JvmField val defaults: RequestDefaults,
    @JvmField val memoryCache: UpdateScope,
    /** The disk cache (an ImageLoaderState). */
    @JvmField val state: UpdateScope,
    @JvmField val callFactory: UpdateScope,
    @JvmField val options: LoaderOptions,
) {
    /** Where fire-and-forget loads run (preloads that only fill the caches). */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Trims the memory cache on memory pressure and watches the network: registered with the
     * application for as long as the loader lives (it lets go once the loader is gone).
     */
    @JvmField
    val systemCallbacks: MemoryTrimCallbacks = MemoryTrimCallbacks(this)

    init {
        val app = context.applicationContext
        systemCallbacks.appContext = app
        app.registerComponentCallbacks(systemCallbacks)
        systemCallbacks.initialize()
    }

    suspend fun execute(request: ImageRequest): ImageResult = withContext(Dispatchers.IO) {
        try {
            val key = request.memoryKey ?: (request.data.toString() + "@" + request.size)
            val memory = memoryCache.value as MemoryCaches
            if (request.memoryCachePolicy.readEnabled) {
                val cached = memory.strongCache.get(key) ?: memory.weakCache.get(key)
                if (cached != null) {
                    return@withContext ImageSuccess(BitmapDrawable(context.resources, cached), request, CacheStrategy.MEMORY_CACHE)
                }
            }
            val fetched = fetch(request)
            val ready = fetched.drawable
            if (ready != null) {
                return@withContext ImageSuccess(ready, request, fetched.source)
            }
            val bitmap = decode(fetched.bytes, request.size) ?: throw IOException("cannot decode " + request.data)
            if (request.memoryCachePolicy.writeEnabled) {
                memory.strongCache.put(key, bitmap)
            }
            ImageSuccess(BitmapDrawable(context.resources, bitmap), request, fetched.source)
        } catch (error: kotlinx.coroutines.CancellationException) {
            throw error
        } catch (error: Exception) {
            ImageError(error, request)
        }
    }

    /**
     * The image's data: the request's data mapped to a fetchable form (DataMappers: bytes to a
     * buffer, a file Uri to a File, an address or resource id to a Uri), then fetched (http(s)
     * here, with the disk cache; anything else by its FetcherFactory).
     */
    private fun fetch(request: ImageRequest): FetchResult {
        val options = ImageOptions(
            context, Bitmap.Config.ARGB_8888, null, Size.DEFAULT, Scale.FIT, true, request.allowHardware, false,
            null, Headers(arrayOf()), TransformationList(emptyList<Any>()), HeaderMap(emptyMap<Any, Any>()),
            request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy,
        )
        var data: Any = request.data
        data = when (data) {
            is ByteArray -> DataMappers(0).map(data, options)
            is HttpUrlHolder -> DataMappers(2).map(data, options)
            is Int -> DataMappers(3).map(data, options) ?: throw IOException("no resource $data")
            else -> data
        }
        if (data is String) data = DataMappers(5).map(data, options)
        if (data is Uri) {
            val scheme = data.scheme
            if (scheme == "http" || scheme == "https") return loadRemote(data.toString(), request)
            if (scheme == "android.resource") data = DataMappers(4).map(data, options) ?: data
            if (scheme == null || scheme == "file") data = DataMappers(1).map(data, options) ?: data
        }
        val kinds = when (data) {
            is Uri -> intArrayOf(0, 3, 6)
            is Bitmap -> intArrayOf(1)
            is java.nio.ByteBuffer -> intArrayOf(2)
            is android.graphics.drawable.Drawable -> intArrayOf(4)
            is File -> intArrayOf(5)
            else -> intArrayOf()
        }
        for (kind in kinds) {
            val fetcher = FetcherFactory(kind).create(data, options)
            if (fetcher != null) return fetcher.fetch()
        }
        throw IOException("no fetcher for " + request.data)
    }

    /** An http(s) image: from the disk cache when allowed, else fetched and stored there. */
    private fun loadRemote(url: String, request: ImageRequest): FetchResult {
        val disk = (state.value as ImageLoaderState).cache
        val name = sha256(url)
        val cached = if (request.diskCachePolicy.readEnabled) disk.get(name) else null
        if (cached != null) {
            cached.setLastModified(System.currentTimeMillis())
            return FetchResult(cached.readBytes(), null, CacheStrategy.DISK)
        }
        if (!request.networkCachePolicy.readEnabled) {
            throw IOException("network is not allowed for $url")
        }
        val client = callFactory.value as OkHttpClient
        val bytes = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + url)
            response.body?.bytes() ?: throw IOException("empty body for $url")
        }
        if (request.diskCachePolicy.writeEnabled) {
            disk.put(name, bytes)
        }
        return FetchResult(bytes, null, CacheStrategy.NETWORK)
    }

    companion object {
        /** Decodes bytes, sampled down by powers of two while both sides stay at least size. */
        @JvmStatic
        fun decode(bytes: ByteArray, size: Int): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            var sample = 1
            if (size > 0) {
                while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
                    sample *= 2
                }
            }
            val decode = BitmapFactory.Options().apply {
                inSampleSize = sample
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decode)
        }

        private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
