/*
 * The online lyric providers in use (MainActivity.lyricsSourceRegistry): each provider's key
 * (netease, kugou, lrclib) and its label.
 */
package unnamed

class LyricSources(@JvmField val sources: Map<String, String>)
