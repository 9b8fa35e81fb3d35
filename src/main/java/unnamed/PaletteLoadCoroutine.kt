/*
 * Runs one of three suspend tasks over untyped arguments, chosen by variant. It can fetch a song's
 * lyrics from its plugin for playback through the activity, or extract up to three palette colors
 * from a cover image loaded from a URL. It can also scroll a list to the index of a selected option.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.withContext
import tv.prism.MainActivity

internal class PaletteLoadCoroutine(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {
    /**
     * The result depends on the variant: the lyrics (or null), a List<Int> of colors, or Unit.
     */
    suspend operator fun invoke(): Any? {
        when (variant) {
            0 -> {
                val activity = first as MainActivity
                return activity.fetchPluginLyrics(second as PluginInfo, third as Song, FetchDispatcher.PLAYBACK)
            }
        1 -> {
            val context = second as Context
            val url = third as String
            // Any exception thrown while loading or building the palette yields an empty list
            // through getOrDefault.
            return runCatching {
                val builder = LoadRequestBuilder(context)
                builder.data = url
                builder.size(96)
                builder.cachePolicy = CachePolicy.DISABLED
                builder.allowHardware = false
                val request = builder.build()
                val loader = ImageLoaders.getImageLoader(context)
                // The load itself runs on the immediate main dispatcher.
                val result = withContext(MainDispatcher.main.immediate) { loader.execute(request) }
                val drawable: Drawable? = (result as? ImageSuccess)?.drawable
                val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap
                // A failed result or a non-bitmap drawable skips the palette and returns an empty
                // list.
                if (bitmap != null) {
                    val palette = PaletteBuilder(bitmap).generate()
                    val swatches = palette.swatchMap
                    // Keeps the order primary, secondary, tertiary and drops missing swatches. For
                    // example, primary and tertiary alone give two colors.
                    val colors = listOfNotNull(
                        swatches[ColorTargets.primary]?.rgb,
                        swatches[ColorTargets.secondary]?.rgb,
                        swatches[ColorTargets.tertiary]?.rgb,
                    )
                    if (colors.isNotEmpty()) return@runCatching colors
                    // Fall back to the dominant color
                    val dominant = palette.dominantSwatch?.rgb
                    if (dominant != null) return@runCatching listOf(dominant)
                }
                emptyList<Int>()
            }.getOrDefault(emptyList<Int>())
        }
            else -> {
                val holder = first as ListScrollState
                // indexOf gives -1 when the option is absent, and scrollToItem receives that -1 as is.
                val index = (second as List<String>).indexOf(third as String)
                holder.scrollToItem(index)
                return Unit
            }
        }
    }

}
