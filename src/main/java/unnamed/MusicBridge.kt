/*
 * Routes named actions from a UI window to player, search, session, data and source-registry
 * controls, and answers each with a JSON string carrying an "ok" flag. handle parses the request,
 * refuses it while settings() is true or when group mode forbids the action, then calls dispatch;
 * any exception other than cancellation becomes an error reply. Account feed actions keep loaded
 * lists in an access-ordered cache of FeedSession values keyed by random hex tokens.
 * loadAccountFeed and loadFeedSheet create tokens through storeSession, and the play, queue and
 * open-sheet actions look them up through resolveSession. All cache access is synchronized on
 * lock.
 */
package unnamed

import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * settings and groupMode are read again on every handle call. While settings() returns true, every
 * request is refused. While groupMode() returns true, only PARTY_ACTIONS get through.
 */
class MusicBridge(
    val settings: () -> Boolean,
    val groupMode: () -> Boolean,
    val player: PlayerControls,
    val search: SearchControls,
    val session: SessionControls,
    val data: DataControls,
    val sources: SourceRegistry,
) {
    /**
     * Guards sessionCache in storeSession, removeSession, resolveSession and the cache read in
     * loadAccountFeed; the suspending loader calls run outside it.
     */
    val lock = Any()

    // Access-ordered, so the least recently used session is evicted first.
    val sessionCache = LinkedHashMap<String, FeedSession>(64, 0.75f, true)
    /**
     * Used only by storeSession to draw the 12 random bytes of a new session token.
     */
    val random = SecureRandom()

    /**
     * Actions are tested in order and the first match wins; most simple actions reply {"ok":true}.
     * Malformed or missing JSON fields throw JSONException, a bad number or unknown name throws
     * through error() or IllegalArgumentException, and handle turns these into error replies. Feed
     * actions return their own JSON, including errorJson replies with a code, instead of throwing.
     */
    @Throws(JSONException::class)
    suspend fun dispatch(
        window: String,
        action: String,
        value: String,
    ): String {
        if (action == "playPause") {
            player.playPause()
            return JSONObject().put("ok", true).toString()
        }
        if (action == "subscriptionSearch") {
            search.searchSubscriptions(value)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "queuePage") {
            // A non-numeric page or one outside the Int range gives null and fails with an error
            // reply.
            val page = value.toIntOrNull()
            if (page == null) {
                error("页码无效")
            }
            player.setQueuePage(page)
            return JSONObject().put("ok", true).toString()

        }
        if (action == "queuePlay") {
            // getInt and getString throw when "index" or "key" is missing, so incomplete requests
            // never reach the player.
            val o = JSONObject(value)
            player.playQueueItem(o.getInt("index"), o.getString("key"))
            return JSONObject().put("ok", true).toString()
        }
        if (action == "mvRestart" || action == "mvFill" || action == "mvLoop" || action == "mvSpeed") {
            player.mvAction(action)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "preference") {
            val o = JSONObject(value)
            data.setPreference(o.getString("key"), o.getString("value"))
            return JSONObject().put("ok", true).toString()
        }
        if (action == "backup") {
            val o = JSONObject().put("ok", true)
            o.put("data", data.exportBackup())
            return o.toString()

        }
        if (action == "miniLyrics") {
            data.toggleMiniLyrics()
            return JSONObject().put("ok", true).toString()
        }
        if (action == "openMv" || action == "closeMv") {
            player.setMvVisible(action == "openMv")
            return JSONObject().put("ok", true).toString()
        }
        if (action == "player" || action == "closePlayer") {
            data.setPlayerVisible(action == "player")
            return JSONObject().put("ok", true).toString()
        }
        if (action == "queueRemove") {
            val o = JSONObject(value)
            player.removeQueueItem(window, o.getInt("index"), o.getString("key"))
            return JSONObject().put("ok", true).toString()
        }
        if (action == "search") {
            // When called through handle, value has already been trimmed, so a query of only
            // spaces is rejected here as empty.
            if (value.isEmpty()) {
                throw IllegalArgumentException("请输入搜索内容")
            }
            search.search(window, value)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "searchMore") {
            search.loadMore(window)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "searchType") {
            search.setType(value)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "importReplace") {
            val o = JSONObject(value)
            session.resolveImport(o.getString("id"), "replace", o.getString("targetId"))
            return JSONObject().put("ok", true).toString()
        }
        if (action == "importNew" || action == "importCancel") {
            // For these two actions value is the import id itself, not JSON, and no target id is
            // passed.
            session.resolveImport(value, if (action == "importNew") "new" else "cancel", null)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "mode" || action == "theme") {
            data.setPreference(action, value)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "next") {
            player.skipBy(1)
            return JSONObject().put("ok", true).toString()
        }

        if (action == "prev") {
            player.skipBy(-1)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "page") {
            // Only names in PAGES are opened; anything else fails with an unknown-page error.
            if (PAGES.contains(value)) {
                data.openPage(value)
                return JSONObject().put("ok", true).toString()
            }
            throw IllegalArgumentException("未知页面")
        }
        if (action == "seek") {
            // The position must parse as a Long. Text such as "12.5" or an empty value is rejected
            // before the player is called.
            val ms = value.toLongOrNull()
            if (ms == null) {
                error("位置无效")
            }
            player.seekTo(ms)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "searchSource") {
            search.setSources(window, value)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "quality") {
            // The allowed list comes from the playback state. If that list is empty, QUALITIES is
            // used instead, so "super" is accepted either when the state lists it or when the
            // state reports nothing.
            val supported = player.playback.qualityState.supportedQualities().ifEmpty { QUALITIES }
            if (supported.contains(
                    value
                )
            ) {
                player.setQuality(value)
                return JSONObject().put("ok", true).toString()

            }
            throw IllegalArgumentException("未知音质")
        }
        if (action == "accountFeed") {
            return loadAccountFeed(value)

        }
        if (action == "accountFeedSheet") {
            return loadFeedSheet(value)

        }
        if (action == "favorite") {
            player.toggleFavorite()
            return JSONObject().put("ok", true).toString()
        }
        if (action == "restore") {
            if (value.isNotEmpty()) {
                data.restoreBackup(value)
                return JSONObject().put("ok", true).toString()
            }
            throw IllegalArgumentException("备份内容为空")
        }
        if (action == "homeShelf") {
            val o = JSONObject(value)
            data.setShelfVisible(o.getString("id"), o.getBoolean("visible"))
            return JSONObject().put("ok", true).toString()
        }
        if (action == "queueSearchResult" || action == "playSearchResult") {
            val o = JSONObject(value)
            val play = action == "playSearchResult"
            // playSearchResult always inserts next and ignores any "placement" field.
            // queueSearchResult must name "next" or "last", and that choice reaches enqueueResult
            // as a boolean.
            val placement = if (play) "next" else o.getString("placement")
            if (placement != "next" && placement != "last") {
                throw IllegalArgumentException("未知队列操作")
            }
            // optString yields an empty string when "guest" is absent, so guestName is then empty.
            val guest = o.optString("guest").trim()
            // Guest names are limited to 12 code points.
            val guestName = if (guest.codePointCount(0, guest.length) > 12) {
                // offsetByCodePoints counts a surrogate pair as one unit, so an emoji is never
                // split. For example, a 15-code-point name keeps its first 12 code points.
                guest.substring(0, guest.offsetByCodePoints(0, 12))
            } else {
                guest
            }
            search.enqueueResult(window, o.getInt("generation"), o.getString("key"), play, placement == "next", guestName)
            return JSONObject().put("ok", true).toString()
        }
        if (action == "accountFeedOpenSheet") {
            val o = JSONObject(value)
            // Two request forms exist. A sheetToken names a TrackListSession for an already opened
            // sheet. Otherwise token plus itemIndex selects a sheet from a SheetListSession.
            val sheetToken = o.optString("sheetToken").trim()
            if (sheetToken.isNotEmpty()) {
                val found = when (val lookup = resolveSession(sources, sheetToken)) {
                    is SessionFound -> lookup
                    is SessionFailure -> return lookup.error
                }
                val entry = found.session
                if (entry is TrackListSession) {
                    val sheet = entry.sheet
                    if (sheet != null) {
                        // A new JSONObject is parsed from the cached sheet's text, so the receiver
                        // never gets the cached instance.
                        sources.openSheetOnTv(found.source, JSONObject(sheet.toString()))
                        return JSONObject().put("ok", true).put("message", "已在电视打开歌单").toString()
                    }
                }
                // A TrackListSession without a sheet, or a session of any other type, is reported
                // as expired with the token_expired code.
                return errorJson("列表会话已过期，正在刷新", "token_expired")
            }
            val token = o.optString("token").trim()
            // A missing itemIndex defaults to -1, so getOrNull returns null and the reply says the
            // sheet is no longer valid.
            val itemIndex = o.optInt("itemIndex", -1)
            val found = when (val lookup = resolveSession(sources, token)) {
                is SessionFound -> lookup
                is SessionFailure -> return lookup.error
            }
            val entry = found.session
            if (entry !is SheetListSession) {
                return errorJson("列表会话已过期，正在刷新", "token_expired")
            }
            val item = entry.items.getOrNull(itemIndex) ?: return errorJson("歌单已失效，请刷新", null)
            sources.openSheetOnTv(found.source, item.toJson())
            return JSONObject().put("ok", true).put("message", "已在电视打开歌单").toString()
        }
        if (action == "accountFeedPlay") {
            val o = JSONObject(value)
            val found = when (val lookup = resolveSession(sources, o.optString("token").trim())) {
                is SessionFound -> lookup
                is SessionFailure -> return lookup.error
            }
            val source = found.source
            val entry = found.session
            if (entry !is TrackListSession) {
                return errorJson("列表会话已过期，正在刷新", "token_expired")
            }
            // With playAll the whole track list is handed over. Otherwise only the track at
            // "index" is played.
            val playAll = o.optBoolean("playAll", false)
            if (playAll) {
                val tracks = entry.tracks
                if (tracks.isEmpty()) {
                    return errorJson("暂无可播放歌曲", null)
                }
                val shuffle = o.optBoolean("shuffle", false)
                if (entry.kind == AccountFeedKind.PERSONAL_RADAR) {
                    val start = if (shuffle) entry.tracks.indices.random() else 0
                    // For this feed kind the session's page and hasMore are passed along with the
                    // tracks, so playback keeps the list position.
                    sources.playRadar(source, entry.tracks, start, entry.page, entry.hasMore, shuffle)
                    return JSONObject().put("ok", true).put(
                        "message",
                        if (shuffle) "已开始随机播放私人雷达" else "已开始播放私人雷达（自动续曲）"
                    ).toString()
                }
                sources.playAll(tracks, shuffle)
                return JSONObject().put("ok", true)
                    .put("message", if (shuffle) "已开始随机播放" else "已开始播放全部").toString()
            }
            val index = o.optInt("index", -1)
            // A missing index defaults to -1 and is reported as a stale song instead of throwing.
            val track = entry.tracks.getOrNull(index) ?: return errorJson("歌曲已失效，请刷新", null)
            if (entry.kind == AccountFeedKind.PERSONAL_RADAR) {
                sources.playRadar(source, entry.tracks, index, entry.page, entry.hasMore, false)
                return JSONObject().put("ok", true).put("message", "正在播放私人雷达：" + track.title).toString()
            }
            sources.playTrack(track)
            return JSONObject().put("ok", true).put("message", "正在播放：" + track.title).toString()
        }
        if (action == "accountFeedQueue") {
            val o = JSONObject(value)
            val found = when (val lookup = resolveSession(sources, o.optString("token").trim())) {
                is SessionFound -> lookup
                is SessionFailure -> return lookup.error
            }
            val entry = found.session
            if (entry !is TrackListSession) {
                return errorJson("列表会话已过期，正在刷新", "token_expired")
            }
            val track = entry.tracks.getOrNull(o.optInt("index", -1)) ?: return errorJson("歌曲已失效，请刷新", null)
            val next = o.optBoolean("next", false)
            // A false result from enqueueTrack means the track is already the current one. That
            // case takes priority over the next and append messages.
            val message = if (!sources.enqueueTrack(track, next)) {
                "这首歌已是当前曲目"
            } else if (next) {
                "已设为下一首：" + track.title
            } else {
                "已添加到播放队列：" + track.title
            }
            return JSONObject().put("ok", true).put("message", message).toString()
        }
        if (action == "subscriptionRemove" || action == "subscriptionUpdate" || action == "import" ||
            action == "sourceAccountRefresh" || action == "sourcesUpdate" || action == "sourceConfig" ||
            action == "sourceRemove" || action == "sourceToggle" || action == "sourceUpdate" ||
            action == "importSheet" || action == "importFile"
        ) {
            // Every branch here either returns or throws, so these actions never reach the final
            // unknown-action error.
            when (action) {
                "subscriptionRemove", "subscriptionUpdate", "sourcesUpdate" -> {
                    // subscriptionRemove and subscriptionUpdate need value to still be in the
                    // current subscription list; sourcesUpdate skips that check.
                    if (action != "sourcesUpdate" && !session.sourceStore.liveState.value.subscriptions.contains(value)) {
                        throw IllegalArgumentException("订阅已不存在")
                    }
                    // The reply is whatever runTask returns for the "sources" task key and its
                    // progress text.
                    return session.runTask("sources", "正在处理订阅…") { session.updateSubscription(action, value) }
                }
                "import" -> {
                    if (value.isNotEmpty()) {
                        return session.runTask("import", "正在导入音源…") { session.importSource(value) }
                    }
                    throw IllegalArgumentException("请输入插件或订阅地址")
                }
                "importSheet" -> {
                    val o = JSONObject(value)
                    val url = o.optString("url").trim()
                    if (url.isNotEmpty()) {
                        // Unlike the other import actions, sheet import is not wrapped in runTask;
                        // its result is returned directly.
                        return session.importSheet(o.optString("name"), url)
                    }
                    throw IllegalArgumentException("请输入歌单或单曲链接")
                }
                "importFile" -> {
                    val source = JSONObject(value).getString("source")
                    // The limit counts UTF-8 bytes, not characters: 1048576 bytes is 1024 KiB. For
                    // example, 400,000 three-byte characters come to 1,200,000 bytes and are
                    // rejected.
                    if (source.toByteArray(Charsets.UTF_8).size <= 1048576) {
                        return session.runTask("import", "正在导入插件文件…") { session.importSourceFile(source) }
                    }
                    throw IllegalArgumentException("插件文件超过 1024 KiB")
                }
                "sourceAccountRefresh", "sourceConfig", "sourceRemove", "sourceToggle", "sourceUpdate" -> {
                    // Only sourceConfig sends JSON with an "id". The other four actions use value
                    // itself as the source id.
                    val config = if (action == "sourceConfig") JSONObject(value) else null
                    val sourceId = config?.getString("id") ?: value
                    val state = session.sourceStore.liveState.value
                    // The source is looked up in the store's current state; an unknown id fails
                    // before any task starts.
                    val source = state.plugins.firstOrNull { it.id == sourceId } ?: error("音源不存在")
                    if (action == "sourceRemove") {
                        // Sources brought in by a subscription are removed through that subscription.
                        if (!source.origin.isBlank() || state.subscriptions.contains(source.url)) {
                            throw IllegalArgumentException("这是订阅带回的音源，请移除对应订阅")
                        }
                    }
                    // For sourceConfig, getJSONObject throws if "values" is missing. For the other
                    // actions config is null, so values and clearArray are null too.
                    val values = config?.getJSONObject("values")
                    val clearArray = config?.optJSONArray("clearKeys")
                    // Blank entries are dropped and duplicates collapse. For example, ["a", "",
                    // "a"] becomes {"a"}.
                    val clearKeys: Set<String> = if (clearArray != null) {
                        (0 until clearArray.length())
                            .mapNotNull { index -> clearArray.optString(index).takeUnless { it.isBlank() } }
                            .toSet()
                    } else {
                        emptySet()
                    }
                    if (values != null) {
                        // Allowed keys come from the "key" field of each userVariables entry. If
                        // the manifest declares none, any values key fails validation, but an
                        // empty values object still passes.
                        val userVariables = source.metadata.optJSONArray("userVariables") ?: JSONArray()
                        val allowed = (0 until userVariables.length())
                            .mapNotNull { index -> userVariables.optJSONObject(index)?.optString("key") }
                            .toSet()
                        // Only declared user variables may be set or cleared, with string values of at most 4096 chars.
                        val valid = values.keys().asSequence().all { key ->
                            allowed.contains(key) && values.opt(key) is String && values.getString(key).length <= 4096
                        } && clearKeys.all { allowed.contains(it) }
                        if (!valid) {
                            throw IllegalArgumentException("配置项无效")
                        }
                    }
                    val message = if (action == "sourceAccountRefresh") {
                        "正在检查 ${source.displayName} 账号状态…"
                    } else {
                        "正在处理 ${source.displayName}…"
                    }
                    // Tasks are keyed per source as "source:<id>", separate from the "sources" and
                    // "import" keys used above.
                    return session.runTask("source:$sourceId", message) {
                        session.applySourceAction(action, sourceId, source, values, clearKeys)
                    }
                }
                else -> error("未知音源操作")
            }
        }
        // Reached only when no action matched; error() throws, and handle reports the message.
        error("未知操作")
    }

    /**
     * The order of checks matters. The request JSON is parsed first, then the settings flag
     * refuses everything, including party actions, and only then is group mode checked.
     * CancellationException is rethrown so coroutine cancellation is not turned into an error
     * reply. Any other failure becomes {"ok":false,"error":...}, using a default text when the
     * exception has no message.
     */
    suspend fun handle(window: String, request: String): String = try {
        val o = JSONObject(request)
        if (settings()) {
            throw IllegalStateException("正在恢复备份，请稍候")
        }
        val type = o.optString("type")
        // Only value is trimmed; type must match an action name exactly.
        val value = o.optString("value").trim()
        if (groupMode() && !PARTY_ACTIONS.contains(type)) {
            throw IllegalStateException("聚会点歌模式已开启，仅支持搜索点歌与查看队列")
        }
        dispatch(window, type, value)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        JSONObject().put("ok", false).put("error", error.message ?: "操作失败").toString()
    }

    /**
     * Loads one page of an account feed, then checks again whether the source is still the same.
     * Only after that check passes is the result stored as a session token and returned as items.
     */
    suspend fun loadAccountFeed(value: String): String {
        // This default text is replaced by the FeedCacheExpiredException message when that message
        // is not blank.
        var message = "列表缓存已过期，请刷新"
        val registry = sources
        val o = JSONObject(value)
        val sourceId = o.optString("id").trim()
        val kindKey = o.optString("kind").trim()
        // The kind is matched case-insensitively against AccountFeedKind keys. An empty or unknown
        // kind returns an error with no code.
        val kind = (if (kindKey.isNotEmpty()) {
            AccountFeedKind.entries.firstOrNull { it.key.equals(kindKey, ignoreCase = true) }
        } else {
            null
        }) ?: return errorJson("未知账号内容类型", null)
        val append = o.optBoolean("append", false)
        val refresh = o.optBoolean("refresh", false)
        val token = o.optString("token").trim()
        val source = registry.findSource(sourceId) ?: return errorJson("音源不存在", "session_changed")
        if (!source.enabled) {
            return errorJson("该音源已停用，请先启用", "session_changed")
        }
        if (!kind.supports(source.toDescriptor())) {
            return errorJson("该音源不支持" + kind.title, "session_changed")
        }
        // Both keys are captured before the suspending load, so any change made while loading can
        // be detected afterwards.
        val sessionKey = registry.sessionKey(source)
        val accountKey = registry.accountKey(source)
        // When appending, continue from the previous page of the same source and kind.
        val previous = if (append && token.isNotEmpty()) {
            val entry = synchronized(lock) { sessionCache[token] }
            entry?.result?.takeIf { it.pluginId == source.id && it.kind == kind }
        } else {
            null
        }
        // An expired cache maps to the cache_expired code. Any other failure returns its message,
        // or a default, with no code.
        val page = try {
            registry.loadFeed(source, kind, append, refresh, previous)
        } catch (error: CancellationException) {
            throw error
        } catch (error: FeedCacheExpiredException) {
            val reason = error.message
            if (reason != null && !reason.isBlank()) {
                message = reason
            }
            return errorJson(message, "cache_expired")
        } catch (error: Exception) {
            return errorJson(error.message?.takeUnless { it.isBlank() } ?: "加载失败", null)
        }
        // The source is re-read after the load. If it is gone, disabled, no longer supports the
        // kind, or has a different sessionKey, the reply is session_changed. If only the account
        // key differs, or the page reports a different non-blank accountKey, the reply is
        // cache_expired.
        val current = registry.findSource(source.id)
        if (current != null && current.enabled) {
            val supported = kind.supports(current.toDescriptor())
            val isPlaylist = kind.isPlaylist
            if (supported && registry.sessionKey(current) == sessionKey) {
                if (registry.accountKey(current) == accountKey) {
                    if (page.accountKey.isBlank() || page.accountKey == accountKey) {
                        // Playlist kinds are stored as a SheetListSession of sheets; all other
                        // kinds become a TrackListSession. Key null means each load, including an
                        // append, gets a new token, while the old token stays until it is evicted.
                        val newToken = if (isPlaylist) {
                            storeSession(SheetListSession(current.id, sessionKey, page.sheets, page), null)
                        } else {
                            storeSession(
                                TrackListSession(
                                    pluginId = current.id,
                                    sessionKey = sessionKey,
                                    tracks = page.tracks,
                                    title = kind.title,
                                    kind = kind,
                                    page = page.page,
                                    hasMore = page.hasMore,
                                    result = page,
                                ),
                                null
                            )
                        }
                        val json = JSONObject().put("ok", true).put("kind", kind.key)
                            .put("title", kind.title).put("pluginId", current.id).put("pluginName", current.displayName)
                            .put("isPlaylist", isPlaylist).put("token", newToken).put("page", page.page)
                            .put("isEnd", !page.hasMore)
                        // Each item's "index" is its list position, which clients send back as
                        // itemIndex or index.
                        val items = if (isPlaylist) {
                            JSONArray().apply {
                                page.sheets.forEachIndexed { index, item ->
                                    val itemJson = JSONObject().put("index", index)
                                        .put("id", item.id).put("title", item.title).put("artist", item.creator)
                                        .put("artwork", item.artwork)
                                    // A null worksNum is written as JSONObject.NULL, so the key is
                                    // always present.
                                    put(itemJson.put("worksNum", item.worksNum ?: JSONObject.NULL).put("description", item.description))
                                }
                            }
                        } else {
                            toItemsJson(page.tracks)
                        }
                        return json.put("items", items).toString()
                    }
                }
                return errorJson("列表缓存已过期，请刷新", "cache_expired")
            }
        }
        return errorJson("登录状态或音源配置已变更，请刷新", "session_changed")
    }

    /**
     * Loads tracks of a sheet. With a sheetToken it fetches a further page of an already opened
     * sheet. Otherwise it opens sheet itemIndex from a SheetListSession.
     */
    suspend fun loadFeedSheet(value: String): String {
        val registry = sources
        val o = JSONObject(value)
        val sheetToken = o.optString("sheetToken").trim()
        if (sheetToken.isNotEmpty()) {
            val found = when (val lookup = resolveSession(registry, sheetToken)) {
                is SessionFound -> lookup
                is SessionFailure -> return lookup.error
            }
            val source = found.source
            val entry = found.session
            // A token that is not a TrackListSession with a sheet is removed here before the
            // reply.
            if (entry !is TrackListSession || entry.sheet == null) {
                removeSession(sheetToken)
                return errorJson("列表会话已过期，正在刷新", "token_expired")
            }
            // The page defaults to the stored page plus one, and values below 1 are raised to 1.
            // For example, a stored page of 2 requests page 3.
            var page = o.optInt("page", entry.page + 1)
            if (page < 1) {
                page = 1
            }
            val result = try {
                registry.loadSheet(source, JSONObject(entry.sheet.toString()), page)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                return errorJson(error.message?.takeUnless { it.isBlank() } ?: "加载歌单失败", null)
            }
            val current = registry.findSource(source.id)
            if (current != null && current.enabled && registry.sessionKey(current) == entry.sessionKey) {
                // Later pages are appended to the tracks already loaded; at most 500 unique tracks are kept.
                val tracks = if (page <= 1) {
                    result.tracks.distinctBy { it.key }.take(500)
                } else {
                    (entry.tracks + result.tracks).distinctBy { it.key }.take(500)
                }
                // Once 500 tracks are held, isEnd is reported even if the source has more.
                val hasMore = result.hasMore && tracks.size < 500
                // Blank fields in the result keep the values already stored in the session.
                val title = if (result.title.isBlank()) entry.title else result.title
                val subtitle = if (result.subtitle.isBlank()) entry.subtitle else result.subtitle
                val artwork = if (result.artwork.isBlank()) entry.artwork else result.artwork
                // Because sheetToken was trimmed and is non-empty, storeSession reuses it. The
                // returned token is therefore the same as the one sent.
                val newToken = storeSession(
                    TrackListSession(
                        pluginId = current.id,
                        sessionKey = entry.sessionKey,
                        tracks = tracks,
                        sheet = JSONObject(entry.sheet.toString()),
                        title = title,
                        subtitle = subtitle,
                        artwork = artwork,
                        page = result.page,
                        hasMore = hasMore,
                    ),
                    sheetToken
                )
                return JSONObject().put("ok", true).put("sheetToken", newToken).put("title", title)
                    .put("subtitle", subtitle).put("artwork", artwork).put("page", result.page).put("isEnd", !hasMore)
                    .put("items", toItemsJson(tracks)).toString()
            }
            // Both failure paths of this branch drop the sheet token, so the client must open the
            // sheet again.
            removeSession(sheetToken)
            return errorJson("登录状态或音源配置已变更，请刷新", "session_changed")
        }
        val token = o.optString("token").trim()
        val itemIndex = o.optInt("itemIndex", -1)
        // Opening a sheet starts at page 1 unless a page is given, and values below 1 are raised
        // to 1.
        var page = o.optInt("page", 1)
        if (page < 1) {
            page = 1
        }
        val found = when (val lookup = resolveSession(registry, token)) {
            is SessionFound -> lookup
            is SessionFailure -> return lookup.error
        }
        val source = found.source
        val entry = found.session
        if (entry !is SheetListSession) {
            return errorJson("列表会话已过期，正在刷新", "token_expired")
        }
        val item = entry.items.getOrNull(itemIndex) ?: return errorJson("歌单已失效，请刷新", null)
        val sheet = item.toJson()
        val result = try {
            registry.loadSheet(source, sheet, page)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return errorJson(error.message?.takeUnless { it.isBlank() } ?: "加载歌单失败", null)
        }
        val current = registry.findSource(source.id)
        if (current != null && current.enabled && registry.sessionKey(current) == entry.sessionKey) {
            val tracks = result.tracks.distinctBy { it.key }.take(500)
            val hasMore = result.hasMore && tracks.size < 500
            val title = if (result.title.isBlank()) item.title else result.title
            var subtitle = result.subtitle
            // When the source gives no subtitle, one is built from the creator and count. For
            // example, creator "X" and worksNum 25 give "X · 25 首"; with neither, the subtitle is
            // empty.
            if (subtitle.isBlank()) {
                val creator = if (item.creator.isBlank()) null else item.creator
                val count = item.worksNum
                subtitle = listOfNotNull(creator, if (count != null) "${count.toInt()} 首" else null)
                    .joinToString(" · ")
            }
            val artwork = if (result.artwork.isBlank()) item.artwork else result.artwork
            // Each time a sheet is opened it gets a fresh random token, separate from the list
            // token that selected it.
            val newToken = storeSession(
                TrackListSession(
                    pluginId = current.id,
                    sessionKey = entry.sessionKey,
                    tracks = tracks,
                    sheet = item.toJson(),
                    title = title,
                    subtitle = subtitle,
                    artwork = artwork,
                    page = result.page,
                    hasMore = hasMore,
                ),
                null
            )
            return JSONObject().put("ok", true).put("sheetToken", newToken).put("title", title)
                .put("subtitle", subtitle).put("artwork", artwork).put("page", result.page).put("isEnd", !hasMore)
                .put("items", toItemsJson(tracks)).toString()
        }
        // The token removed here is the SheetListSession's token, so the whole sheet list must be
        // reloaded.
        removeSession(token)
        return errorJson("登录状态或音源配置已变更，请刷新", "session_changed")
    }

    fun removeSession(key: String) {
        synchronized(lock) { sessionCache.remove(key) }
    }

    /**
     * Blank or unknown tokens give token_expired. A cached entry whose source is gone, disabled,
     * or has a different sessionKey is removed and gives session_changed. A successful get also
     * marks the token as recently used.
     */
    @Throws(JSONException::class)
    fun resolveSession(registry: SourceRegistry, value: String): SessionLookup {
        if (value.isBlank()) return SessionFailure(errorJson("列表会话已过期，正在刷新", "token_expired"))
        val entry = synchronized(lock) { sessionCache[value] }
            ?: return SessionFailure(errorJson("列表会话已过期，正在刷新", "token_expired"))
        val source = registry.findSource(entry.pluginId)
        if (source != null && source.enabled && registry.sessionKey(source) == entry.sessionKey) {
            return SessionFound(source, entry)
        }
        removeSession(value)
        return SessionFailure(errorJson("登录状态或音源配置已变更，请刷新", "session_changed"))
    }

    /**
     * A null or blank key produces a new random token; any other key overwrites its entry and
     * moves it to the end of the access order. Afterwards the least recently accessed entries are
     * removed until 48 remain. For example, adding a 49th token evicts the oldest one, never the
     * entry just stored.
     */
    fun storeSession(value: FeedSession, key: String?): String {
        synchronized(lock) {
            val selected = if (key.isNullOrBlank()) {
                // Twelve bytes become 24 hex characters. The %02x format prints a negative byte as
                // its unsigned value, so -1 becomes "ff".
                ByteArray(12).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            } else key
            sessionCache[selected] = value
            // Keep at most 48 sessions.
            while (sessionCache.size > 48) {
                sessionCache.remove(sessionCache.entries.first().key)
            }
            return selected
        }
    }

    /**
     * QUALITIES is only the fallback when the playback state reports no supported qualities. PAGES
     * lists the only names the "page" action opens.
     */
    companion object {
        @JvmField
        val QUALITIES = listOf("low", "standard", "high", "super")

        @JvmField
        val PAGES = setOf("home", "search", "library", "discover", "plugins")

        // Actions still allowed while party mode is on.
        @JvmField
        val PARTY_ACTIONS = setOf("search", "queueSearchResult", "searchMore", "searchSource", "queueRemove")

        /**
         * The text goes into both "error" and "message", and "code" appears only when non-blank.
         * For example, errorJson("x", null) gives {"ok":false,"error":"x","message":"x"}.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun errorJson(message: String, code: String?) = JSONObject().put("ok", false)
            .apply { if (!code.isNullOrBlank()) put("code", code) }.put("error", message)
            .put("message", message).toString()

        @JvmStatic
        fun toItemsJson(items: List<Any>) = JSONArray().apply {
            items.forEachIndexed { index, item ->
                val track = item as Song
                put(
                    JSONObject().put("index", index).put("key", track.key).put("title", track.title)
                        .put("artist", track.artist).put("album", track.album)
                        .put("artwork", track.artwork).put("duration", track.durationText)
                        .put("hasMv", track.hasMvId())
                )
            }
        }
    }
}
