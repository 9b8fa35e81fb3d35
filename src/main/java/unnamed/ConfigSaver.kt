/*
 * Builds the list of actions for one song in an action sheet, choosing entries from the list the
 * song was opened in, the player queue and the capabilities of the song's plugin, and wires each
 * entry to a callback. A JSON object is written to an AtomicFile, read back to confirm the bytes,
 * and the earlier contents are restored if that write or a following step throws. A login-save
 * routine reports progress and outcome through two mutable states, and small helpers gate action
 * visibility and clear array ranges.
 */
package unnamed

import android.util.AtomicFile
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.io.FileNotFoundException
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

// Song action sheet composition, verified JSON backups, saving login details, and clearing array ranges.

@Composable
fun SongActionSheet(
    activity: MainActivity,
    target: TrackMenuTarget,
    library: LibraryData,
    startupPlugins: List<PluginInfo>,
    onOpenDetail: (String, String, TrackMenuTarget) -> Unit,
    onSearch: (String, Int) -> Unit,
    onOtherSources: (() -> Unit)?,
    onWatchMv: ((Song) -> Unit)?,
    onDismiss: () -> Unit
) {
    val song = target.song
    val listKey = target.list
    val queueIndex = target.queueIndex
    // Queue actions are offered only for songs other than the one currently playing.
    val canQueue = listKey != "player" &&
        song.key != PlayerStore.queue().getOrNull(PlayerStore.playback.currentIndex())?.key
    // Keyed on song.key, so the flag starts false again for a different song; while true the
    // picker content is passed to ActionSheet, whose last argument sets it back to false.
    val showPlaylistPicker = remember(song.key) { mutableStateOf(false) }
    val playlistPicker: (@Composable () -> Unit)? = if (showPlaylistPicker.value) {
        { PlaylistPickerSheet(activity, song, library, onDismiss) }
    } else {
        null
    }
    // True while toggleFavorite runs, which swaps the favorite label for the saving text until the
    // result callback clears it and shows the result as status.
    val saving = remember(song.key) { mutableStateOf(false) }
    val (statusText, showStatus) = rememberStringState(song.key) { text: String ->
        activity.favoriteStatus(song, text)
    }
    val isFavorite = library.favorites.any { it.key == song.key }
    val sourcePlugin = startupPlugins.find { it.id == song.pluginId }
    // MV playback needs a callback, an MV id on the song, and a plugin matching song.pluginId
    // whose config JSON has mvSource true; optBoolean gives false when the key is absent.
    val canWatchMv = onWatchMv != null && song.hasMvId() && sourcePlugin != null &&
        sourcePlugin.config.json.optBoolean("mvSource")
    val hasArtistPage = MainActivity.hasCapability(sourcePlugin, "artist")
    val hasAlbumPage = MainActivity.hasCapability(sourcePlugin, "album")
    // Used only when the song's own plugin lacks an album page: the album search then gets mode 1
    // if any startup plugin handles albums, else 0.
    val hasAlbumPlugins = startupPlugins.any { MainActivity.hasCapability(it, "album") }
    val title = song.title
    val artist = song.artist
    // Most actions call onDismiss before acting, while the favorite and playlist entries keep the
    // sheet open so the status text or the picker can appear in it.
    val items = buildList {
        if (canQueue) {
            add(ActionItem("下一首播放", "queueNext", false, null, false, null, {
                onDismiss()
                activity.playNext(song)
            }))
        }
        if (canWatchMv) {
            add(ActionItem("观看 MV", "mv", false, null, false, null, {
                onDismiss()
                onWatchMv?.invoke(song)
            }))
        }
        val favoriteLabel = when {
            saving.value -> "正在保存…"
            isFavorite -> "取消收藏"
            else -> "收藏歌曲"
        }
        val favoriteIcon = if (isFavorite) "heartFilled" else "heart"
        add(ActionItem(favoriteLabel, favoriteIcon, isFavorite, null, false, null, {
            saving.value = true
            activity.toggleFavorite(song) { result ->
                saving.value = false
                showStatus(result)
            }
        }))
        add(ActionItem("添加到歌单", "list", false, null, false, null, {
            showPlaylistPicker.value = true
        }))
        if (canQueue) {
            add(ActionItem("添加到播放队列", "queueAdd", false, null, false, null, {
                onDismiss()
                activity.addToQueue(song)
            }))
        }
        if (onOtherSources != null) {
            add(ActionItem("其他音源", "layers", false, null, false, ActionSheetSection.RELATED, {
                onOtherSources()
            }))
        }
        // The artist entry is skipped for a blank name and for the fixed unknown-artist text.
        if (!song.artist.isBlank() && song.artist != "未知歌手") {
            add(ActionItem(if (hasArtistPage) "歌手详情" else "搜歌手", "artist", false, song.artist, false, ActionSheetSection.RELATED, {
                onDismiss()
                if (hasArtistPage) onOpenDetail("artist", song.artist, target) else onSearch(song.artist, 0)
            }))
        }
        if (!song.album.isBlank()) {
            add(ActionItem(if (hasAlbumPage) "专辑详情" else "搜专辑", "album", false, song.album, false, ActionSheetSection.RELATED, {
                onDismiss()
                if (hasAlbumPage) {
                    onOpenDetail("album", song.album, target)
                } else {
                    onSearch(song.album, if (hasAlbumPlugins) 1 else 0)
                }
            }))
        }
        if (listKey != null && listKey.startsWith("playlist:")) {
            add(ActionItem("移出歌单", "trash", false, null, false, null, {
                onDismiss()
                activity.removeFromPlaylist(target, song)
            }))
        }
        if (listKey == "recent") {
            add(ActionItem("删除记录", "trash", false, null, false, null, {
                onDismiss()
                activity.removeRecent(song)
            }))
        }
        // For the queue, the index in target is kept only if the queue still holds this song
        // there; the player case also tries the current playback index; otherwise the first
        // matching key is used. Example: queueIndex 3 after the song moved to 2 gives 2, and a
        // song no longer queued gives -1, hiding the entry.
        val removeIndex = when {
            listKey == "queue" -> queueIndex
                ?.takeIf { index -> PlayerStore.queue().getOrNull(index)?.key == song.key }
                ?: PlayerStore.queue().indexOfFirst { it.key == song.key }

            listKey == "player" -> queueIndex?.takeIf { index -> PlayerStore.queue().getOrNull(index)?.key == song.key }
                ?: PlayerStore.playback.currentIndex().takeIf { index -> PlayerStore.queue().getOrNull(index)?.key == song.key }
                ?: PlayerStore.queue().indexOfFirst { it.key == song.key }
            else -> -1
        }
        if (removeIndex >= 0 && removeIndex < PlayerStore.queue().size) {
            add(ActionItem("移出播放队列", "trash", false, null, false, null, {
                onDismiss()
                activity.removeFromQueue(removeIndex, song)
            }))
        }
    }
    ActionSheet(
        title,
        artist,
        song,
        items,
        onDismiss,
        statusText,
        playlistPicker,
        { showPlaylistPicker.value = false }
    )
}

