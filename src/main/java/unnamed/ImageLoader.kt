/*
 * The app's one image loader (MediaHelper.getImageLoader), built by ImageLoaderBuilder: it holds
 * the request defaults and options, and the memory cache, the disk cache (state) and the HTTP
 * client, each built on first use. execute loads one image request: from the memory cache, else
 * from the disk cache or the source (http(s) through the HTTP client, content and
 * android.resource through the content resolver, files), decoded no larger than the asked size,
 * and kept in the caches the request's policies allow.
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
            val loaded = load(request)
            val bytes = loaded.first
            val bitmap = decode(bytes, request.size) ?: throw IOException("cannot decode " + request.data)
            if (request.memoryCachePolicy.writeEnabled) {
                memory.strongCache.put(key, bitmap)
            }
            ImageSuccess(BitmapDrawable(context.resources, bitmap), request, loaded.second)
        } catch (error: kotlinx.coroutines.CancellationException) {
            throw error
        } catch (error: Exception) {
            ImageError(error, request)
        }
    }

    /** The image's bytes and where they came from. */
    private fun load(request: ImageRequest): Pair<ByteArray, CacheStrategy> {
        val data = request.data
        if (data is File) return Pair(data.readBytes(), CacheStrategy.DISK)
        if (data is ByteArray) return Pair(data, CacheStrategy.MEMORY)
        val uri = if (data is Uri) data else Uri.parse(data.toString())
        return when (uri.scheme) {
            "http", "https" -> loadRemote(uri.toString(), request)
            "content", "android.resource" -> Pair(
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw IOException("cannot open $uri"), CacheStrategy.DISK)
            "file" -> Pair(File(uri.path ?: "").readBytes(), CacheStrategy.DISK)
            null -> Pair(File(uri.toString()).readBytes(), CacheStrategy.DISK)
            else -> throw IOException("unsupported image address $uri")
        }
    }

    /** An http(s) image: from the disk cache when allowed, else fetched and stored there. */
    private fun loadRemote(url: String, request: ImageRequest): Pair<ByteArray, CacheStrategy> {
        val disk = state.value as ImageLoaderState
        val directory = disk.path.toFile()
        val file = File(directory, sha256(url))
        if (request.diskCachePolicy.readEnabled && file.isFile) {
            file.setLastModified(System.currentTimeMillis())
            return Pair(file.readBytes(), CacheStrategy.DISK)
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
            directory.mkdirs()
            val tmp = File(directory, file.name + ".tmp")
            tmp.writeBytes(bytes)
            tmp.renameTo(file)
            trim(directory, disk.maxSize)
        }
        return Pair(bytes, CacheStrategy.NETWORK)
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

        /** Drops the least recently used files until the directory holds at most maxSize bytes. */
        @JvmStatic
        fun trim(directory: File, maxSize: Long) {
            val files = directory.listFiles()?.sortedBy { it.lastModified() } ?: return
            var total = files.sumOf { it.length() }
            for (file in files) {
                if (total <= maxSize) break
                total -= file.length()
                file.delete()
            }
        }

        private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
