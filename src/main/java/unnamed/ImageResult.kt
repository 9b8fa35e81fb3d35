/*
 * What ImageLoader.execute gives back: the image (ImageSuccess, with whether it came from the
 * memory cache) or the failure (ImageError).
 */
package unnamed

import android.graphics.drawable.Drawable

sealed class ImageResult {
    abstract val request: ImageRequest
}

class ImageSuccess(
    @JvmField val drawable: Drawable,
    override val request: ImageRequest,
    @JvmField val fromMemory: Boolean,
) : ImageResult()

class ImageError(@JvmField val throwable: Throwable, override val request: ImageRequest) : ImageResult()
