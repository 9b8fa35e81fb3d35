/*
 * One image to load (ImageLoader.execute): its data (a URL, Uri, File or bytes), the size to
 * decode it at (0: its own), the key it has in the memory cache, and the policies of the memory,
 * disk and network caches. LoadRequestBuilder makes one, from the loader's defaults.
 */
package unnamed

import android.content.Context

class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any,
    @JvmField val size: Int,
    @JvmField val memoryKey: Any?,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
    @JvmField val allowHardware: Boolean,
    @JvmField val transitionFactory: TransitionFactory,
) {
    companion object {
        /** A builder that starts from request: what it isn't told again comes from request. */
        @JvmStatic
        fun newBuilder(request: ImageRequest): LoadRequestBuilder {
            val builder = LoadRequestBuilder(request.context)
            builder.data = request.data
            builder.memoryKey = request.memoryKey
            builder.allowHardware = request.allowHardware
            builder.size(request.size)
            builder.from = request
            return builder
        }
    }
}

/** Builds an ImageRequest; cachePolicy, when set, applies to the memory, disk and network caches. */
class LoadRequestBuilder(@JvmField val context: Context) {
    @JvmField var data: Any? = null
    @JvmField var memoryKey: Any? = null
    @JvmField var cachePolicy: CachePolicy? = null
    @JvmField var allowHardware: Boolean? = null
    @JvmField var defaults: RequestDefaults? = null
    @JvmField var listener: Any? = null
    private var size = 0
    @JvmField var crossfade = false
    @JvmField var scale: Any? = null
    /** The request this builder was made from (ImageRequest.newBuilder): its policies stand where none is set. */
    @JvmField var from: ImageRequest? = null

    fun data(value: Any?): LoadRequestBuilder {
        data = value
        return this
    }

    /** The image fades in when it comes (the player's backdrop asks for it). */
    fun crossfade(): LoadRequestBuilder {
        crossfade = true
        return this
    }

    /** How the image fits its box (FitModes). */
    fun scale(mode: Any?): LoadRequestBuilder {
        scale = mode
        return this
    }

    fun size(px: Int): LoadRequestBuilder {
        size = px
        return this
    }

    fun build(): ImageRequest {
        val base = defaults ?: RequestDefaults()
        return ImageRequest(
            context,
            data ?: throw IllegalStateException("an image request needs data"),
            size,
            memoryKey,
            cachePolicy ?: from?.memoryCachePolicy ?: base.memoryCachePolicy,
            cachePolicy ?: from?.diskCachePolicy ?: base.diskCachePolicy,
            cachePolicy ?: from?.networkCachePolicy ?: base.networkCachePolicy,
            allowHardware ?: base.allowHardware,
            from?.transitionFactory ?: base.transitionFactory,
        )
    }
}
