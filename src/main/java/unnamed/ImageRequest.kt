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
)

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
            cachePolicy ?: base.memoryCachePolicy,
            cachePolicy ?: base.diskCachePolicy,
            cachePolicy ?: base.networkCachePolicy,
            allowHardware ?: base.allowHardware,
            base.transitionFactory,
        )
    }
}
