/*
 * What ImageLoader.execute gives back: the image (ImageSuccess, with where it came from) or the
 * failure (ImageError).
 */
package unnamed

import android.graphics.drawable.Drawable

sealed class ImageResult {
    abstract val request: ImageRequest
}

class ImageSuccess(
    @JvmField val drawable: Drawable,
    override val request: ImageRequest,
    @JvmField val source: CacheStrategy,
) : ImageResult() {
    val fromMemory: Boolean get() = source == CacheStrategy.MEMORY_CACHE

    /** Whether a placeholder shown while loading came from the memory cache: no request here sets one. */
    @JvmField val cachedPlaceholder: Boolean = false
}

class ImageError(@JvmField val throwable: Throwable, override val request: ImageRequest) : ImageResult()
