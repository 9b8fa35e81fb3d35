/*
 * What the phone remote drives on the TV: the activity's player, search, long-running source work,
 * data, behind four of MusicBridge's control interfaces; its fifth, the plugin sources and their
 * account feeds, is AccountFeeds. The search, source filter, queue and shelf actions run the
 * activity's own callbacks (MainActivityContent kinds 3, 6-9, 15 and 16); remoteActions is what the activity's phone session (PageTracker) serves
 * on /action (its /state is DispatchLambda kind 3).
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import tv.prism.MainActivity

/**
 * One object stands behind all four control interfaces. Each member either reads or writes the
 * activity's state directly or goes through callback with a fixed kind, so a phone request lands
 * on the same code paths the TV's own screens use.
 */
class PhoneControls(val activity: MainActivity) : PlayerControls, SearchControls, SessionControls, DataControls {
    /**
     * A new MainActivityContent is built for every call and invoked at once with the two
     * arguments. The kinds used here are 3, 6, 7, 8, 9, 15 and 16.
     */
    private fun callback(kind: Int, first: Any?, second: Any?): Any? = MainActivityContent(activity, kind).invoke(first, second)

    // PlayerControls
    override val playback = object : QualityPlayback {
        override val qualityState = object : QualityState {
            /** The qualities the playing song's source offers, as /state reports them (MainActivity.coverImage). */
            override fun supportedQualities(): List<String> = activity.coverImage.value.map { it.toString() }
        }
    }

    override fun playPause() {
        // With no player the toggle does nothing. Otherwise isPaused picks the opposite action, so
        // two presses in a row return playback to where it was.
        val player = activity.getPlayer() ?: return
        if (player.isPaused) player.play() else player.pause()
    }

    override fun setQueuePage(page: Int) {
        activity.queueScrollIndex = page
    }

    override fun playQueueItem(index: Int, key: String) {
        callback(7, index, key)
    }

    override fun removeQueueItem(window: String, index: Int, key: String) {
        // getOrNull yields null for an index outside the queue. The key check stops a stale index
        // from removing a different song after the queue has shifted; for example, index 2 no
        // longer holding key "x" leaves the queue untouched.
        val song = PlayerStore.queue().getOrNull(index)
        if (song != null && song.key == key) activity.removeFromQueue(index, song)
    }

    override fun skipBy(delta: Int) = activity.sendSeekCommand(delta)

    override fun seekTo(positionMs: Long) {
        activity.getPlayer()?.seekTo(positionMs)
    }

    /** The phone's quality pick: as the player's, the playing song switches to it (MainActivity.playTrack). */
    override fun setQuality(quality: String) {
        activity.playTrack(quality)
    }

    override fun toggleFavorite() {
        val song = MainActivity.getCurrentSong() ?: return
        activity.toggleFavorite(song) { activity.showStatus(it) }
    }

    override fun mvAction(action: String) {
        // Only "openMv" shows the video; any other action string hides it.
        setMvVisible(action == "openMv")
    }

    override fun setMvVisible(visible: Boolean) {
        // Showing takes the current song, so with no song playing the video stays hidden even when
        // visible is true.
        activity.videoUrl.value = if (visible) MainActivity.getCurrentSong() else null
    }

    // SearchControls
    override fun search(window: String, keyword: String) {
        callback(8, window, keyword)
    }

    override fun loadMore(window: String) {
        // In party mode the window's own query is sent to its own source state again, with true.
        // Otherwise kind 15 gets the main search's query and true, while searchSubscriptions uses
        // kind 15 with false.
        if (activity.isPartyMode()) {
            activity.addFilteredTracks(window, activity.getSourceState(window).query.value, true)
        } else {
            callback(15, activity.getSearchState().query, true)
        }
    }

    override fun setType(type: String) {
        callback(16, type, true)
    }

    override fun setSources(window: String, sources: String) {
        callback(9, window, sources)
    }

    override fun searchSubscriptions(keyword: String) {
        callback(15, keyword, false)
    }

    override fun enqueueResult(window: String, generation: Int, key: String, play: Boolean, next: Boolean, guest: String) {
        // The key is looked up in whatever the phone was shown: the window's results in party
        // mode, the main search's songs otherwise. If the list changed and the key is gone, error
        // throws a message asking the user to search again.
        val shown = if (activity.isPartyMode()) activity.getSourceState(window).results.value else activity.getSearchState().songs
        val song = shown.firstOrNull { it is Song && it.key == key } as Song? ?: error("搜索结果已变化，请重新搜索")
        if (activity.isPartyMode()) {
            // Party mode records which window asked for the song, and the guest only when one is
            // named, both keyed by the song's key.
            activity.commandFlow[song.key] = window
            if (guest.isNotEmpty()) activity.partyGuests[song.key] = guest
        }
        // Play starts a one-song list; otherwise kind 6 enqueues the song, with next choosing
        // where it goes.
        if (play) activity.playList(listOf(song), false) else callback(6, song, next)
    }

    // SessionControls
    override val sourceStore = object : SourceStore {
        override val liveState: StateFlow<SourceGroupData> get() = activity.pluginManager.liveState
    }