// Writes the JSON and runs apply; if either step fails, the previous file contents are restored.
suspend fun writeJsonWithRollback(file: AtomicFile, json: JSONObject, apply: suspend () -> Unit) {
    // Snapshot taken before anything is overwritten; null is treated as there being no earlier
    // file.
    val backup = readFileBytes(file)
    try {
        writeBackupVerified(file, json.toString().toByteArray(Charsets.UTF_8))
        apply()
    } catch (e: Exception) {
        // Any rollback failure is passed with e to addSuppressed, and e itself is what gets
        // rethrown either way.
        val rollback = runCatching {
            if (backup != null) {
                writeBackupVerified(file, backup)
            } else {
                // With no earlier file, rollback deletes it and fails if a read still returns
                // bytes.
                file.delete()
                if (readFileBytes(file) != null) {
                    throw IllegalStateException("无法撤销备份写入")
                }
            }
        }
        rollback.exceptionOrNull()?.let { e.addSuppressed(it) }
        throw e
    }
}

suspend fun saveLoginInfo(
    load: suspend (JSONObject) -> Unit,
    status: MutableState<LoginStatus>,
    token: MutableState<String>,
    config: JSONObject
) {
    // Status moves from Saving to Confirmed or Failed; on cancellation both states keep their
    // saving values because the exception is rethrown untouched.
    status.value = LoginStatus.Saving
    token.value = "已在手机确认，正在保存登录信息…"
    try {
        load(config)
        // An empty config still counts as confirmed, with a message saying no config items came
        // back.
        token.value = if (config.length() > 0) "登录信息已保存，可以返回音源配置" else "已在手机确认，本次未返回配置项"
        status.value = LoginStatus.Confirmed
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = e.message
        token.value = "登录已确认，但保存失败：" + truncateWithEllipsis(message ?: "请重试保存")
        status.value = LoginStatus.Failed
    }
}

/** The file's bytes, or null when there is no file. */
fun readFileBytes(file: AtomicFile): ByteArray? =
    try {
        file.readFully()
    } catch (e: FileNotFoundException) {
        null
    }

/**
 * A failed write calls failWrite and rethrows; after finishWrite, error throws
 * IllegalStateException if the read-back is missing or differs byte for byte.
 */
fun writeBackupVerified(file: AtomicFile, bytes: ByteArray) {
    val out = file.startWrite()
    try {
        out.write(bytes)
        file.finishWrite(out)
    } catch (e: Exception) {
        file.failWrite(out); throw e
    }
    // Read the file back to make sure the written bytes actually landed.
    val check = readFileBytes(file)
    if (check == null || !Arrays.equals(check, bytes))
        error("无法写入备份数据")
}

