/*
 * Keeps the music library in memory as a state flow and mirrors it to a JSON file in the app's
 * files directory. The state is loaded once at construction, and every edit runs through
 * updateLibrary under one mutex, so changes are applied one at a time. Each change is written to
 * disk before it is published. The top-level parsers turn stored JSON into tracks, playlists,
 * subjects and listen records, and add a legacyKey wherever two stored rows would otherwise
 * collapse onto the same key.
 */
package unnamed

import android.content.Context
import android.util.AtomicFile
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

class LibraryRepository(
    context: Context,
) {
    @JvmField val musicFile = AtomicFile(File(context.filesDir, "music-library.json"))
    private val mutex = Mutex()
    /**
     * This must stay below musicFile, because initializers run in order and initialData reads that
     * field.
     */
    private val state = initialData()
    val stateView = state

    /**
     * Any parse failure, such as a missing required field or a non-numeric day key, yields a state
     * whose error is set, and updateLibrary then refuses every edit.
     */
    private fun initialData(): MutableStateFlow<LibraryData> = try {
        // A null read gives an empty LibraryData.
        MutableStateFlow(readFileBytes(musicFile)?.let { JSONObject(String(it, Charsets.UTF_8)) }?.parseLibrary() ?: LibraryData())
    } catch (error: Exception) {
        MutableStateFlow(LibraryData(error = "曲库读取失败，已停止写入：${error.message}"))
    }

    fun songsToJson(songs: List<Song>): JSONArray {
        val array = JSONArray()
        for (song in songs) {
            array.put(songToJson(song))
        }
        return array
    }

    /**
     * Holding the mutex means a read never overlaps a write made by updateLibrary or writeLibrary.
     */
    suspend fun readLibrary(): JSONObject = mutex.withLock { withContext(Dispatchers.IO) { readLibraryJson(musicFile) } }

    /**
     * The transform is applied to the in-memory state rather than to the file, so the file is read
     * only once, at construction.
     */
    suspend fun updateLibrary(transform: LibraryData.() -> LibraryData) = mutex.withLock {
        val current = state.value
        if (current.error != null) error(current.error)
        val next = current.transform()
        // Data-class equality skips the disk write for no-op edits, such as deleting a playlist id
        // that isn't present.
        if (next == current) return@withLock
        // The state is set only after the write returns, so if persisting throws, observers keep
        // the old value.
        withContext(Dispatchers.IO) { persistLibrary(musicFile, next) }
        state.value = next
    }

    /** A song began to play (ActivityTaskLauncher): first in the recent plays (at most 100), one more listen today. */
    suspend fun handle(song: Song) {
        val now = System.currentTimeMillis()
        updateLibrary { (SongAddAction(song, 2).invoke(this) as LibraryData).withListen(song, now) }
    }

    suspend fun writeLibrary(
        json: JSONObject,
        data: LibraryData,
        apply: suspend () -> Unit,
    ) = mutex.withLock {
        // The caller supplies both the JSON and the matching LibraryData; this method does not
        // check that they agree. If apply fails, the earlier file contents are restored.
        writeJsonWithRollback(musicFile, json, apply)
        state.value = data
    }

    /** Saves the subject, or removes it when one with its key is saved already. */
    suspend fun toggleSubject(subject: FavoriteItem) = updateLibrary {
        if (subjects.any { it.key() == subject.key() }) {
            copy(subjects = subjects.filterNot { it.key() == subject.key() })
        } else {
            copy(subjects = subjects + subject)
        }
    }

    suspend fun deletePlaylist(playlistId: String) = updateLibrary {
        copy(playlists = playlists.filterNot { it.id == playlistId })
    }

    suspend fun addSong(song: Song) = updateLibrary {
        // An existing entry with the same key is dropped first, so re-adding a song moves it to
        // the end instead of duplicating it.
        copy(favorites = favorites.filterNot { it.key == song.key } + song)
    }

    suspend fun removeSongs(keys: Set<String>) = updateLibrary {
        copy(
            favorites = favorites.filterNot { it.key in keys },
            recent = recent.filterNot { it.key in keys },
            listens = listens.filterNot { it.song.key in keys },
            playlists = playlists.map { it.copy(songs = it.songs.filterNot { song -> song.key in keys }) },
        )
    }

    /**
     * Replaced favorites lose their position, and the incoming songs are appended in set iteration
     * order.
     */
    suspend fun addSongs(songs: Set<Song>) = updateLibrary {
        copy(
            favorites = buildList {
                addAll(favorites.filterNot { favorite -> songs.any { it.key == favorite.key } })
                addAll(songs)
            },
        )
    }

    suspend fun replacePlaylistSongs(
        playlistId: String,
        songs: Set<Song>,
    ) = updateLibrary {
        copy(
            playlists = playlists.map { if (it.id == playlistId) it.copy(songs = songs.toList()) else it },
        )
    }

    suspend fun updateSongs(songs: Set<Song>) = updateLibrary {
        // Only favorites whose key already exists are replaced; new keys in songs are ignored.
        copy(favorites = favorites.map { song -> songs.firstOrNull { it.key == song.key } ?: song })
    }

    // Batch removal (BatchRemoveAction): each takes the keys of what the library tab has picked.

    /** Play records: the picked songs leave the recent plays and their listen counts go. */
    suspend fun removeRecent(keys: Set<Any?>) = updateLibrary {
        copy(recent = recent.filterNot { it.key in keys }, listens = listens.filterNot { it.song.key in keys })
    }

    /** Saved subjects (albums, artists) whose key is picked. */
    suspend fun removeSubjects(keys: Set<Any?>) = updateLibrary {
        copy(subjects = subjects.filterNot { it.key() in keys })
    }

    /** The playlists whose id is picked. */
    suspend fun deletePlaylists(ids: Set<Any?>) = updateLibrary {
        copy(playlists = playlists.filterNot { it.id in ids })
    }

    /** A new playlist (the new-playlist card) named name, holding songs, at the end. */
    suspend fun createPlaylist(name: String, songs: List<Song>) = updateLibrary {
        copy(playlists = playlists + Playlist(id = UUID.randomUUID().toString(), name = name, songs = songs))
    }

    /** A playlist toggle from a resumable task (MultiSourceToggler kind 0): COROUTINE_SUSPENDED or its result. */
    @Suppress("UNCHECKED_CAST")
    fun submit(request: ToggleRequest, continuation: kotlin.coroutines.Continuation<*>): Any? =
        (suspend { toggleInPlaylist(request) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    /** Code 0 takes the song out of the playlist, code 1 adds it (once). */
    suspend fun toggleInPlaylist(request: ToggleRequest) = updateLibrary {
        copy(playlists = playlists.map {
            when {
                it.id != request.playlistId -> it
                request.code == 0 -> it.copy(songs = it.songs.filter { s -> s.key != request.song.key })
                it.songs.none { s -> s.key == request.song.key } -> it.copy(songs = it.songs + request.song)
                else -> it
            }
        })
    }

    /** The picked songs leave the one playlist; the others keep them. */
    suspend fun removePlaylistSongs(playlistId: String, keys: Set<Any?>) = updateLibrary {
        copy(playlists = playlists.map { if (it.id == playlistId) it.copy(songs = it.songs.filterNot { song -> song.key in keys }) else it })
    }

    /** Favourites keep the songs whose key transform keeps from the favourites' keys, in their order. */
    suspend fun updateFavorites(transform: (Set<String>) -> Set<Any?>) = updateLibrary {
        val kept = transform(favorites.mapTo(LinkedHashSet()) { it.key })
        copy(favorites = favorites.filter { it.key in kept })
    }

    companion object {
        /** Reads a library from its JSON form, as stored or as found in a backup. */
        @JvmStatic
        fun parseBackup(json: JSONObject): LibraryData = json.parseLibrary()

        /** The library with one more playlist, holding the imported songs, at the end. */
        @JvmStatic
        fun imported(library: LibraryData, name: String, songs: List<Song>, platform: String): LibraryData =
            library.copy(playlists = library.playlists + Playlist(id = UUID.randomUUID().toString(), name = name, songs = songs, platform = platform))

        @JvmStatic
        fun songToJson(song: Song): JSONObject {
            val json = JSONObject()
                .put("pluginId", song.pluginId)
                .put("data", song.data)
                .put("sourceName", song.sourceName)
            if (song.legacyDisambiguator.isNotBlank()) {
                json.put("legacyKey", song.legacyDisambiguator)
            }
            return json
        }
    }
}

private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

// 返回对应多个不同身份的键。
private fun List<JSONObject>.findDuplicateKeys(keyOf: (JSONObject) -> String): Set<String> {
    val identities = HashMap<String, MutableSet<String>>()
    for (item in this) {
        val data = item.getJSONObject("data")
        val identity = buildQueryKey(item, data)
        if (identity.isNotBlank()) {
            identities.getOrPut(keyOf(item)) { LinkedHashSet() }.add(identity)
        }
    }
    return identities.filterValues { it.size > 1 }.keys
}

private fun List<JSONObject>.toSongRefs(
    duplicateKeys: Set<String>,
    distinct: Boolean,
): List<Song> {
    // First pass: an explicit legacyKey wins; otherwise only keys flagged as multi-identity get
    // one, taken from queryKey or else the canonical data hash.
    val unresolvedSongs = map { item ->
        val pluginId = item.getString("pluginId")
        val data = item.getJSONObject("data")
        val sourceName = item.optString("sourceName")
        val key = pluginId + ":" + optIdOrDefault(data, data.toString())
        val legacyKey = item.optString("legacyKey").ifBlank {
            if (key in duplicateKeys) {
                buildQueryKey(item, data).ifBlank {
                    "hash=${sha256Hex(jsonToString(data))}"
                }
            } else {
                ""
            }
        }
        item to Song(pluginId, data, sourceName, legacyKey)
    }
    // Second pass: tracks that still share a key get queryKey as their legacyKey if it is
    // non-blank and differs from the current one, and otherwise get a data hash.
    val sharedKeyCounts = unresolvedSongs.groupingBy { it.second.key }.eachCount()
    val songs = unresolvedSongs.map { (item, song) ->
        if ((sharedKeyCounts[song.key] ?: 0) > 1) {
            val duplicateId = buildQueryKey(item, song.data).takeUnless { it.isBlank() || it == song.legacyDisambiguator }
                ?: "hash=${sha256Hex(jsonToString(song.data))}"
            Song(song.pluginId, song.data, song.sourceName, duplicateId)
        } else {
            song
        }
    }
    // distinctBy keeps the first track for each key.
    return if (distinct) songs.distinctBy { it.key } else songs
}

private fun JSONObject.parseLibrary(): LibraryData {
    val advancedItems = getArrayOrEmpty(this, "favorites").objects()
    val recentItems = getArrayOrEmpty(this, "recent").objects()
    val playlistItems = getArrayOrEmpty(this, "playlists").objects()
    val playlistSongsRaw = playlistItems.map { getArrayOrEmpty(it, "songs").objects() }
    val allSubjectItems = getArrayOrEmpty(this, "subjects").objects()
    val allListenItems = getArrayOrEmpty(this, "listens").objects()
    // 同一键对应多个不同身份时，需要 legacyKey 区分。
    val advancedMultiplePlatformKeys = (advancedItems + recentItems + playlistSongsRaw.flatten() + allListenItems).findDuplicateKeys { item ->
        val data = item.getJSONObject("data")
        item.getString("pluginId") + ":" + optIdOrDefault(data, data.toString())
    }
    // Subject keys include kind and fall back to the title when there is no id, which mirrors the
    // key built in the subjects mapping below.
    val subjectMultiplePlatformKeys = allSubjectItems.findDuplicateKeys { item ->
        val data = item.getJSONObject("data")
        val title = data.optString("title").ifBlank {
            data.optString("name").ifBlank { "未命名" }
        }
        "${item.getString("pluginId")}:${item.getString("kind")}:${optIdOrDefault(data, title)}"
    }
    val favorites = advancedItems.toSongRefs(advancedMultiplePlatformKeys, true)
    val recent = recentItems.toSongRefs(advancedMultiplePlatformKeys, true)
    val playlists = playlistItems.mapIndexed { playlistIndex, playlistItem ->
        val playlistId = playlistItem.getString("id")
        val playlistName = playlistItem.getString("name")
        val songItems = playlistSongsRaw[playlistIndex]
        Playlist(
            id = playlistId,
            name = playlistName,
            songs = songItems.toSongRefs(advancedMultiplePlatformKeys, true),
            platform = playlistItem.optString("platform", "custom"),
        )
    }
    val subjects = allSubjectItems.map { subjectItem ->
        val pluginId = subjectItem.getString("pluginId")
        val type = subjectItem.getString("kind")
        val data = subjectItem.getJSONObject("data")
        val sourceName = subjectItem.optString("sourceName")
        val title = data.optString("title").ifBlank {
            data.optString("name").ifBlank { "未命名" }
        }
        val key = "$pluginId:$type:${optIdOrDefault(data, title)}"
        val legacyDisambiguator = subjectItem.optString("legacyKey").ifBlank {
            if (key in subjectMultiplePlatformKeys) {
                buildQueryKey(subjectItem, data).ifBlank {
                    "hash=${sha256Hex(jsonToString(data))}"
                }
            } else {
                ""
            }
        }
        // The pairing with the raw row lets the second pass call queryKey again.
        subjectItem to FavoriteItem(pluginId = pluginId, type = type, data = data, sourceName = sourceName, legacyKey = legacyDisambiguator)
    }.let { unresolvedSubjects ->
        // 键仍然重复时，改用行身份或数据哈希。
        val sharedKeyCounts = unresolvedSubjects.groupingBy { it.second.key() }.eachCount()
        unresolvedSubjects.map { (subjectItem, subject) ->
            if ((sharedKeyCounts[subject.key()] ?: 0) > 1) {
                val queryKey = buildQueryKey(subjectItem, subject.data)
                val duplicateId = queryKey.takeUnless { it.isBlank() || it == subject.legacyKey }
                    ?: "hash=${sha256Hex(jsonToString(subject.data))}"
                FavoriteItem(
                    pluginId = subject.pluginId,
                    type = subject.type,
                    data = subject.data,
                    sourceName = subject.sourceName,
                    legacyKey = duplicateId,
                )
            } else {
                subject
            }
        }
    }.distinctBy { it.key() }
    // distinct is false here so that the index still matches allListenItems; duplicates are
    // removed afterwards, at the record level.
    val listens = allListenItems.toSongRefs(advancedMultiplePlatformKeys, false).mapIndexed { index, song ->
        val itemJson = allListenItems[index]
        val dailyCountsJson = itemJson.getJSONObject("days")
        ListenRecord(
            song = song,
            dailyCounts = dailyCountsJson.keys().asSequence().associate { dayKey ->
                dayKey.toLong() to dailyCountsJson.getInt(dayKey)
            },
            lastPlayed = itemJson.getLong("lastPlayed"),
        )
    }.distinctBy { it.song.key }
    return LibraryData(favorites, recent, playlists, subjects, listens = listens)
}

// A missing file reads as an empty object.
private fun readLibraryJson(file: AtomicFile): JSONObject =
    readFileBytes(file)?.let { JSONObject(String(it, Charsets.UTF_8)) } ?: JSONObject()

/**
 * Writes the whole library in the form parseLibrary reads. The JSON is built before the write
 * starts, so an error while building it never leaves a partly written file.
 */
private fun persistLibrary(file: AtomicFile, data: LibraryData) {
    fun songs(list: List<Song>) = JSONArray().apply { list.forEach { put(LibraryRepository.songToJson(it)) } }
    val playlists = JSONArray()
    for (playlist in data.playlists) {
        playlists.put(JSONObject().put("id", playlist.id).put("name", playlist.name).put("songs", songs(playlist.songs)).put("platform", playlist.platform))
    }
    val subjects = JSONArray()
    for (subject in data.subjects) {
        val item = JSONObject().put("pluginId", subject.pluginId).put("kind", subject.type).put("data", subject.data).put("sourceName", subject.sourceName)
        if (subject.legacyKey.isNotBlank()) item.put("legacyKey", subject.legacyKey)
        subjects.put(item)
    }
    val listens = JSONArray()
    for (record in data.listens) {
        // Day keys are numbers in memory and decimal text in JSON.
        val days = JSONObject()
        for ((day, count) in record.dailyCounts) days.put(day.toString(), count)
        listens.put(LibraryRepository.songToJson(record.song).put("days", days).put("lastPlayed", record.lastPlayed))
    }
    val json = JSONObject().put("favorites", songs(data.favorites)).put("recent", songs(data.recent))
        .put("playlists", playlists).put("subjects", subjects).put("listens", listens)
    val out = file.startWrite()
    try {
        out.write(json.toString().toByteArray(Charsets.UTF_8))
        file.finishWrite(out)
    } catch (e: Exception) {
        file.failWrite(out)
        throw e
    }
}