    override suspend fun runTask(key: String, message: String, task: suspend () -> Any?): String {
        val tasks = activity.taskStatuses
        // Only one task may run per key; a second request while the first runs gets a "busy" error
        // JSON, not a second run.
        if (tasks[key]?.running == true) return MusicBridge.errorJson("请等待当前导入或音源操作完成", "busy")
        // The start time in milliseconds serves as the revision and is reused for the final entry,
        // so both entries of one run share it.
        val revision = System.currentTimeMillis()
        tasks[key] = ContentTask(revision, message, true, false)
        return try {
            val result = task()
            // The message comes from OperationResult, then ImportOutcome, then falls back to "完成".
            // Only OperationResult can mark the task as having errors.
            val done = (result as? OperationResult)?.message ?: (result as? ImportOutcome)?.message ?: "完成"
            tasks[key] = ContentTask(revision, done, false, (result as? OperationResult)?.hasErrors == true)
            (result as? OperationResult)?.let { activity.showPluginImport(it) }
            JSONObject().put("ok", true).put("message", done).toString()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being recorded as a
            // failed task.
            throw e
        } catch (e: Exception) {
            tasks[key] = ContentTask(revision, e.message ?: "操作失败", false, true)
            MusicBridge.errorJson(e.message ?: "操作失败", null)
        }
    }

    override suspend fun updateSubscription(action: String, url: String): Any? = when (action) {
        "sourcesUpdate" -> activity.pluginManager.collectSubscriptionUpdates(null)
        "subscriptionRemove" -> activity.pluginManager.removeSubscription(url)
        else -> activity.pluginManager.importFromUrl(url, null)
    }

    override suspend fun importSource(url: String): Any? = activity.pluginManager.importFromUrl(url, null)

    override suspend fun importSourceFile(source: String): Any? = activity.pluginManager.importScript(source, "", "file")

    /**
     * A playlist link sent from a phone, imported as the TV imports one (ImportPlaylistCoroutine): the
     * plugins that can import try it in turn (the first is /state's importTarget), the progress is the
     * "import" task's message, and the outcome its last message.
     */
    override suspend fun importSheet(name: String, url: String): String = runTask("import", "正在导入歌单…") {
        // This reads the revision runTask just stored, so each progress entry keeps it and stays
        // marked running.
        val revision = activity.taskStatuses["import"]?.revision ?: 0L
        val outcome = ImportPlaylistCoroutine.run(ImportHelpers.importCapablePlugins(activity), activity, url, name, null,
            ValueCallback { activity.taskStatuses["import"] = ContentTask(revision, it.toString(), true, false); Unit })
        // A null value throws outcome.message, which runTask catches and stores as the failed
        // task's message.
        if (outcome.value == null) error(outcome.message)
        outcome
    }

    override suspend fun applySourceAction(action: String, sourceId: String, source: PluginInfo, values: JSONObject?, clearKeys: Set<String>): Any? {
        // Parsing the text copy leaves the plugin's own variables object unchanged. Removal runs
        // after the overlay, so a key in both is removed: {a:1,b:2} with values {b:3,c:4} and
        // clearKeys {c} becomes {a:1,b:3}.
        val variables = JSONObject(source.variables.toString())
        values?.keys()?.forEach { variables.put(it, values.get(it)) }
        clearKeys.forEach { variables.remove(it) }
        return activity.pluginManager.updateVariables(sourceId, variables)
    }

    override fun resolveImport(id: String, choice: String, targetId: String?) = activity.resolveImport(id, choice, targetId)

    // DataControls
    override fun setPreference(key: String, value: String) = activity.updatePreference(key, value)

    /**
     * runBlocking holds the calling thread until the export on the IO dispatcher returns.
     */
    override fun exportBackup(): Any = runBlocking(Dispatchers.IO) {
        SettingsBackup.exportBackup(activity, activity.libraryRepository, activity.pluginManager)
    }

    override fun restoreBackup(backup: String) {
        // Busy is set before the launch, so the bridge's first lambda sees it at once. The finally
        // block clears it after success, failure or cancellation alike.
        activity.restoreBusy.value = true
        activity.lifecycleScope.launch {
            try {
                BackupRestoreCoroutine(activity, backup, 0).invoke(this)
                activity.restoreFailed.value = false
                activity.restoreMessage.value = "备份已恢复"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                activity.restoreFailed.value = true
                activity.restoreMessage.value = e.message ?: "恢复失败"
            } finally {
                activity.restoreBusy.value = false
            }
        }
    }

    override fun toggleMiniLyrics() {
        activity.miniLyrics.value = !activity.miniLyrics.value
    }

    override fun setPlayerVisible(visible: Boolean) {
        activity.playerOpenState.value = visible
    }

    override fun openPage(page: String) {
        activity.screenRouteState.value = page
    }

    override fun setShelfVisible(id: String, visible: Boolean) {
        callback(3, id, visible)
    }

    /** What /action runs: MusicBridge.handle for the phone's id and request. */
    val bridge = MusicBridge({ activity.restoreBusy.value }, { activity.isPartyMode() }, this, this, this, this, accountFeeds(activity))

    /**
     * The cast lets bridge.handle be called with the phone's id, the request and the continuation
     * as three plain arguments, which is the shape Action2 hands to PageTracker.
     */
    @Suppress("UNCHECKED_CAST")
    val remoteActions = Action2 { window, request, continuation ->
        (bridge::handle as (Any?, Any?, Any?) -> Any?)(window, request, continuation)
    }
}