/**
 * Returns the receiver's result and, only when me.limited is true, also requires level() to differ
 * from 1; ctx is cast to ScreenSizeState just in that case, and the cast throws if it is another
 * type.
 */
fun (() -> Boolean).isActionVisible(me: CoroutineScope2, ctx: ScreenSize): Boolean =
    this() && (!me.limited || (ctx as ScreenSizeState).level() != 1)

/**
 * Clears from inclusive to exclusive; nothing happens when from is not below to, and indices
 * outside the array throw.
 */
fun resetRange(array: Array<Any?>, from: Int, to: Int) {
    for (index in from until to) {
        array[index] = null
    }
}

val EMPTY_SLOT: SlotKey = SlotKey(0)

val ANY_KEY: SlotKey = SlotKey(17)

val EmptyPlaceholder: ComposableContent2 = ComposableContent2(641200809, false, BufferSize(12))

/**
 * A single zero-length array created when the file's top-level values are initialized.
 */
val stackTrace: Array<StackTraceElement> = emptyArray<StackTraceElement>()

// The ConfigSaver object: its sections stand in the pieces ConfigSaver.2.kt ... ConfigSaver.7.kt
// until they are merged here. The members below are the JSON key and hash helpers.
object ConfigSaver {
    /**
     * A non-blank legacyKey wins outright. Otherwise the string entries of primaryKey are
     * filtered, and each key that has a value in search becomes "key=value", joined with "&".
     */
    @JvmStatic
    fun buildQueryKey(entry: JSONObject, search: JSONObject): String {
        val legacy = entry.optString("legacyKey").takeUnless { it.isBlank() }
        if (legacy != null) return legacy
        // A missing or non-array primaryKey gives an empty key rather than an error.
        val keys = entry.optJSONArray("primaryKey") ?: return ""
        val stringKeys = (0 until keys.length())
            .map { index -> keys.opt(index) }
            .filterIsInstance<String>()
            .filterNot { value -> value.isBlank() }
            .distinct()
        if (stringKeys.isEmpty()) return ""
        // Keys matching "id" are dropped, but if every key matches, ifEmpty restores the full
        // list so the result is not empty just for that reason.
        val preferredKeys = stringKeys.filterNot { key -> key.equals("id", ignoreCase = true) }.ifEmpty { stringKeys }
        return preferredKeys.mapNotNull { key ->
            if (search.isNull(key)) return@mapNotNull null
            val value = search.optString(key).takeUnless { it.isBlank() } ?: return@mapNotNull null
            "$key=$value"
        }.joinToString("&")
    }

    @JvmStatic
    fun sha256Hex(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        // Each byte is formatted with "%02x", which prints a negative Byte as its unsigned value,
        // so every byte yields exactly two lowercase hex digits.
        return digest.joinToString("") { byte -> "%02x".format(byte) }
    }

    @JvmStatic
    fun getArrayOrEmpty(json: JSONObject, key: String): JSONArray {
        // A present key with a value that is not an array still throws JSONException. The empty
        // array returned for a missing key is not stored in json, so changes to it are not kept.
        return if (json.has(key)) json.getJSONArray(key) else JSONArray()
    }

    @JvmStatic
    fun getObjectOrEmpty(json: JSONObject, key: String): JSONObject {
        // Same rule as getArrayOrEmpty: the fresh object for a missing key is detached from json,
        // and a value of the wrong type throws.
        return if (json.has(key)) json.getJSONObject(key) else JSONObject()
    }

    /** JSON text with the keys of every object sorted, so equal content gives equal text. */
    @JvmStatic
    fun jsonToString(value: Any?): String {
        // Both Kotlin null and JSONObject.NULL render as the literal null, so nested nulls come
        // out the same way.
        if (value == null || value == JSONObject.NULL) return "null"
        return when (value) {
            is JSONObject -> value.keys().asSequence().toList().sorted()
                .joinToString(",", "{", "}") { key -> JSONObject.quote(key) + ":" + jsonToString(value.opt(key)) }
            is JSONArray -> (0 until value.length()).joinToString(",", "[", "]") { index -> jsonToString(value.opt(index)) }
            is String -> JSONObject.quote(value)
            else -> value.toString()
        }
    }

    /**
     * For example, ("a", "b") gives "a#legacy:b", while a blank s1 returns s unchanged.
     */
    @JvmStatic
    fun appendLegacySuffix(s: String, s1: String): String =
        if (s1.isBlank()) s else "$s#legacy:$s1"

    @JvmStatic
    fun optIdOrDefault(obj: JSONObject, s: String): String {
        // The isNull check treats a JSON null id as absent, since optString would otherwise turn
        // it into text. An id that is missing, null or blank yields the default s.
        val raw = obj.optString("id").takeIf { !obj.isNull("id") }
        return if (raw == null || raw.isBlank()) s else raw
    }
}
