/*
 * The app-wide player store: the play queue and the index of the current song, the item the
 * player is on, and the playback status with its message. The activity, the media session and
 * the screens share it; the activity keeps its resume state from it.
 */
package unnamed

object PlayerStore {
    /** The play queue. */
    @JvmField
    val queueState: MutableState<List<Song>> = StateHolder(emptyList())

    /** Index of the current song in the queue; -1 when there is none. */
    @JvmField
    val currentIndex = IntCell(-1)

    /** The media item the player is on, or null. */
    @JvmField
    val currentItem: MutableState<Any?> = StateHolder(null)

    @JvmField
    val status: MutableState<PlaybackStatus> = StateHolder(PlaybackStatus.Idle)

    @JvmField
    val statusMessage: MutableState<String> = StateHolder("")

    @JvmStatic
    fun queue(): List<Song> = queueState.value

    /** The playing song taken off the queue, which plays on until the player's item changes (the index then stands before the song that followed it). */
    @JvmField
    val removedEntry: MutableState<Song?> = StateHolder(null)

    /** The current song (null with none), as the player screen looks it up: the queue's, or the one taken off it that still plays. */
    @JvmField
    val currentEntry = java.util.function.Supplier<Song?> { removedEntry.value ?: queue().getOrNull(currentIndex.intValue) }

    /** Whether playback can go on from the queue (it holds a current song). */
    @JvmStatic
    fun canResume(): Boolean = currentEntry.get() != null

    /** A save of the playback state (the resume state) while one runs. */
    class ResumeSave(@JvmField var saving: Boolean)

    @JvmField
    val resumeSave = ResumeSave(false)

    /** The resume save under way, or null when none runs. */
    @JvmStatic
    fun session(): ResumeSave? = resumeSave.takeIf { it.saving }

    @JvmStatic
    fun hasQueue(): Boolean = queueState.value.isNotEmpty()

    /** Replaces the whole queue; the index is left to the caller. */
    @JvmStatic
    fun replaceQueue(songs: List<Song>) {
        queueState.value = songs
    }

    /** Removes one song; the index follows when the removed song lay before it, or was the playing one (which plays on as removedEntry). */
    @JvmStatic
    fun removeAt(index: Int) {
        val songs = queueState.value
        if (index !in songs.indices) return
        if (index == currentIndex.intValue && removedEntry.value == null) removedEntry.value = songs[index]
        queueState.value = songs.toMutableList().apply { removeAt(index) }
        if (index <= currentIndex.intValue) currentIndex.intValue -= 1
    }

    /** Removes one song and leaves the index to the caller (the radar's trim, PlaybackQueueRefresh). */
    @JvmStatic
    fun dropAt(index: Int) {
        queueState.value = queueState.value.toMutableList().apply { removeAt(index) }
    }

    @JvmStatic
    fun setCurrent(item: Any?) {
        removedEntry.value = null
        currentItem.value = item
    }

    /** The media ids the app handed to the player; reports about other media are not ours. */
    @JvmField
    val mediaRegistry = MediaRegistry()

    /** Whether the current song plays normally (no load, switch or failure under way). */
    @JvmStatic
    fun isReady(): Boolean = status.value == PlaybackStatus.Ready

    /** The endless-radio mode the queue continues in, or null when the queue just ends. */
    @JvmField
    val radioMode: MutableState<String?> = StateHolder(null)

    @JvmStatic
    fun currentMode(): String? = radioMode.value

    /** Whether the queue continues as endless radio. */
    @JvmStatic
    fun isRadioActive(): Boolean = radioMode.value != null

    /** The personal radar the queue plays (a source's account feed of songs): its next page, or null when none plays. */
    @JvmField
    val radioRequestState: MutableState<QueueRequest?> = StateHolder(null)

    @JvmStatic
    fun radioRequest(): QueueRequest? = radioRequestState.value

    @JvmStatic
    fun personalRadar(): PersonalRadar? = radioRequest()?.let { PersonalRadar(it.pluginId, it.hasMore) }

    /** Track keys of the songs heard lately, oldest first: the radio's refill ranks them last. */
    @JvmField
    var relatedSongIds: List<String> = emptyList()

    /** Another source's song standing for the queue's song while it is tried (a source switch), or null. */
    @JvmField
    val trackTargetState: MutableState<TrackTarget?> = StateHolder(null)

    @JvmStatic
    fun setTrackTarget(target: TrackTarget?) {
        trackTargetState.value = target
    }
}

/** A personal radar: the source whose radar feed the queue plays, and whether it still plays on. */
class PersonalRadar(@JvmField val sourceId: String, @JvmField val active: Boolean)

/**
 * The personal radar's paging (PlaybackQueueRefresh): the plugin, its configuration as the radar
 * started (PlayerUtils2.getSourceId), the page to load next and whether there is one.
 */
class QueueRequest(@JvmField val pluginId: String, @JvmField val sourceId: String, @JvmField val page: Int, @JvmField val hasMore: Boolean) {
    companion object {
        @JvmStatic
        fun withPage(request: QueueRequest, page: Int, hasMore: Boolean) = QueueRequest(request.pluginId, request.sourceId, page, hasMore)
    }
}

/** The queue under the name PlaybackQueueRefresh calls it by. */
fun tv.prism.MainActivity.Companion.currentQueue(): List<Song> = PlayerStore.queue()
