/*
 * The media ids the app has handed to the player (one per song it set up to play). Session reports
 * and the watchdog act only on media the registry knows; anything else was set by another client.
 */
package unnamed

class MediaRegistry {
    private val ids = java.util.Collections.synchronizedSet(LinkedHashSet<String>())

    fun register(mediaId: String) {
        ids.add(mediaId)
    }

    fun isKnown(mediaId: String?): Boolean = mediaId != null && mediaId in ids
}
