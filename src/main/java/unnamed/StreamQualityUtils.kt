/*
 * The stream qualities of songs: which ones a source offers (its describe result's
 * supportedQualities, else all four: low, standard, high, super), the order to try them in, their
 * labels, and the player's media item for a resolved address (url, headers, the song's id, title
 * and artist).
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import org.json.JSONObject

object StreamQualityUtils {
    @JvmField
    val QUALITIES = listOf("low", "standard", "high", "super")

    @JvmStatic
    fun getAvailableQualities(plugin: PluginInfo?, song: Song): List<String> {
        val supported = plugin?.metadata?.optJSONArray("supportedQualities")
        val listed = if (supported == null) emptyList() else (0 until supported.length()).map { supported.optString(it) }.filter { it.isNotBlank() }
        return listed.ifEmpty { QUALITIES }
    }

    /** The preferred qualities the source offers, in their order; then what else it offers. */
    @JvmStatic
    fun pickQualityFallback(preferred: List<String>, candidates: List<String>): List<String> {
        val picked = preferred.filter { it in candidates } + candidates.filter { it !in preferred }
        return picked.ifEmpty { preferred }
    }

    /**
     * The order a switch to quality tries the offered ones in: that quality, then the lower ones
     * from the nearest down, then the higher ones; qualities of other names last, as offered.
     */
    @JvmStatic
    fun normalizeQualities(quality: String, available: List<String>): List<String> {
        val at = QUALITIES.indexOf(quality)
        val order = if (at < 0) listOf(quality) + QUALITIES else QUALITIES.subList(0, at + 1).reversed() + QUALITIES.subList(at + 1, QUALITIES.size)
        return order.filter { it in available } + available.filter { it !in order }
    }

    /** A quality's label as the switch's messages show it. */
    @JvmStatic
    fun displayName(quality: String): String = getQualityLabel(quality)

    @JvmStatic
    fun getQualityLabel(quality: String): String = when (quality) {
        "low" -> "流畅"
        "standard" -> "标准"
        "high" -> "高品"
        "super" -> "无损"
        else -> quality
    }

    /** A quality's label as the MV switch's messages show it (an MV quality's key stands as it is). */
    @JvmStatic
    fun format(mask: Int, quality: String): String = getQualityLabel(quality)

    @JvmStatic
    fun buildMediaItem(song: Song, result: JSONObject): ItemInfo {
        val extras = Bundle()
        result.optJSONObject("headers")?.let { headers ->
            for (name in headers.keys()) extras.putString("header:" + name, headers.optString(name))
        }
        extras.putString("songKey", song.key)
        return ItemInfo(song.id, Uri.parse(result.optString("url")), null, song.title, song.artist, extras)
    }
}
