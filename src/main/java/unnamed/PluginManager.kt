/*
 * Stores installed plugin scripts, subscriptions and records of removed plugins in one JSON file,
 * and publishes the loaded copy through a StateFlow. Installs, updates and imports go through
 * installPlugin and applyPluginUpdate. Together they decide whether a script is a duplicate, a
 * same-name conflict the user must settle, or a new or replacing entry. Every change then reaches
 * persistState, which writes the file before it updates the flow. importLock serializes whole
 * import operations, and sourceLock guards each read-modify-write of the state; where both are
 * held, importLock is taken first. Background jobs refill legacy metadata and quality lists, and
 * media and MV lookups call plugin code through the runtime.
 */
package unnamed

import android.content.Context
import android.util.AtomicFile
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject

/**
 * runtime is the only route to plugin code. Every describe, getMediaSource, getMvSource and
 * clearCookies request goes through its callPlugin, and its incrementCallCount is called after a
 * plugin's code or variables change.
 */
class PluginManager(
    context: Context,
    val runtime: PluginServiceClient,
) {
    /**
     * The single pending legacy-metadata refresh. It is read and written only inside
     * synchronized(updateJobs), and each new schedule cancels the previous one.
     */
    @JvmField
    var metadataJob: Job? = null
    /**
     * Held around every read of stateStore.value that leads to persistState, so two writers never
     * start from the same snapshot and drop each other's change.
     */
    private val sourceLock = Mutex()
    /**
     * Serializes the user-facing import and update flows. installPlugin does not take it, so code
     * that already holds it (importFromUrl, checkForUpdate) calls installPlugin directly, because
     * a coroutine Mutex is not reentrant.
     */
    private val importLock = Mutex()
    /**
     * AtomicFile lets persistState abandon a failed write with failWrite, which keeps the
     * previously saved file.
     */
    private val pluginFile = AtomicFile(File(context.filesDir, "plugins.json"))
    private val mediaSourceCache = MediaRequestCache(File(context.cacheDir, "media-sources"))
    val requestTracker = ContentCache()

    /**
     * Wall clock used for media-source cache lookups and for computing expiry times.
     */
    private val timeoutProvider: () -> Long = { System.currentTimeMillis() }

    /** The HTTP client of plugin and subscription downloads, made on first use. */
    val throttler = UpdateScope { HttpClient(HttpClientBuilder()) }

    /**
     * Replaced only in init, persistState and restoreBackup. A non-null error means the saved file
     * could not be read, and persistState then refuses all writes.
     */
    private val stateStore: MutableStateFlow<SourceGroupData>
    val liveState: StateFlow<SourceGroupData>

    /** liveState under PlaybackQueueRefresh's name. */
    val state: StateFlow<SourceGroupData> get() = liveState

    /** The plugins installed now (ContentRouter's registry). */
    fun plugins(): List<PluginInfo> = liveState.value.plugins

    /** liveState under MainActivityAction2's name. */
    @JvmField
    val pluginsFlow: StateFlow<SourceGroupData>

    @JvmField
    val sourceGroups: StateFlow<SourceGroupData>

    /** Each plugin's source hash (the key its worker page caches the script by), worked out once a source. */
    @JvmField
    val hashCache = SourceHashCache()

    /**
     * The SupervisorJob keeps one failing background refresh from cancelling the others.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Holds one quality-refresh job per plugin id. Its monitor also guards metadataJob.
     */
    private val updateJobs = LinkedHashMap<String, Job>()

    /** updateJobs' monitor, which the metadata refresh's completion handler (DispatchLambda) locks. */
    @JvmField
    val lock: Any = updateJobs

    /** The plugins' account statuses (the process's AccountLockStore); its revision changes with each status kept. */
    @JvmField
    val accountStore: AccountLockStore = AccountLockStore.obtain(this, context)

    // 为旧版元数据的插件在后台补齐元数据
    private fun scheduleMetadataRefresh(plugins: List<PluginInfo>) {
        // When the state failed to load, every write would be refused, so no refresh is started.
        if (stateStore.value.error != null) {
            return
        }
        // Legacy means the plugin has a non-blank source and a metadataSchema below 2. optInt
        // returns 0 when the key is missing, so metadata without the key also counts.
        val result = mutableListOf<PluginInfo>()
        for (entry in plugins) {
            if (!entry.source.isBlank() && entry.metadata.optInt("metadataSchema", 0) < 2) {
                result.add(entry)
            }
        }

        synchronized(updateJobs) {
            // Any previous refresh is cancelled, even when nothing new needs refreshing.
            metadataJob?.cancel()
            if (result.isNotEmpty()) {
                // The job is started lazily, so it is stored and its completion handler attached
                // before any of its body can run.
                val job = scope.launch(start = CoroutineStart.LAZY) { refreshLegacyMetadata(result) }
                metadataJob = job
                job.invokeOnCompletion {
                    synchronized(updateJobs) {
                        // The identity check stops a finishing, replaced job from clearing the
                        // reference to its newer successor.
                        if (metadataJob === job) {
                            metadataJob = null
                        }
                    }
                }
                job.start()
                return
            }
            // No legacy plugins remain, so no refresh is pending.
            metadataJob = null
        }
    }

    // 按插件变量在后台刷新支持的音质
    private fun scheduleQualityRefresh(plugin: PluginInfo) {
        val source = plugin.source
        // Round-tripping through a string makes a deep copy, so the job works on a snapshot that
        // later edits to plugin.variables cannot change.
        val variables = JSONObject(plugin.variables.toString())
        synchronized(updateJobs) {
            // Only one refresh runs per plugin id. New variables cancel the refresh still working
            // on the old ones.
            updateJobs.remove(plugin.id)?.cancel()
            val job = scope.launch(start = CoroutineStart.LAZY) { refreshQualities(plugin.id, source, variables) }
            updateJobs[plugin.id] = job
            job.invokeOnCompletion {
                synchronized(updateJobs) {
                    // The entry is removed only if it still points to this job, so a newer job for
                    // the same id keeps its slot.
                    if (updateJobs[plugin.id] === job) {
                        updateJobs.remove(plugin.id)
                    }
                }
            }
            job.start()
        }
    }

    init {
        // A missing file gives an empty state. Any read or parse failure gives a state that
        // carries only an error message, which blocks all later writes so the unreadable file is
        // not overwritten.
        val savedState = try {
            val bytes = readFileBytes(pluginFile)
            if (bytes != null) {
                val string = String(bytes, Charsets.UTF_8)
                val root = JSONObject(string)
                parseState(root)
            } else {
                SourceGroupData()
            }
        } catch (e: Exception) {
            SourceGroupData(error = "插件数据读取失败，已停止写入：${e.message}")
        }

        // stateStore must be assigned before scheduleMetadataRefresh, which reads
        // stateStore.value.
        stateStore = MutableStateFlow(savedState)
        liveState = stateStore
        pluginsFlow = stateStore
        sourceGroups = stateStore
        scheduleMetadataRefresh(liveState.value.plugins)
    }

    /**
     * Works through a snapshot taken at scheduling time. Before each describe call, it checks that
     * the live entry still has the same source and is still legacy. A failed call, or one that
     * runs past 15000 ms, skips only that plugin.
     */
    private suspend fun refreshLegacyMetadata(plugins: List<PluginInfo>) {
        for (plugin in plugins) {
            val current = stateStore.value.plugins.firstOrNull { it.id == plugin.id }
            if (current == null || current.source != plugin.source ||
                current.metadata.optInt("metadataSchema", 0) >= 2
            ) {
                continue
            }
            val described = withTimeoutOrNull(15000L) {
                runCatching { fetchPluginMeta(plugin.source, plugin.url) }.getOrNull()
            } ?: continue
            // The state may have changed during the describe call, so the plugin is looked up
            // again and rechecked under the lock before merging.
            sourceLock.withLock {
                val value = stateStore.value
                if (value.error != null) return@withLock
                val latest = value.plugins.firstOrNull { it.id == plugin.id } ?: return@withLock
                val metadata = latest.metadata
                if (latest.source != plugin.source) return@withLock
                if (metadata.optInt("metadataSchema", 0) >= 2) return@withLock
                // Each METADATA_KEYS entry is taken from the describe result, or removed when it
                // is absent or null there; other keys such as version are kept. Example: old
                // {version:"1", search:true} plus described {metadataSchema:2, search:false} gives
                // {version:"1", search:false, metadataSchema:2}.
                val merged = JSONObject(metadata.toString())
                for (key in METADATA_KEYS) {
                    if (described.has(key) && !described.isNull(key)) {
                        merged.put(key, described.get(key))
                    } else {
                        merged.remove(key)
                    }
                }
                // Values are compared in string form, and the write is skipped when nothing
                // changed. If metadataSchema still stays below 2, the plugin remains legacy and is
                // tried again at the next schedule.
                val changed = METADATA_KEYS.any { key ->
                    metadata.opt(key)?.toString() != merged.opt(key)?.toString()
                }
                if (changed) {
                    withContext(Dispatchers.IO) {
                        persistState(value.copy(plugins = value.plugins.map {
                            if (it.id == plugin.id) it.copy(metadata = merged) else it
                        }))
                    }
                }
            }
        }
    }

    private suspend fun refreshQualities(pluginId: String, source: String, variables: JSONObject) {
        // The variables are captured as a string before the call. The result is applied only if
        // the live plugin still has the same source and exactly these variables, so a describe
        // result for outdated settings is thrown away.
        val key = variables.toString()
        // A timeout or a result that is not an object ends the job with no change. An exception
        // from the call also ends it, and the supervisor scope keeps it from spreading.
        val described = withTimeoutOrNull(15000L) {
            runtime.callPlugin(source, variables, "describe") as? JSONObject
        } ?: return
        sourceLock.withLock {
            val value = stateStore.value
            val live = value.plugins.firstOrNull { it.id == pluginId } ?: return@withLock
            val metadata = live.metadata
            if (live.source != source || live.variables.toString() != key) return@withLock

            val updated = JSONObject(metadata.toString())
            // Quality keys missing from the describe result are removed, so metadata never keeps a
            // list the plugin no longer reports.
            QUALITY_KEYS.forEach {
                if (described.has(it)) updated.put(it, described.get(it))
                else updated.remove(it)
            }
            val changed = QUALITY_KEYS.any { quality ->
                metadata.opt(quality)?.toString() != updated.opt(quality)?.toString()
            }
            if (changed) {
                withContext(Dispatchers.IO) {
                    persistState(value.copy(plugins = value.plugins.map {
                        if (it.id == pluginId) it.copy(metadata = updated) else it
                    }))
                }
            }
        }
    }

    /**
     * Persists the new variables under the lock, then resets runtime state and caches and
     * schedules a quality refresh. An unknown id does nothing. The passed object is stored as
     * given.
     */
    suspend fun updateVariables(pluginId: String, variables: JSONObject) {
        sourceLock.withLock {
            val value = stateStore.value
            val plugin = value.plugins.firstOrNull { it.id == pluginId } ?: return@withLock
            withContext(Dispatchers.IO) {
                persistState(value.copy(plugins = value.plugins.map {
                    if (it.id == pluginId) it.copy(variables = variables) else it
                }))
            }
            // These steps run only after the write succeeds. If persistState throws, runtime state
            // and caches are left as they were.
            runtime.incrementCallCount(pluginId)
            invalidatePlugin(pluginId)
            scheduleQualityRefresh(plugin.copy(variables = variables))
        }
    }

    // 安装或导入插件代码
    suspend fun installPlugin(
        script: String,
        url: String,
        origin: String,
        replacingId: String? = null,
        subscriptionUrls: Set<String>? = null,
        metadata: JSONObject? = null
    ): OperationResult {
        // A leading byte-order mark is stripped before every comparison. The 1048576-byte cap is
        // checked on the UTF-8 encoding, so multibyte text reaches the limit with fewer
        // characters.
        val sanitized = script.removePrefix("\uFEFF")
        require(!sanitized.isBlank()) { "插件文件为空" }
        require(sanitized.toByteArray(Charsets.UTF_8).size <= 1048576) { "插件文件过大（单个上限 1024 KiB）" }
        // This first pass reads the state without the lock. An explicit replacingId picks that
        // entry. Otherwise the entries whose url or update URL equals url are taken, and a blank
        // url matches nothing.
        val plugins = liveState.value.plugins
        val linkedEntries = if (replacingId != null) {
            plugins.filter { it.id == replacingId }
        } else {
            plugins.filter { !url.isBlank() && (it.url == url || it.resolveUrl() == url) }
        }
        // Two entries sharing one update URL would make the target ambiguous, so the install is
        // refused.
        require(linkedEntries.size <= 1) { "多个音源使用同一更新地址，无法确定更新对象" }
        val target = if (linkedEntries.size == 1) linkedEntries[0] else null
        if (replacingId != null && target == null) {
            error("音源已移除，已取消更新")
        }

        // This duplicate check runs before the describe call. Without a target, any identical
        // source counts, except during a subscription batch when the identical copy came from the
        // same origin at a URL no longer listed. That copy is left for the name match below so it
        // can be replaced.
        val sourceDuplicate = if (target == null) {
            plugins.firstOrNull {
                it.source.removePrefix("\uFEFF") == sanitized &&
                    !(!origin.isBlank() && origin != url && subscriptionUrls != null &&
                        it.origin == origin && !subscriptionUrls.contains(it.url))
            }
        } else if (target.source.removePrefix("\uFEFF") == sanitized) {
            target
        } else {
            null
        }
        if (sourceDuplicate != null) {
            return OperationResult("插件已安装：" + sourceDuplicate.getDisplayName())
        }

        // Metadata already described by fetchPluginScript is reused. Otherwise describe runs now,
        // and a script that does not describe itself fails here with an invalid-format error.
        val schemeMeta = metadata ?: fetchPluginMeta(sanitized, url)
        // A new candidate always gets a fresh UUID, empty variables and enabled = true. The id may
        // later be swapped for one remembered in removed.
        var candidate = PluginInfo(
            UUID.randomUUID().toString(),
            url,
            sanitized,
            schemeMeta,
            JSONObject(),
            true,
            origin
        )
        sourceLock.withLock {
            // Everything below is decided again on the locked, current state, because the checks
            // above used a snapshot that may have gone stale during describe.
            val latest = stateStore.value
            val errorMsg = latest.error
            val current = latest.plugins
            check(errorMsg == null) { errorMsg.toString() }

            // 订阅中的插件按同名匹配已有音源
            val matchBySubscription = target == null && candidate.hasPlatform() && subscriptionUrls != null
            val existing = if (target != null) {
                val found = current.firstOrNull { it.id == target.id }
                // Throws if the target was removed, or its source, url or origin changed, since
                // the unlocked lookup.
                ensureSourceUnchanged(target, found)
                found
            } else if (matchBySubscription) {
                // singleOrNull needs exactly one match: a same-origin, same-platform entry whose
                // URL dropped out of the subscription. Example: a subscription moves a plugin from
                // one file URL to another, and the old entry is replaced. Zero or several matches
                // fall through to a plain install.
                current.singleOrNull {
                    it.origin == origin && it.getPlatform() == candidate.getPlatform() &&
                        !subscriptionUrls!!.contains(it.url)
                }
            } else {
                null
            }

            // Without an existing entry, any identical source means already installed. With one,
            // only an identical source at the same url counts, so moving a plugin to a new URL is
            // still applied.
            val installed = if (existing == null) {
                current.firstOrNull { it.source.removePrefix("\uFEFF") == sanitized }
            } else if (existing.source.removePrefix("\uFEFF") == sanitized && existing.url == url) {
                existing
            } else {
                null
            }
            if (installed != null) {
                return OperationResult("插件已安装：" + installed.getDisplayName())
            }

            // Same-platform conflicts are collected only for brand-new installs. Replacements have
            // already found their target.
            val candidates = if (existing == null) {
                current.filter { it.getPlatform() == candidate.getPlatform() }
            } else {
                emptyList()
            }
            // A replacement that renames the plugin to a platform already used by another entry is
            // refused, and the original is kept.
            if (existing != null && existing.getPlatform() != candidate.getPlatform()) {
                if (current.any { it.id != existing.id && it.getPlatform() == candidate.getPlatform() }) {
                    throw IllegalStateException("插件名称与另一个已安装音源冲突，已保留原插件")
                }
            }
            // Nothing is installed here. The caller receives the candidate and the clashing
            // entries, and the user's choice later arrives at replacePlugin or installAlongside.
            if (existing == null && candidates.isNotEmpty()) {
                return OperationResult(
                    "发现同名音源「" + candidate.getDisplayName() + "」，请选择覆盖或并存安装",
                    items = listOf(MutableSource(candidates, candidate))
                )
            }
            if (existing != null) {
                val installedVersion = existing.metadata.optString("version")
                // Versions that cannot be compared count as equal (0). An equal version is
                // accepted and only a lower one is refused. Example: installed "2.1" and candidate
                // "2.0" give a negative order, so the install is rejected.
                val order = compareVersions(candidate.metadata.optString("version"), installedVersion) ?: 0
                require(order >= 0) { "插件版本低于已安装版本，已保留 " + existing.metadata.optString("version") }
            }
            if (existing == null) {
                // Reinstalling from a URL recorded at uninstall brings back the old id. Example:
                // plugin X from URL U is uninstalled, so removed[U] = X, and a later install from
                // U gets id X again.
                val originId = latest.removed[url] ?: candidate.id
                candidate = candidate.copy(id = originId)
            }

            // For a name match from a subscription, applyPluginUpdate takes the new url and origin
            // instead of keeping the old ones.
            val replaceByName = matchBySubscription && existing != null
            return applyPluginUpdate(latest, candidate, existing, replaceByName)
        }
    }

    // 导入插件代码
    suspend fun importScript(script: String, url: String, origin: String): OperationResult {
        return importLock.withLock {
            installPlugin(script, url, origin)
        }
    }

    // 解析订阅名称
    fun resolveSourceName(sourceId: String): String {
        // Looks for a name in this order: a stored subscription description, then a plugin
        // installed directly from that URL (origin and url both equal the id), then the text
        // between "://" and the next slash. Example: "host/path" yields "host", and a blank result
        // falls back to the whole id.
        val describedName = liveState.value.subscriptionDescriptions[sourceId]
        if (describedName != null && !describedName.isBlank()) {
            return describedName
        }
        val matched = liveState.value.plugins.firstOrNull { it.origin == sourceId && it.url == sourceId }
        if (matched != null) {
            return matched.getDisplayName()
        }
        val human = sourceId.substringAfter("://").substringBefore('/')
        return if (human.isBlank()) sourceId else human
    }

    /**
     * Processes subscriptions one after another. A single-plugin subscription whose update URL
     * differs from its own URL is updated through checkForUpdate; everything else is downloaded
     * again through importFromUrl. Each failure becomes a message for that subscription, while
     * cancellation is rethrown.
     */
    suspend fun collectSubscriptionUpdates(onProgress: ((Int, Int, String) -> Unit)?): OperationResult {
        val subscriptions = liveState.value.subscriptions
        if (subscriptions.isEmpty()) return OperationResult("没有订阅")

        val messages = ArrayList<String>()
        val pending = ArrayList<MutableSource>()
        var pendingBytes = 0
        var tooMany = false
        var hasErrors = false

        var countSoFar = 0
        for (source in subscriptions) {
            countSoFar++
            onProgress?.invoke(countSoFar, subscriptions.size, resolveSourceName(source))

            val result = try {
                val orphaned = liveState.value.plugins.firstOrNull { it.origin == source && it.url == source }
                if (orphaned != null && orphaned.resolveUrl() != source) {
                    checkForUpdate(orphaned.id)
                } else {
                    importFromUrl(source, null)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                OperationResult(source.take(70) + "：" + e.message, hasErrors = true)
            }
            messages.add(result.message)
            hasErrors = hasErrors || result.hasErrors
            for (choice in result.items) {
                // Pending choices share an 8388608-byte budget of script source. Example: with
                // 8,000,000 bytes already pending, a 500,000-byte item is dropped, but a later
                // 300,000-byte one still fits.
                val size = choice.item.source.toByteArray(Charsets.UTF_8).size + pendingBytes
                if (size > 8388608) {
                    tooMany = true
                    hasErrors = true
                    continue
                }
                pending.add(choice)
                pendingBytes = size
            }
        }

        // The result combines every subscription's message and adds a batch-split hint when
        // anything was dropped.
        return OperationResult(
            messages.joinToString("；") + if (tooMany) "；待确认文件过多，请分批导入" else "",
            pending,
            hasErrors
        )
    }

    /**
     * Downloads run four at a time, and installs then run one by one in URL order, so
     * installPlugin never races itself. Progress is counted with an AtomicInteger because the
     * download coroutines report concurrently.
     */
    suspend fun updateAllPlugins(
        urls: List<String>,
        origin: String,
        onProgress: ((Int, Int, String) -> Unit)?
    ): OperationResult {
        val failures = ArrayList<String>()
        val pending = ArrayList<MutableSource>()
        val subscriptionUrls = urls.toSet()
        val counter = AtomicInteger(0)
        var successCount = 0
        var pendingBytes = 0

        // 每批并发下载 4 个插件
        for (chunk in urls.chunked(4)) {
            val downloads = coroutineScope {
                chunk.map { url ->
                    async {
                        // Each download failure is captured in its own result, so one bad URL
                        // neither cancels the rest of its group nor stops the loop. With a single
                        // URL, fetchPluginScript returns no metadata and installPlugin describes
                        // the script itself.
                        val outcome = runCatching { fetchPluginScript(listOf(url), 1048576, url, null) }
                        onProgress?.invoke(counter.incrementAndGet(), urls.size, resolveSourceName(url))
                        url to outcome
                    }
                }.awaitAll()
            }
            for ((url, outcome) in downloads) {
                try {
                    val (script, metadata) = outcome.getOrThrow()
                    // A plugin at the same URL whose code is unchanged counts as a success without
                    // going through installPlugin.
                    val installed = liveState.value.plugins.firstOrNull { it.url == url }
                    if (installed != null && script == installed.source.removePrefix("\uFEFF")) {
                        successCount++
                        continue
                    }
                    val result = installPlugin(
                        script,
                        url,
                        origin,
                        subscriptionUrls = subscriptionUrls,
                        metadata = metadata
                    )
                    // No pending items means the plugin was imported, updated or found already
                    // installed, and all three count as successes.
                    if (result.items.isEmpty()) {
                        successCount++
                        continue
                    }
                    for (choice in result.items) {
                        val size = pendingBytes + choice.item.source.toByteArray(Charsets.UTF_8).size
                        // Items beyond the shared 8388608-byte budget are dropped and reported as
                        // a failure.
                        if (size > 8388608) {
                            failures.add("待确认文件过多，请分批导入")
                            continue
                        }
                        pending.add(choice)
                        pendingBytes = size
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The failure label is the URL's last path segment, at most 40 characters, or
                    // the whole URL when it has no slash.
                    failures.add(url.substringAfterLast('/', url).take(40) + "：" + e.message)
                }
            }
        }

        // Example: five URLs with three successes, one pending choice and one failure give the
        // success count 3/5, followed by the pending note and the failure list.
        val pendingText = if (pending.isEmpty()) "" else "；" + pending.size + " 个同名插件待确认"
        val failureText = if (failures.isEmpty()) "" else "；失败：" + failures.joinToString("、")
        return OperationResult(
            "更新成功 " + successCount + "/" + urls.size + pendingText + failureText,
            pending,
            failures.isNotEmpty()
        )
    }

    /**
     * Applies the user's choice to overwrite an entry from a same-name conflict. replaceWith must
     * be one of the offered entries, still installed and unchanged since the offer, with no
     * conflict reported by item. replaceByName is true, so the new url and origin are used.
     */
    suspend fun replacePlugin(item: MutableSource, replaceWith: String): OperationResult {
        return importLock.withLock {
            sourceLock.withLock {
                val value = stateStore.value
                val target = item.list.firstOrNull { it.id == replaceWith }
                    ?: throw IllegalStateException("请选择已有音源作为替换对象")
                val replacement = value.plugins.firstOrNull { it.id == replaceWith }
                    ?: throw IllegalStateException("音源已移除，请重新导入")

                ensureSourceUnchanged(target, replacement)
                val conflict = item.conflictMessage(replacement)
                if (conflict != null) {
                    throw IllegalStateException(conflict)
                }
                applyPluginUpdate(value, item.item, replacement, true)
            }
        }
    }

    /**
     * Runs describe with empty variables. A non-blank srcUrl is resolved against the referer, so a
     * relative path becomes absolute. An unresolvable value is left as it is, and a referer that
     * is not an http(s) URL throws.
     */
    suspend fun fetchPluginMeta(script: String, referer: String): JSONObject {
        val metadata = runtime.callPlugin(script, JSONObject(), "describe") as? JSONObject
            ?: error("插件格式无效")
        if (!referer.isBlank()) {
            val sourceUrl = metadata.optString("srcUrl")
            if (!sourceUrl.isBlank()) {
                val fromUrl = referer.toHttpUrl()
                val toUrl = fromUrl.resolve(metadata.optString("srcUrl"))
                if (toUrl != null) {
                    metadata.put("srcUrl", toUrl.toString())
                }
            }
        }
        return metadata
    }

    /**
     * Tries each URL in order and returns the first valid script; after all fail, the last error
     * is thrown. The returned text is untrimmed, and metadata is described only when more than one
     * URL was given.
     */
    suspend fun fetchPluginScript(
        readAccessUrl: List<String>,
        maxLength: Int,
        oldUrl: String,
        currentSource: String?
    ): Pair<String, JSONObject?> {
        require(readAccessUrl.isNotEmpty()) { "该音源没有更新地址" }
        var lastError: Exception? = null
        for (absUrl in readAccessUrl) {
            try {
                val normalized = normalizeHttpUrl(absUrl)
                val text = withContext(Dispatchers.IO) { downloadText(normalized, maxLength) }
                val script = text.trim()
                require(script.isNotEmpty()) { "插件文件为空" }
                // Content starting with "<" is rejected, as is content that fully parses as a JSON
                // object or array. Text that merely looks like JSON but fails to parse is still
                // accepted as a script.
                require(!script.startsWith("<")) { "返回的不是有效的插件脚本" }
                // 能解析为 JSON 的内容不是插件脚本
                if (script.startsWith("{") && script.endsWith("}")) {
                    require(runCatching { JSONObject(script) }.isFailure) { "返回的不是有效的插件脚本" }
                }
                if (script.startsWith("[") && script.endsWith("]")) {
                    require(runCatching { JSONArray(script) }.isFailure) { "返回的不是有效的插件脚本" }
                }
                // When the download matches the current source exactly, describe is skipped and
                // the caller sees an unchanged script.
                if (currentSource != null && text == currentSource) {
                    return text to null
                }
                // A describe failure is caught below like a download failure, so the next URL is
                // tried.
                val metadata = if (readAccessUrl.size > 1) fetchPluginMeta(text, oldUrl) else null
                return text to metadata
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val message = describeDownloadError(e)
                // A friendlier message, when available, wraps the original exception as its cause.
                lastError = if (message != null) IllegalStateException(message, e) else e
            }
        }
        throw lastError ?: IllegalStateException("下载失败")
    }

    // 导入订阅文件或单个插件地址
    suspend fun importFromUrl(oldAddress: String, onProgress: ((Int, Int, String) -> Unit)?): OperationResult {
        // Text that does not start with "{" after leading whitespace is installed as a single
        // plugin with the address as its origin. Otherwise it is treated as a subscription file
        // and checked against the 393216-byte limit and a count of 1 to 200 plugins.
        return importLock.withLock {
            val address = normalizeHttpUrl(oldAddress)
            val text = withContext(Dispatchers.IO) { downloadText(address, 1048576) }
            if (!text.trimStart().startsWith("{")) {
                return@withLock installPlugin(text, address, address)
            }

            require(text.toByteArray(Charsets.UTF_8).size <= 393216) { "订阅文件过大（上限 384 KiB）" }

            val root = JSONObject(text)
            val pluginArray = root.optJSONArray("plugins") ?: throw IllegalStateException("订阅文件缺少 plugins 列表")
            val pluginCount = pluginArray.length()
            require(pluginCount in 1..200) { "订阅应包含 1 至 200 个插件" }

            val baseUrl = address.toHttpUrl()
            val urls = mutableListOf<String>()
            for (i in 0 until pluginArray.length()) {
                val pluginJson = pluginArray.getJSONObject(i)
                // A missing url field or an unresolvable url aborts the whole subscription before
                // anything is saved. Relative URLs are resolved against the subscription address.
                val resolved = baseUrl.resolve(pluginJson.getString("url")) ?: throw IllegalStateException("无效的插件地址")
                urls.add(resolved.toString())
            }
            val distinctUrls = urls.distinct()

            sourceLock.withLock {
                val value = stateStore.value
                // Only a string desc is stored, trimmed and limited to 1024 characters. A blank
                // one removes any earlier description for this address.
                val description = (root.opt("desc") as? String)?.trim()?.take(1024) ?: ""
                val others = value.subscriptionDescriptions - address
                val descriptions = others + if (!description.isBlank()) mapOf(address to description) else emptyMap()
                withContext(Dispatchers.IO) {
                    persistState(value.copy(subscriptionDescriptions = descriptions))
                }
            }
            // The address joins subscriptions only through applyPluginUpdate, when at least one of
            // its plugins is imported or updated.
            updateAllPlugins(distinctUrls, address, onProgress)
        }
    }

    // 与同名音源并存安装
    suspend fun installAlongside(item: MutableSource): OperationResult {
        // Keeps both entries by installing the candidate under a new UUID. A script whose source
        // is already installed is still rejected.
        return importLock.withLock {
            sourceLock.withLock {
                val value = stateStore.value
                val installed = value.plugins.firstOrNull { it.source.removePrefix("\uFEFF") == item.item.source }
                if (installed != null) {
                    return@withLock OperationResult("插件已安装：" + installed.getDisplayName())
                }
                val copy = item.item.copy(id = UUID.randomUUID().toString())
                applyPluginUpdate(value, copy, null, false)
            }
        }
    }

    /**
     * The songs of plugin's first search page (text: the search's arguments as JSON; its first 20)
     * that are song itself, matched by title and artist (TimedFetchSuspend, the search for another
     * source of a song); none once the source is no longer enabled.
     */
    suspend fun fetchTracks(plugin: PluginInfo, text: String, song: Song): List<MediaTrack?> {
        if (liveState.value.plugins.none { it.id == plugin.id && it.enabled }) return emptyList()
        val found = runtime.callPlugin(plugin.source, plugin.variables, "search", JSONArray(text), plugin.id) as? JSONObject
        val data = found?.optJSONArray("data") ?: return emptyList()
        return (0 until data.length().coerceAtMost(20)).mapNotNull { data.optJSONObject(it) }.map { plugin.toSearchItem(it) }
            .filter { PlaybackChecks.matches(song, it) }
    }

    /**
     * Returns only the JSON from resolveMediaSource and drops the cache-hit flag.
     */
    suspend fun getMediaSource(
        plugin: PluginInfo,
        song: Song,
        quality: String,
        forceRefresh: Boolean = false,
        kind: FetchDispatcher = FetchDispatcher.PLAYBACK
    ): JSONObject? {
        return resolveMediaSource(plugin, song, quality, forceRefresh, kind).json
    }

    suspend fun resolveMediaSource(
        plugin: PluginInfo,
        song: Song,
        quality: String,
        forceRefresh: Boolean,
        kind: FetchDispatcher
    ): MediaSourceLookup {
        // The generation is read before the runtime call and passed to store with the result.
        val generation = mediaSourceCache.getCount(plugin.id)
        // A cache hit is normalized and returned with the cached flag, without running the plugin.
        if (!forceRefresh) {
            val cached = mediaSourceCache.lookup(plugin, song, quality, timeoutProvider())
            if (cached != null) {
                normalizeMediaSource(cached)
                return MediaSourceLookup(cached, true)
            }
        }
        val args = JSONArray().put(song.data).put(quality)
        val result = runtime.callPlugin(
            plugin.source,
            plugin.variables,
            "getMediaSource",
            args,
            plugin.id,
            priority = kind
        ) as? JSONObject
        if (result != null) {
            normalizeMediaSource(result)
        }
        // 加密的播放地址不写入缓存
        val encrypted = !(result?.opt("ekey") as? String).isNullOrBlank() ||
            !(result?.opt("cek") as? String).isNullOrBlank()
        try {
            // Only a non-null, unencrypted result with a non-blank url is cached, and
            // cachePolicyOf decides how. A CacheForever result is stored with expiry -1.
            if (result != null && !encrypted && !result.optString("url").isBlank()) {
                when (val policy = cachePolicyOf(result)) {
                    NoCache -> mediaSourceCache.invalidate(plugin, song, quality)
                    CacheForever -> mediaSourceCache.store(plugin, song, quality, result, generation, -1L)
                    is CacheFor -> {
                        val now = timeoutProvider()
                        // Expiry saturates instead of overflowing. Example: with now = 1000 and a
                        // ttl of Long.MAX_VALUE - 500, the ttl is not below Long.MAX_VALUE - 1000,
                        // so the expiry becomes Long.MAX_VALUE.
                        val expiresAt = if (policy.ttlMs < Long.MAX_VALUE - now) now + policy.ttlMs else Long.MAX_VALUE
                        mediaSourceCache.store(plugin, song, quality, result, generation, expiresAt)
                    }
                }
            } else if (forceRefresh || encrypted) {
                mediaSourceCache.invalidate(plugin, song, quality)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        return MediaSourceLookup(result, false)
    }

    /**
     * A blank quality, or a song whose plugin is no longer installed, leaves the cache untouched.
     * Errors while invalidating are ignored.
     */
    suspend fun evictMediaSource(key: Song, quality: String) {
        if (quality.isBlank()) return
        val plugin = stateStore.value.plugins.firstOrNull { it.id == key.pluginId } ?: return
        runCatching { mediaSourceCache.invalidate(plugin, key, quality) }
    }

    suspend fun checkForUpdate(pluginId: String): OperationResult {
        // Compares the download with the BOM-stripped source, so an identical script returns
        // without describe or install. A changed script is installed with replacingId, which keeps
        // the entry's id, url and origin.
        return importLock.withLock {
            val plugin = liveState.value.plugins.firstOrNull { it.id == pluginId }
                ?: throw IllegalStateException("音源不存在")
            val updateUrls = plugin.getSearchUrls()
            if (updateUrls.isEmpty()) throw IllegalArgumentException("该音源没有更新地址")

            val sanitized = plugin.source.removePrefix("\uFEFF")
            val (script, metadata) = fetchPluginScript(updateUrls, 1048576, plugin.url, sanitized)
            if (script == sanitized) {
                return@withLock OperationResult("已是最新版本：" + plugin.getDisplayName())
            }

            installPlugin(script, plugin.url, plugin.origin, plugin.id, metadata = metadata)
        }
    }

    /**
     * Remembers url -> id so a later install from the same URL gets the same id back. An unknown
     * id still results in an unchanged write.
     */
    suspend fun uninstallPlugin(pluginId: String) {
        sourceLock.withLock {
            val value = stateStore.value
            var removed = value.removed
            val plugin = value.plugins.firstOrNull { it.id == pluginId }
            if (plugin != null) {
                val url = plugin.url
                if (!url.isBlank()) {
                    removed = removed + (url to plugin.id)
                }
            }
            withContext(Dispatchers.IO) {
                persistState(value.copy(plugins = value.plugins.filter { it.id != pluginId }, removed = removed))
            }
            runtime.incrementCallCount(pluginId)
            invalidatePlugin(pluginId)
        }
    }

    // 移除订阅及其安装的插件
    suspend fun removeSubscription(url: String) {
        // Removes every plugin whose origin is this URL, and blank-origin plugins installed
        // directly from it. It records them in removed, and drops the subscription and its
        // description in the same write.
        importLock.withLock {
            sourceLock.withLock {
                val value = stateStore.value
                val removedPlugins = value.plugins.filter {
                    it.origin == url || (it.origin.isBlank() && it.url == url)
                }
                val removed = value.removed + removedPlugins.filter { !it.url.isBlank() }.associate { it.url to it.id }
                withContext(Dispatchers.IO) {
                    persistState(
                        value.copy(
                            plugins = value.plugins.filterNot { it.origin == url || (it.origin.isBlank() && it.url == url) },
                            subscriptions = value.subscriptions.filter { it != url },
                            removed = removed,
                            subscriptionDescriptions = value.subscriptionDescriptions - url
                        )
                    )
                }
                // Runtime state and caches are reset only after the write succeeds.
                for (plugin in removedPlugins) {
                    runtime.incrementCallCount(plugin.id)
                    invalidatePlugin(plugin.id)
                }
            }
        }
    }

    // 清除插件配置、登录信息与播放地址缓存，返回未能清除的项目
    suspend fun clearAllData(pluginId: String): List<String> {
        // An unknown id returns a single message instead of throwing. Each clearing step runs even
        // when an earlier one failed, and each failure adds its own message.
        val plugin = liveState.value.plugins.firstOrNull { it.id == pluginId } ?: return listOf("音源不存在")
        invalidatePlugin(pluginId)
        val errors = ArrayList<String>()

        // Variables are reset through updateVariables, which also evicts the runtime and schedules
        // a quality refresh.
        runCatching { updateVariables(pluginId, JSONObject()) }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) throw e
            errors.add("配置未清除：" + (e.message ?: "未知错误"))
        }
        runtime.incrementCallCount(pluginId)
        runCatching {
            runtime.callPlugin("", JSONObject(), "clearCookies", pluginId = plugin.id)
        }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) throw e
            errors.add("登录信息未清除：" + (e.message ?: "未知错误"))
        }
        runCatching { mediaSourceCache.clearSource(pluginId) }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) throw e
            errors.add("播放地址缓存未清除：" + (e.message ?: "未知错误"))
        }
        // The plugin is invalidated again after the variables, cookies and cached addresses have
        // been cleared.
        invalidatePlugin(pluginId)
        return errors
    }

    suspend fun fetchMvSource(song: Song, preferredQuality: String?, qualityKey: String?): MvSource? {
        // Returns null when the plugin is missing or disabled, when the song has no MV, or when
        // the plugin does not report mvSource.
        val plugin = liveState.value.plugins.firstOrNull { it.id == song.pluginId && it.enabled } ?: return null
        val pluginId = plugin.id
        val variables = plugin.variables
        val hasMv = song.hasMvId()
        val musicItem = song.data
        if (!hasMv || !plugin.getCapabilities().metadata.optBoolean("mvSource")) {
            return null
        }

        // Declared qualities accept objects with a non-blank key or plain strings. They are
        // deduplicated case-insensitively, keeping the first, and sorted by ascending height.
        val declared = plugin.metadata.optJSONArray("supportedVideoQualities")
        val qualities = if (declared != null) {
            (0 until declared.length()).mapNotNull { index ->
                when (val item = declared.opt(index)) {
                    is JSONObject -> {
                        val key = item.optString("key").trim()
                        var label = item.optString("label")
                        if (label.isBlank()) label = key
                        var height = item.optInt("height", 0)
                        if (!key.isBlank()) {
                            var display = qualityLabel(height, label)
                            if (display.isBlank()) display = key
                            if (height <= 0) height = parseHeight(key)
                            VideoQuality(key, height, display)
                        } else {
                            null
                        }
                    }
                    is String -> item.trim().takeIf { !it.isBlank() }?.let { key ->
                        VideoQuality(key, parseHeight(key), qualityLabel(0, key))
                    }
                    else -> null
                }
            }.distinctBy { it.key.lowercase(Locale.ROOT) }.sortedWith(QUALITY_ORDER)
        } else {
            emptyList()
        }

        // 选出请求的清晰度：优先指定值，否则取不高于期望高度的最高一档
        val preferred = preferredQuality?.trim() ?: ""
        // An explicit qualityKey wins. Otherwise an exact, case-insensitive key match for
        // preferred is used, then the highest entry whose height is at most preferred's. Example:
        // if preferred parses to 900 and heights are 360, 720 and 1080, the 720 entry is chosen;
        // the lowest entry is the fallback when none fit.
        val selected = qualityKey?.takeIf { !it.isBlank() } ?: when {
            !preferred.isBlank() && qualities.isNotEmpty() -> {
                val targetHeight = parseHeight(preferred)
                qualities.firstOrNull { it.key.equals(preferred, ignoreCase = true) }?.key
                    ?: qualities.lastOrNull {
                        (if (it.height > 0) it.height else parseHeight(it.key)) <= targetHeight
                    }?.key
                    ?: qualities.firstOrNull()?.key
                    ?: preferred
            }
            // With no preference, the highest declared quality is used, or blank when none are
            // declared, and the call is then made without a quality argument.
            preferred.isBlank() -> qualities.lastOrNull()?.key ?: ""
            else -> preferred
        }

        val response: Any? = if (selected.isBlank()) {
            runtime.callPlugin(plugin.source, variables, "getMvSource", JSONArray().put(musicItem), pluginId)
        } else {
            // When the request with a quality fails or returns null, it is repeated without the
            // quality. Cancellation is rethrown instead of triggering the retry.
            runCatching {
                runtime.callPlugin(
                    plugin.source,
                    variables,
                    "getMvSource",
                    JSONArray().put(musicItem).put(selected),
                    pluginId
                )
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                ?: runtime.callPlugin(plugin.source, variables, "getMvSource", JSONArray().put(musicItem), pluginId)
        }

        val root = response as? JSONObject ?: return null
        // A nested data object is used only when the root has no url, urls, qualities, brs or
        // sources.
        val data = root.optJSONObject("data")?.takeIf {
            root.optString("url").isBlank() && root.optJSONObject("urls") == null &&
                root.optJSONObject("qualities") == null && root.optJSONObject("brs") == null &&
                root.optJSONArray("sources") == null
        } ?: root

        val candidates = ArrayList<MvCandidate>()
        // Each entry of urls, qualities or brs becomes a candidate. Its height is the larger of
        // the value parsed from the key and any height or resolution declared in the entry.
        for (group in listOf("urls", "qualities", "brs")) {
            val entries = data.optJSONObject(group) ?: continue
            val keys = entries.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = entries.opt(key)
                val url = when (value) {
                    is String -> normalizeMediaUrl(value)
                    is JSONObject -> normalizeMediaUrl(value.optString("url"))
                    else -> null
                } ?: continue
                val keyHeight = parseHeight(key)
                val declaredHeight = if (value is JSONObject) {
                    val height = value.optInt("height", 0)
                    var resolution = value.optString("resolution")
                    if (resolution.isBlank()) resolution = value.optString("quality")
                    max(height, parseHeight(resolution))
                } else {
                    0
                }
                val height = max(keyHeight, declaredHeight)
                var bitrate = if (value is JSONObject) max(value.optInt("bitrate", 0), value.optInt("br", 0)) else 0
                // 按 bps 给出的码率换算为 kbps
                if (bitrate >= 20000) bitrate /= 1000
                val size = if (value is JSONObject) {
                    max(value.optLong("size", 0L), value.optLong("fileSize", 0L))
                } else {
                    0L
                }
                candidates.add(MvCandidate(url, key, height, bitrate, size))
            }
        }
        val sources = data.optJSONArray("sources")
        if (sources != null) {
            for (i in 0 until sources.length()) {
                val source = sources.optJSONObject(i) ?: continue
                val url = normalizeMediaUrl(source.optString("url")) ?: continue
                var bitrate = max(source.optInt("bitrate", 0), max(source.optInt("br", 0), source.optInt("bps", 0)))
                if (bitrate >= 20000) bitrate /= 1000
                val size = max(source.optLong("size", 0L), source.optLong("fileSize", 0L))
                // The label comes from the first non-blank of six fields. If all are blank, it is
                // built from the height, such as "720p", or left empty.
                var label = source.optString("videoQuality")
                if (label.isBlank()) label = source.optString("quality")
                if (label.isBlank()) label = source.optString("resolution")
                if (label.isBlank()) label = source.optString("label")
                if (label.isBlank()) label = source.optString("definition")
                if (label.isBlank()) label = source.optString("name")
                val height = max(source.optInt("height", 0), max(source.optInt("resolution", 0), parseHeight(label)))
                if (label.isBlank()) {
                    label = if (height > 0) "${height}p" else ""
                }
                candidates.add(MvCandidate(url, label, height, bitrate, size))
            }
        }

        // With a target height, the best candidate with a height from 1 to the target wins by
        // height, then bitrate, then size. If none fits, the smallest overall is used. Without a
        // target, the largest is used.
        val best = if (candidates.isNotEmpty()) {
            val targetHeight = if (!selected.isBlank()) parseHeight(selected) else 0
            if (targetHeight > 0) {
                candidates.filter { it.height in 1..targetHeight }.maxWithOrNull(CANDIDATE_ORDER)
                    ?: candidates.minWithOrNull(CANDIDATE_ORDER)
            } else {
                candidates.maxWithOrNull(CANDIDATE_ORDER)
            }
        } else {
            null
        }

        // Falls back to data.url when there are no candidates, and returns null when no usable
        // address exists.
        val mainUrl = best?.url ?: normalizeMediaUrl(data.optString("url")) ?: return null
        val dataHeaders = parseHeaders(data)
        // Root headers are used only when data declares none.
        val headers = if (dataHeaders.isEmpty()) parseHeaders(root) else dataHeaders
        val backupUrls = buildSet {
            val array = data.optJSONArray("backupUrls") ?: root.optJSONArray("backupUrls")
            if (array != null) {
                for (i in 0 until array.length()) {
                    val backup = normalizeMediaUrl(array.optString(i)) ?: continue
                    // Backup addresses skip the main address and repeats.
                    if (backup != mainUrl && !contains(backup)) {
                        add(backup)
                    }
                }
            }
        }

        var options: List<VideoQuality> = qualities
        val available = data.optJSONArray("availableVideoQualities") ?: root.optJSONArray("availableVideoQualities")
        // A non-empty availableVideoQualities list replaces the declared options. Without that
        // list, options come from candidate labels when there are several candidates.
        if (available != null) {
            val parsed = (0 until available.length()).mapNotNull { index ->
                when (val item = available.opt(index)) {
                    is JSONObject -> {
                        val key = item.optString("key").trim()
                        if (!key.isBlank()) {
                            var height = item.optInt("height", 0)
                            if (height <= 0) height = parseHeight(key)
                            var label = item.optString("label")
                            if (label.isBlank()) label = key
                            VideoQuality(key, height, qualityLabel(height, label))
                        } else {
                            null
                        }
                    }
                    is String -> item.trim().takeIf { !it.isBlank() }?.let { key ->
                        val height = parseHeight(key)
                        VideoQuality(key, height, qualityLabel(height, key))
                    }
                    else -> null
                }
            }
            if (parsed.isNotEmpty()) {
                options = parsed
            }
        } else if (candidates.size > 1) {
            options = candidates.mapNotNull { candidate ->
                val key = candidate.label.trim().takeIf { !it.isBlank() } ?: return@mapNotNull null
                VideoQuality(key, candidate.height, qualityLabel(candidate.height, key))
            }
        }
        val sortedOptions = options.distinctBy { it.key.lowercase(Locale.ROOT) }.sortedWith(QUALITY_ORDER)

        val height = data.optInt("height", 0)
        var quality = data.optString("videoQuality")
        if (quality.isBlank()) quality = data.optString("quality")
        if (quality.isBlank()) quality = best?.label ?: ""
        // The current key is matched by the reported quality, then by the reported height.
        // Otherwise it falls back to the selected key, a height label such as "720p", or the raw
        // quality text.
        val currentKey = sortedOptions.firstOrNull { !quality.isBlank() && it.key.equals(quality, ignoreCase = true) }?.key
            ?: sortedOptions.firstOrNull { height > 0 && it.height == height }?.key
            ?: run {
                if (quality.isBlank()) {
                    quality = if (height <= 0) {
                        sortedOptions.firstOrNull { !selected.isBlank() && it.key.equals(selected, ignoreCase = true) }?.key
                            ?: selected
                    } else {
                        "${height}p"
                    }
                }
                quality
            }

        // The best candidate's size is used when positive. Otherwise it is the largest of the four
        // size fields, never below zero.
        val size = best?.size?.takeIf { it > 0L } ?: maxOf(
            data.optLong("size", 0L),
            data.optLong("fileSize", 0L),
            root.optLong("size", 0L),
            root.optLong("fileSize", 0L)
        ).coerceAtLeast(0L)

        val audioUrl = normalizeMediaUrl(data.optString("audioUrl"))
            ?: normalizeMediaUrl(root.optString("audioUrl"))
            ?: ""
        val backupAudioUrls = buildSet {
            val array = data.optJSONArray("backupAudioUrls") ?: root.optJSONArray("backupAudioUrls")
            if (array != null) {
                for (i in 0 until array.length()) {
                    val backup = normalizeMediaUrl(array.optString(i)) ?: continue
                    // Backup audio addresses skip the main audio address and repeats.
                    if (backup != audioUrl && !contains(backup)) {
                        add(backup)
                    }
                }
            }
        }
        return MvSource(mainUrl, headers, backupUrls, currentKey, sortedOptions, size, audioUrl, backupAudioUrls)
    }

    // 用备份数据恢复插件状态
    suspend fun restoreBackup(backup: JSONObject, newState: SourceGroupData, apply: suspend () -> Unit) {
        // Writes the backup file and sets the state directly, without persistState, so the restore
        // also works when the current state carries a load error. Then it announces the reload and
        // starts the legacy-metadata refresh for the restored plugins.
        sourceLock.withLock {
            writeJsonWithRollback(pluginFile, backup, apply)
            stateStore.value = newState
            notifyPluginsReloaded(false)
            scheduleMetadataRefresh(newState.plugins)
        }
    }

    // 应用更新
    private suspend fun applyPluginUpdate(
        currentState: SourceGroupData,
        candidate: PluginInfo,
        existing: PluginInfo?,
        replaceByName: Boolean
    ): OperationResult {
        // 按名称覆盖时采用新插件的地址与来源
        val keepExisting = existing != null && (!replaceByName || candidate.url.isBlank())
        // Variables, id and enabled flag are always inherited from the existing entry. A new
        // install gets empty variables and stays enabled.
        val useVariables = existing?.variables ?: JSONObject()
        val pluginId = existing?.id ?: candidate.id
        // When the existing url or origin is kept but blank, the candidate's value fills it in.
        val url = if (keepExisting) existing!!.url.ifBlank { candidate.url } else candidate.url
        val origin = if (keepExisting) existing!!.origin.ifBlank { candidate.origin } else candidate.origin
        val updated = candidate.copy(
            id = pluginId,
            url = url,
            variables = useVariables,
            enabled = existing?.enabled ?: true,
            origin = origin
        )
        val newOrigin = updated.origin

        val nextPlugins = if (existing == null) {
            currentState.plugins + updated
        } else {
            currentState.plugins.map { oldPlugin ->
                if (oldPlugin.id == existing.id) updated else oldPlugin
            }
        }

        // 单插件订阅在不再被任何插件使用时移除
        val droppedOrigin = existing?.origin?.takeIf { previous ->
            previous == existing.url && previous != newOrigin && nextPlugins.none { it.origin == previous }
        }
        // The new origin is added when non-blank, and distinct() keeps each subscription listed
        // once.
        val nextSubscriptions = (currentState.subscriptions.filter { it != droppedOrigin } +
            listOf(newOrigin).filter { !it.isBlank() }).distinct()

        withContext(Dispatchers.IO) {
            persistState(currentState.copy(plugins = nextPlugins, subscriptions = nextSubscriptions))
        }

        // Only replacements reset runtime state and caches.
        if (existing != null) {
            runtime.incrementCallCount(updated.id)
            invalidatePlugin(updated.id)
        }
        // A quality refresh is scheduled only when variables exist, so a brand-new install never
        // schedules one.
        if (useVariables.length() > 0) {
            scheduleQualityRefresh(updated)
        }

        val action = if (existing == null) "导入" else "更新"
        return OperationResult("已" + action + "插件：" + updated.getDisplayName())
    }

    // MultiSourceToggler's calls from its state machine (kinds 2 and 3): getMediaSource at the
    // preferred-quality default and setPluginsEnabled, returning COROUTINE_SUSPENDED or the value.
    @Suppress("UNCHECKED_CAST")
    fun resolve(plugin: PluginInfo, song: Song, quality: String?, forceRefresh: Boolean, kind: FetchDispatcher, continuation: kotlin.coroutines.Continuation<*>): Any? =
        (suspend { getMediaSource(plugin, song, quality ?: "standard", forceRefresh, kind) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<JSONObject?>)

    @Suppress("UNCHECKED_CAST")
    fun setEnabled(ids: List<String>, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? =
        (suspend { setPluginsEnabled(ids, enabled) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    suspend fun setPluginsEnabled(ids: List<String>, enabled: Boolean) {
        // Ids not in the state are ignored. Caches are invalidated only when disabling.
        sourceLock.withLock {
            val value = stateStore.value
            val idSet = ids.toSet()
            withContext(Dispatchers.IO) {
                persistState(value.copy(plugins = value.plugins.map {
                    if (it.id in idSet) it.copy(enabled = enabled) else it
                }))
            }
            if (!enabled) {
                for (id in idSet) {
                    invalidatePlugin(id)
                }
            }
        }
    }

    // 将插件状态写入
    private fun persistState(newState: SourceGroupData) {
        // Every caller holds sourceLock and runs this on Dispatchers.IO. Writing is refused while
        // the state carries a load error.
        check(stateStore.value.error == null) { stateStore.value.error ?: "数据读取失败" }
        val pluginsJson = JSONArray()
        for (plugin in newState.plugins) {
            pluginsJson.put(
                JSONObject()
                    .put("id", plugin.id)
                    .put("url", plugin.url)
                    .put("source", plugin.source)
                    .put("metadata", plugin.metadata)
                    .put("variables", plugin.variables)
                    .put("enabled", plugin.enabled)
                    .put("origin", plugin.origin)
            )
        }

        val removedJson = JSONObject()
        newState.removed.forEach { (key, value) ->
            removedJson.put(key, value)
        }
        val json = JSONObject()
            .put("plugins", pluginsJson)
            .put("subscriptions", JSONArray(newState.subscriptions))
            .put("removed", removedJson)
            .put("subscriptionDescriptions", JSONObject(newState.subscriptionDescriptions))
        // finishWrite replaces the file in one step. On any failure, failWrite leaves the previous
        // file in place and the exception propagates.
        val out = pluginFile.startWrite()
        try {
            out.write(json.toString().toByteArray(Charsets.UTF_8))
            pluginFile.finishWrite(out)
        } catch (e: Exception) {
            pluginFile.failWrite(out)
            throw e
        }
        // The flow is updated only after a successful write, so observers never see unsaved state.
        stateStore.value = newState
    }

    /**
     * Makes the result cache forget one plugin: its generation moves on, so what was cached for it
     * no longer matches, and observers of the cache counter are told.
     */
    fun invalidatePlugin(pluginId: String) {
        synchronized(requestTracker.lock) {
            val generations = requestTracker.accountGenerations
            generations[pluginId] = ((generations[pluginId] as? Long) ?: 0L) + 1L
        }
        requestTracker.incrementCounter()
    }

    /**
     * After the whole plugin state was replaced (a restore), every cached result goes stale; a
     * full reload also moves the revision, which changes every base hash.
     */
    private fun notifyPluginsReloaded(full: Boolean) {
        synchronized(requestTracker.lock) {
            requestTracker.generation++
            if (full) requestTracker.revision++
        }
        requestTracker.incrementCounter()
    }

    /**
     * Downloads a text file with the manager's HTTP client, refusing a failed status, an empty
     * body and anything over maxLength bytes (checked on the declared length and again while
     * reading), and returns it as UTF-8 text without a leading byte-order mark. A timeout becomes
     * an IOException with a message for the user.
     */
    private fun downloadText(url: String, maxLength: Int): String {
        try {
            val client = throttler.value as HttpClient
            val builder = RequestBuilder(5)
            builder.url(url)
            builder.header("User-Agent", "PrismTV/1.0")
            val response = HttpCall(client, builder.build()).execute()
            return response.use { readLimited(it, maxLength) }
        } catch (e: java.net.SocketTimeoutException) {
            throw java.io.IOException("下载超时，请检查电视网络或更换音源地址", e)
        }
    }

    private fun readLimited(response: HttpResponse, limit: Int): String {
        check(response.isSuccessful()) { "HTTP " + response.code }
        val body = response.body ?: throw IllegalStateException("空响应")
        val tooLarge = "文件过大（上限 ${limit / 1024} KiB）"
        require(body.contentLength() <= limit.toLong()) { tooLarge }
        val bytes = body.source().inputStream().use { input ->
            val out = java.io.ByteArrayOutputStream()
            val chunk = ByteArray(8192)
            while (true) {
                val read = input.read(chunk)
                if (read < 0) break
                require(out.size() + read <= limit) { tooLarge }
                out.write(chunk, 0, read)
            }
            out.toByteArray()
        }
        return String(bytes, Charsets.UTF_8).removePrefix("\uFEFF")
    }

    /** A message for the user when a download failed for a reason the user can act on. */
    private fun describeDownloadError(e: Exception): String? = PluginUtils.getTimeErrorHint(e) ?: when (e) {
        is java.net.UnknownHostException -> "无法解析插件地址，请检查网络"
        is java.net.SocketTimeoutException -> "下载超时，请稍后重试"
        is java.net.ConnectException -> "无法连接到插件地址"
        is javax.net.ssl.SSLException -> "安全连接失败"
        else -> null
    }

    /** Trims the address a plugin gave; "//" gets https. Null when it is not an http(s) URL. */
    private fun normalizeMediaUrl(value: String?): String? {
        var url = value?.trim() ?: return null
        if (url.startsWith("//")) url = "https:$url"
        return url.takeIf { it.startsWith("http://", ignoreCase = true) || it.startsWith("https://", ignoreCase = true) }
    }

    /** Puts the play address of a getMediaSource answer in its plain form. */
    private fun normalizeMediaSource(json: JSONObject) {
        val url = normalizeMediaUrl(json.optString("url"))
        if (url != null) json.put("url", url)
    }

    /** The height a quality name stands for: "720p" is 720, "4k" 2160, "hd" 720; 0 when unknown. */
    private fun parseHeight(text: String): Int {
        val name = text.trim().lowercase(Locale.ROOT)
        Regex("(\\d{3,4})\\s*[pi]").find(name)?.let { return it.groupValues[1].toInt() }
        Regex("(\\d)\\s*k").find(name)?.let { return when (it.groupValues[1]) { "8" -> 4320; "4" -> 2160; "2" -> 1440; else -> 0 } }
        return when (name) {
            "uhd" -> 2160
            "fhd", "fullhd", "1080" -> 1080
            "hd", "720" -> 720
            "sd", "480" -> 480
            "ld", "360" -> 360
            else -> name.toIntOrNull()?.takeIf { it in 144..4320 } ?: 0
        }
    }

    /** The label shown for a quality: its own label, else its height ("720p"), else blank. */
    private fun qualityLabel(height: Int, label: String): String =
        label.trim().ifBlank { if (height > 0) "${height}p" else "" }

    /** The request headers a plugin asks for with an address, from its "headers" object. */
    private fun parseHeaders(json: JSONObject): Map<String, String> {
        val headers = json.optJSONObject("headers") ?: return emptyMap()
        val out = LinkedHashMap<String, String>()
        for (name in headers.keys()) {
            val value = headers.opt(name)
            if (name.isNotBlank() && (value is String || value is Number)) out[name] = value.toString()
        }
        return out
    }

    /**
     * How long a play address may be kept: a plugin may answer cacheControl "no-cache" or
     * "no-store" (not at all) or "cache"/"immutable" (without end), or ttl in seconds; otherwise
     * it is kept for DEFAULT_MEDIA_TTL_MS.
     */
    private fun cachePolicyOf(result: JSONObject): MediaCachePolicy {
        when (result.optString("cacheControl").trim().lowercase(Locale.ROOT)) {
            "no-cache", "no-store" -> return NoCache
            "cache", "immutable" -> return CacheForever
        }
        val ttl = result.optLong("ttl", 0L)
        return CacheFor(if (ttl > 0L) ttl * 1000L else DEFAULT_MEDIA_TTL_MS)
    }

    companion object {
        /** persistState for the compiled lambdas that write the state on a manager's behalf. */
        @JvmStatic
        fun persistState(manager: PluginManager, newState: SourceGroupData) = manager.persistState(newState)

        /**
         * Quality fields that refreshQualities replaces wholesale from describe results.
         */
        val QUALITY_KEYS = listOf("supportedQualities", "supportedVideoQualities")

        /**
         * Fields that refreshLegacyMetadata copies from describe results or removes.
         */
        val METADATA_KEYS = listOf(
            "metadataSchema",
            "capabilities",
            "supportedSearchType",
            "recommendTags",
            "recommendSheets",
            "sheetInfo",
            "albumInfo",
            "artistWorks",
            "topLists",
            "topDetail",
            "search",
            "media",
            "lyric",
            "importSheet",
            "importItem",
            "mvSource",
            "hints",
            "hotSearch",
            "accountInfo",
            "userPlaylists",
            "dailyRecommend",
            "personalRadar",
            "loginQr",
            "loginMethods"
        )

        /**
         * Ascending by height only. Entries with equal height keep their order, because the sort
         * is stable.
         */
        private val QUALITY_ORDER = compareBy<VideoQuality> { it.height }

        /**
         * Compares height first, then bitrate, then size, so "best" means the tallest, breaking
         * ties by bitrate.
         */
        private val CANDIDATE_ORDER = compareBy<MvCandidate>({ it.height }, { it.bitrate }, { it.size })

        /** How long a play address is cached when its plugin says nothing. */
        const val DEFAULT_MEDIA_TTL_MS = 30L * 60L * 1000L


        /**
         * Throws IllegalStateException when the entry is gone or its source, url or origin differ
         * from what the caller last saw.
         */
        private fun ensureSourceUnchanged(expected: PluginInfo, current: PluginInfo?) {
            if (current != null && current.source == expected.source && current.url == expected.url &&
                current.origin == expected.origin
            ) {
                return
            }
            error("音源已移除或更新，请重新导入")
        }

        /**
         * Trims the input and parses it, which throws for invalid URLs. The canonical form from
         * HttpUrl is returned, so equal addresses compare equal as strings.
         */
        fun normalizeHttpUrl(url: String): String {
            val sanitized = url.trim()
            val parsed = sanitized.toHttpUrl()
            require(parsed.scheme == "http" || parsed.scheme == "https") { "只支持 HTTP(S)" }
            return parsed.toString()
        }

        /**
         * Requires id, source and metadata on every plugin; a missing one throws and marks the
         * state unreadable. url, origin, variables and enabled get defaults.
         */
        fun parseState(root: JSONObject): SourceGroupData {
            val pluginsJson = getArrayOrEmpty(root, "plugins")
            val plugins = buildList {
                for (i in 0 until pluginsJson.length()) {
                    val json = pluginsJson.getJSONObject(i)
                    add(
                        PluginInfo(
                            json.getString("id"),
                            json.optString("url"),
                            json.getString("source"),
                            json.getJSONObject("metadata"),
                            getObjectOrEmpty(json, "variables"),
                            json.optBoolean("enabled", true),
                            json.optString("origin")
                        )
                    )
                }
            }

            val subscriptionsJson = getArrayOrEmpty(root, "subscriptions")
            val removedJson = getObjectOrEmpty(root, "removed")
            val removed = LinkedHashMap<String, String>()
            removedJson.keys().forEach { key ->
                removed[key] = removedJson.getString(key)
            }

            val subs = subscriptionsJson.let { List(it.length()) { i -> it.getString(i) } }
            val namesJson = getObjectOrEmpty(root, "subscriptionDescriptions")
            // Descriptions are kept only for listed subscriptions, trimmed to 1024 characters,
            // with blank ones dropped.
            val descriptions = subs.mapNotNull { url ->
                (namesJson.opt(url) as? String)?.trim()?.take(1024)?.takeIf { !it.isBlank() }?.let { url to it }
            }.toMap()

            // A parsed state always has a null error, which allows writes again.
            return SourceGroupData(plugins, subs, null, removed, descriptions)
        }
    }
}

/** The data-class copy of a PluginInfo, with named arguments; the source always stays. */
fun PluginInfo.copy(
    id: String = this.id,
    url: String = this.url,
    metadata: JSONObject = this.metadata,
    variables: JSONObject = this.variables,
    enabled: Boolean = this.enabled,
    origin: String = this.origin,
): PluginInfo = PluginInfo(id, url, source, metadata, variables, enabled, origin)
