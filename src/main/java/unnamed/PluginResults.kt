/*
 * What the plugin manager hands back: the outcome of an install, update or import (a message, the
 * same-name conflicts the user must settle, and whether anything failed), a play address with
 * whether it came from the cache, the MV address with its qualities and backups, and how long a
 * plugin lets its play address be cached.
 */
package unnamed

import org.json.JSONObject

data class OperationResult(
    @JvmField val message: String,
    @JvmField val items: List<MutableSource> = emptyList(),
    @JvmField val hasErrors: Boolean = false,
)

/**
 * A plugin waiting for the user's choice: item is the downloaded candidate, list the installed
 * entries of the same name it may replace.
 */
data class MutableSource(@JvmField val list: List<PluginInfo>, @JvmField val item: PluginInfo) {
    /**
     * Why item may not replace the chosen installed entry, or null when it may: a lower version
     * is refused, as in a direct update.
     */
    fun conflictMessage(replacement: PluginInfo): String? {
        val installed = replacement.metadata.optString("version")
        val order = compareVersions(item.metadata.optString("version"), installed) ?: 0
        return if (order < 0) "插件版本低于已安装版本，已保留 $installed" else null
    }
}

data class MediaSourceLookup(@JvmField val json: JSONObject?, @JvmField val cached: Boolean)

/** One MV quality a plugin offers: its key, its height in pixels (0 when unknown) and its label. */
data class VideoQuality(@JvmField val key: String, @JvmField val height: Int, @JvmField val label: String)

/** One MV address found in a plugin's answer, with what is known of its quality. */
data class MvCandidate(
    @JvmField val url: String,
    @JvmField val label: String,
    @JvmField val height: Int,
    @JvmField val bitrate: Int,
    @JvmField val size: Long,
)

data class MvSource(
    @JvmField val url: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val backupUrls: Set<String>,
    @JvmField val currentKey: String,
    @JvmField val options: List<VideoQuality>,
    @JvmField val size: Long,
    @JvmField val audioUrl: String,
    @JvmField val backupAudioUrls: Set<String>,
) {
    /** The quality that plays (its key), and the qualities offered, as the MV switch reads them. */
    val quality: String get() = currentKey
    val qualities: List<VideoQuality> get() = options

    /** The backup addresses in order, and the length before the player knows it (the answer gives none: 0), as the MV screen reads them. */
    val videoUrls: List<String> get() = backupUrls.toList()
    val audioUrls: List<String> get() = backupAudioUrls.toList()
    val durationMs: Long get() = 0L
}

/** How a play address may be cached: not at all, without end, or for ttlMs milliseconds. */
sealed class MediaCachePolicy

object NoCache : MediaCachePolicy()

object CacheForever : MediaCachePolicy()

data class CacheFor(@JvmField val ttlMs: Long) : MediaCachePolicy()

/**
 * Compares two dotted version numbers part by part ("2.10" is above "2.9"; a missing part counts
 * as 0; a leading "v" is ignored). Null when either is not made of numbers.
 */
fun compareVersions(first: String, second: String): Int? {
    fun parts(version: String): List<Int?> =
        version.trim().removePrefix("v").removePrefix("V").split('.', '-', '_').map { it.toIntOrNull() }
    val a = parts(first)
    val b = parts(second)
    if (a.any { it == null } || b.any { it == null }) return null
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrNull(i) ?: 0
        val y = b.getOrNull(i) ?: 0
        if (x != y) return x.compareTo(y)
    }
    return 0
}
