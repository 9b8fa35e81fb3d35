/*
 * Gathers account lookup, audio service access, time formatting and two composable cards into one
 * singleton. queryAccountInfo asks a plugin host for account data, turns the loose JSON into a
 * PluginAccountInfo, and commits it to a per-plugin AccountLockStore only if no newer request for
 * the same plugin superseded it. formatCheckedTime turns that result's timestamp into a short
 * label. getAudioManager caches one AudioManager, shared through a synchronized field. The two
 * Draw functions emit nested layout nodes through a Composer, so their start, node and end calls
 * must stay paired in the order written.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.AbstractCollection
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

// This file shows part of the object that holds the account lookup, audio manager and card drawing helpers.
// The other parts declare the rest. Members used here but declared elsewhere:
//   fun computeFingerprint(info: PluginInfo): String
//   fun DrawDivider(modifier: Modifier, divide: Boolean, composer: Composer, changed: Int)
//   fun optBooleanField(obj: JSONObject, vararg names: String): Boolean?
//   fun optStringField(obj: JSONObject, names: Array<String>, maxLength: Int): String
//   fun sanitizeHttpUrl(url: String): String
object AacUiUtil {

    /**
     * Cache filled by getAudioManager and read by it; all access there happens under the object's
     * lock.
     */
    var audioManager: AudioManager? = null

    /**
     * Indexed by the 4-bit sampling frequency index of an AAC AudioSpecificConfig, so index 0 is
     * 96000 Hz and index 12 is 7350 Hz; indexes 13 to 15 fall outside the array.
     */
    @JvmField
    val AAC_SAMPLING_FREQUENCIES = intArrayOf(
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    )

    /**
     * Maps a 4-bit channel configuration index to a channel count; -1 marks indexes with no count.
     */
    @JvmField
    val AAC_CHANNEL_COUNTS = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    /**
     * Must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaults: Defaults

    lateinit var nodeFactory: NodeFactory

    /**
     * Suspends for the plugin call and the store commit, and always returns a status object
     * instead of throwing, except for coroutine cancellation.
     */
    suspend fun queryAccountInfo(
        manager: PluginManager,
        info: PluginInfo,
        context: Context? = null,
        timeoutMs: Long = 15000L
    ): PluginAccountInfo {
        // Every returned status carries this fingerprint, including the early unsupported result.
        val t = computeFingerprint(info)

        // Returns before touching the store, so unsupported plugins never advance the request
        // counter.
        if (!info.manifest().json.optBoolean("accountInfo")) {
            return PluginAccountInfo("该音源不支持账号信息查询", System.currentTimeMillis(), t)
        }
        val store = AccountLockStore.obtain(manager, context)
        val pluginId = info.id
        // Each lookup gets a newer request number so that stale answers can be told apart
        val requestId = synchronized(store.lock) {
            // The first lookup for a plugin finds no entry and gets request number 1.
            val previous = store.requestIds[pluginId] as Long?
            val next = (previous ?: 0L) + 1L
            store.requestIds[pluginId] = next
            next
        }
        // runCatching also traps CancellationException, which is why it is pulled out and rethrown
        // just below so cancellation still reaches the caller.
        val result = runCatching {
            manager.host.callMethod(info.source, info.settings, "getAccountInfo", JSONArray(), info.id, timeoutMs)
        }
        val failure = result.exceptionOrNull()
        if (failure is CancellationException) {
            throw failure
        }
        val now = System.currentTimeMillis()

        val status: PluginAccountInfo
        if (failure == null) {
            val value = result.getOrNull()
            // A null, array or other non-object result gets the fixed no-data message rather than
            // an empty profile.
            if (value !is JSONObject) {
                status = PluginAccountInfo("插件未返回账号信息", now, t)
            } else {
                val statusText = optStringField(value, arrayOf("status"), 32)
                // Blank status text is passed on as null so LoginState.parse can fall back to the
                // boolean flags.
                val loginStatus = if (statusText.isBlank()) null else statusText
                val loggedIn = optBooleanField(value, "loggedIn", "isLoggedIn", "isLogin", "authenticated")
                val loginState = LoginState.parse(loginStatus, loggedIn)

                // Profile fields are read from a nested profile or user object first; each field
                // falls back to the top level separately when the nested value is blank.
                val profile = value.optJSONObject("profile") ?: value.optJSONObject("user")
                var nickname = profile?.let { optStringField(it, arrayOf("nickname", "name", "userName", "username"), 80) } ?: ""
                if (nickname.isBlank()) {
                    nickname = optStringField(value, arrayOf("nickname", "name", "userName", "username"), 80)
                }
                var userId = profile?.let { optStringField(it, arrayOf("id", "uid", "accountId", "userId"), 64) } ?: ""
                if (userId.isBlank()) {
                    userId = optStringField(value, arrayOf("id", "uid", "accountId", "userId"), 64)
                }
                val avatar = profile?.let { optStringField(it, arrayOf("avatar", "avatarUrl", "headImg", "photo"), 1024) } ?: ""
                // The avatar is sanitized only after the fallback is chosen, so both sources pass
                // through sanitizeHttpUrl.
                val avatarUrl = sanitizeHttpUrl(
                    if (avatar.isBlank()) optStringField(value, arrayOf("avatar", "avatarUrl", "headImg", "photo"), 1024) else avatar
                )

                val array = value.optJSONArray("entitlements") ?: value.optJSONArray("memberships")
                val entitlements = buildList {
                    if (array != null) {
                        // At most the first 12 array slots are examined; skipped non-object or
                        // nameless slots still count toward that limit.
                        val count = minOf(array.length(), 12)
                        for (i in 0 until count) {
                            val entry = array.optJSONObject(i) ?: continue
                            val name = optStringField(entry, arrayOf("name", "label", "title"), 48)
                            if (name.isBlank()) continue
                            val entryStatusText = optStringField(entry, arrayOf("status"), 32)
                            val entryStatus = if (entryStatusText.isBlank()) null else entryStatusText
                            val active = optBooleanField(entry, "active", "valid", "enabled")
                            val state = EntitlementState.resolve(entryStatus, active)
                            // expiresAt wins whenever the key exists, even when its value is JSON
                            // null, in which case expireAt is never consulted.
                            val expiresValue = entry.opt(if (entry.has("expiresAt")) "expiresAt" else "expireAt")
                            val expiry: Pair<Long?, String> = when {
                                expiresValue == null || expiresValue == JSONObject.NULL -> Pair(null, "")
                                expiresValue is Number -> {
                                    val d = expiresValue.toDouble()
                                    // This test rejects NaN and infinities, and the second test
                                    // rejects zero and negative values.
                                    if (Math.abs(d) <= Double.MAX_VALUE && d > 0.0) {
                                        var millis = d.toLong()
                                        // Values below this are taken as seconds
                                        if (millis < 10000000000L) {
                                            // For example 1700000000 becomes 1700000000000 ms,
                                            // while 1700000000000 is kept as is.
                                            millis *= 1000L
                                        }
                                        Pair(millis, "")
                                    } else {
                                        Pair(null, "")
                                    }
                                }
                                expiresValue is String -> {
                                    val text = expiresValue.trim().take(48)
                                    if (text.isBlank()) {
                                        Pair(null, "")
                                    } else {
                                        // Only digit strings of 9 to 13 characters are read as
                                        // timestamps; a 14-digit string, an 8-digit string, or
                                        // digits toLongOrNull cannot parse stay as display text
                                        // with no millisecond value.
                                        val parsed = if (text.all { it.isDigit() } && text.length in 9..13) text.toLongOrNull() else null
                                        if (parsed != null && parsed > 0L) {
                                            Pair(if (parsed < 10000000000L) parsed * 1000L else parsed, "")
                                        } else {
                                            Pair(null, text)
                                        }
                                    }
                                }
                                else -> Pair(null, "")
                            }
                            // Each entitlement keeps either a millisecond expiry or a free-text
                            // expiry, never both.
                            add(Entitlement(name, state, expiry.first, expiry.second))
                        }
                    }
                }

                var level = ""
                val levelValue = value.opt("level")
                if (levelValue != null && levelValue != JSONObject.NULL) {
                    if (levelValue is String) {
                        level = levelValue.trim().take(32)
                    } else if (levelValue is Number) {
                        val d = levelValue.toDouble()
                        if (Math.abs(d) <= Double.MAX_VALUE) {
                            // Fractional numbers keep their own text, so 2.5 gives "Lv.2.5", while
                            // 3 or 3.0 both give "Lv.3".
                            level = if (levelValue !is Int && levelValue !is Long && d != d.toLong().toDouble()) {
                                "Lv.$levelValue"
                            } else {
                                "Lv.${levelValue.toLong()}"
                            }
                        }
                    } else if (levelValue is JSONObject) {
                        // Any other level type, such as a boolean or array, leaves level empty.
                        level = optStringField(levelValue, arrayOf("label", "name", "title"), 32)
                    }
                }
                val message = optStringField(value, arrayOf("message"), 160)
                status = PluginAccountInfo(
                    loginState,
                    message,
                    AccountProfile(nickname, userId, avatarUrl),
                    entitlements,
                    level,
                    now,
                    t
                )
            }
        } else {
            // The failure message is trimmed to 120 characters; a blank or missing message uses
            // the generic failure text instead.
            val text = failure.message?.trim()?.take(120) ?: ""
            status = PluginAccountInfo(if (text.isBlank()) "检查账号状态失败" else text, now, t)
        }

        // The commit runs on the IO dispatcher and is gated on requestId, so an answer that
        // returns late cannot overwrite a newer lookup.
        val applied = withContext(Dispatchers.IO) {
            store.commitIfLatest(info, requestId, status, context, manager, t)
        }
        if (!applied) {
            // When this result was not applied, the caller gets whatever the store now holds for
            // the plugin, and only gets its own status if the store has no entry.
            val latest = store.accountInfos.value[info.id]
            if (latest != null) {
                return latest
            }
        }
        return status
    }

    /**
     * Zero or negative checkedAt means never checked and yields an empty label.
     */
    fun formatCheckedTime(checkedAt: Long, now: Long): String {
        if (checkedAt <= 0L) {
            return ""
        }
        val elapsed = now - checkedAt
        // A checkedAt later than now gives a negative elapsed time and also lands here.
        if (elapsed < 60000L) {
            return "刚刚检查"
        }
        if (elapsed < 3600000L) {
            // Minutes are floored, so 150000 ms elapsed reads as 2 minutes.
            return "${elapsed / 60000L} 分钟前检查"
        }
        val nowCalendar = Calendar.getInstance()
        nowCalendar.timeInMillis = now
        val checkedCalendar = Calendar.getInstance()
        checkedCalendar.timeInMillis = checkedAt
        // Year and day-of-year are compared in the default time zone, the same zone
        // SimpleDateFormat uses, so the same-day choice matches the printed time.
        val pattern = if (nowCalendar.get(Calendar.YEAR) == checkedCalendar.get(Calendar.YEAR) &&
            nowCalendar.get(Calendar.DAY_OF_YEAR) == checkedCalendar.get(Calendar.DAY_OF_YEAR)
        ) "HH:mm" else "MM-dd HH:mm"
        // Locale.ROOT keeps the digits and separators fixed whatever the device locale.
        return SimpleDateFormat(pattern, Locale.ROOT).format(Date(checkedAt)) + " 检查"
    }

    /**
     * The lock is held across the blocking wait below, so concurrent callers queue behind the
     * first lookup.
     */
    @Synchronized
    fun getAudioManager(context: Context): AudioManager {
        val applicationContext = context.applicationContext
        if (applicationContext != null) audioManager = null
        audioManager?.let { return it }

        val looper = Looper.myLooper()
        // On a looper thread other than the main one, the lookup is handed to a background
        // executor and this thread blocks until the latch opens; the main thread and threads
        // without a looper fetch the service directly.
        return if (looper != null && looper != Looper.getMainLooper()) {
            // Fetch the service on a background thread and wait for it
            val latch = SignalLatch()
            BackgroundExecutors.get().execute(ContextTask(applicationContext, 1, latch))
            latch.block()
            // The field is read only after the latch opens, so the task must have stored the
            // manager by then or this throws.
            audioManager!!
        } else {
            (applicationContext.getSystemService("audio") as AudioManager)
                .also { audioManager = it }
        }
    }

    /**
     * Draws a tappable row with an icon, a fixed title, and either a loading placeholder or the
     * label text.
     */
    fun DrawLabeledItem(
        label: String,
        task: DispatchTask,
        modifier: Modifier,
        fallbackLabel: String,
        loading: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1082945289)
        // Each parameter owns three bits of the flags, starting at bit 1: 2 means unchanged, 4
        // means changed, so the label uses 2 or 4, the task 16 or 32, and so on.
        val i1 = changed or
                (if (composer.changed(label)) 4 else 2) or
                (if (composer.changedInstance(task)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or
                (if (composer.changed(fallbackLabel)) 2048 else 1024) or
                (if (composer.changed(loading)) 16384 else 8192)

        // The mask keeps bit 0 and each parameter's unchanged bit; the body is skipped only when
        // all five read unchanged (2+16+128+1024+8192 = 9362) and bit 0 is clear.
        if (composer.shouldExecute(i1 and 1, (i1 and 0x2493) != 9362)) {
            val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
            val scheme = composer.consume(AuraUi.performanceLocal) as PerformanceProfile
            val c = ComposeUtils2.contentPadding
            val labelModifier = Objects2.padding(
                ComposeUtils2.buttonSurface(
                    ComposeUtils2.focusLift(modifier, c, 0.0F, null, composer, 48 or ((i1 shr 6) and 14), 6)
                        .let { AuraUi.backgroundGradient(it, c, colors, scheme, null, composer, 48, 120) },
                    task,
                    null,
                    null,
                    false,
                    composer,
                    i1 and 0x70,
                    14
                ),
                14.0F,
                8.0F
            )
            val y = MediaHelper.SCALE_FIT_CENTER
            val mq = Layouts.Animate(SpacedAlignedArrangement(10.0F, Logger2(5)), y, composer, 54)
            val keyHash = composer.compoundKeyHash
            val rowHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val labelClip = Closeables.materialize(composer, labelModifier)
            // Opens the row node; its measure policy, locals, key hash and modifier must be set
            // before any child is emitted.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(MediaHelper.SET_MEASURE_POLICY, composer, mq)
            ComposerNodeUtils.set(MediaHelper.SET_LOCAL_MAP, composer, localMap)
            ComposerNodeUtils.set(MediaHelper.SET_KEY_HASH, composer, rowHash)
            ComposerNodeUtils.finishKeyHash(composer)
            ComposerNodeUtils.set(MediaHelper.SET_MODIFIER, composer, labelClip)

            val a = ModifierFactory.INSTANCE
            MusicSourceUi.IconLabel("trendUp", BoxLayout.size(a, 22.0F), colors.accent, composer, 54)

            val mm = LayoutWeight(1.0F, true)
            val vz1 = Measurer.columnPolicy(SpacedAlignedArrangement(3.0F, Logger2(5)), MediaHelper.ALIGN_START, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocalMap = composer.currentCompositionLocalMap
            val modifierClip = Closeables.materialize(composer, mm)
            // Opens the weighted column inside the row, which is closed by the end call after the
            // label branch.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(MediaHelper.SET_MEASURE_POLICY, composer, vz1)
            ComposerNodeUtils.set(MediaHelper.SET_LOCAL_MAP, composer, columnLocalMap)
            NodeUpdates.setKeyHash(columnHash, composer, MediaHelper.SET_KEY_HASH, composer)
            ComposerNodeUtils.set(MediaHelper.SET_MODIFIER, composer, modifierClip)

            TextComposable.Text("平台热榜", null, colors.foreground, TextUnits.sp(14), FontWeights.TITLE, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)

            // The placeholder appears only when loading and no label is known yet; a known label
            // shows even while loading.
            if (loading && label.isBlank()) {
                // Each branch has its own group key, so switching between placeholder and text
                // replaces the group instead of reusing its slots.
                composer.startReplaceGroup(-596509115)
                AuraUi.ScrollingText(
                    "榜单加载中",
                    BoxLayout.height(BoxLayout.width(a, 104.0F), 13.0F),
                    composer,
                    54
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-596405792)
                // A blank label falls back to fallbackLabel.
                val str = label.ifBlank { fallbackLabel }
                TextComposable.Text(str, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818)
                composer.end(false)
            }
            // Closes the column; the later end call closes the row, so the chevron sits in the row
            // after the column.
            composer.end(true)

            MusicSourceUi.IconLabel("chevR", BoxLayout.size(a, 14.0F), colors.muted, composer, 54)

            composer.end(true)
        } else {
            // Reached when every input is unchanged; nothing is emitted.
            composer.fallbackToDestroy()
        }

        val updateScope = composer.endRestartGroup()
        // The restart block captures the same arguments so the composer can rerun this card alone
        // when state it read changes.
        updateScope?.block = ComposableLambda3(
            label,
            task,
            modifier,
            fallbackLabel,
            loading,
            changed
        )
    }

    /**
     * Takes bits 32 to 63 as IEEE float bits, so a high word of 0x3F800000 yields 1.0f; the low
     * word is ignored.
     */
    fun unpackHighFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /**
     * Draws a card with a header row, a status or placeholder line, and a divider whose flag
     * depends on the two state inputs.
     */
    fun DrawPanel(
        active: Boolean,
        ready: Boolean,
        subtitle: String,
        action: MainActivityAction2,
        modifier: Modifier,
        trailingAction: Action,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1549647932)
        // Six parameters occupy three-bit slots; trailingAction's slot begins at bit 16, hence
        // 65536 and 131072.
        val i2 = changed or
                (if (composer.changed(active)) 4 else 2) or
                (if (composer.changed(ready)) 32 else 16) or
                (if (composer.changed(subtitle)) 256 else 128) or
                (if (composer.changedInstance(action)) 2048 else 1024) or
                (if (composer.changed(modifier)) 16384 else 8192) or
                (if (composer.changedInstance(trailingAction)) 131072 else 65536)

        // Same skip test as the labeled item, with 65536 added for the sixth parameter: 9362 +
        // 65536 = 74898.
        if (composer.shouldExecute(i2 and 1, (0x12493 and i2) != 74898)) {
            val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
            val scheme = composer.consume(AuraUi.performanceLocal) as PerformanceProfile
            val c1 = ComposeUtils2.contentPadding
            val panelModifier = Objects2.padding(
                ComposeUtils2.buttonSurface(
                    ComposeUtils2.focusLift(modifier, c1, 0.0F, null, composer, 48 or ((i2 shr 12) and 14), 6)
                        .let { AuraUi.backgroundGradient(it, c1, colors, scheme, null, composer, 48, 120) },
                    action,
                    trailingAction,
                    null,
                    false,
                    composer,
                    ((i2 shr 6) and 112) or ((i2 shr 9) and 896),
                    12
                ),
                14.0F,
                10.0F
            )
            val vz1 = Measurer.columnPolicy(ComposeUtils.TOP, MediaHelper.ALIGN_START, composer, 0)
            val keyHash = composer.compoundKeyHash
            val columnHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val panelClip = Closeables.materialize(composer, panelModifier)
            // Opens the outer column; the row below is nested inside it and closed first.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(MediaHelper.SET_MEASURE_POLICY, composer, vz1)
            ComposerNodeUtils.set(MediaHelper.SET_LOCAL_MAP, composer, localMap)
            ComposerNodeUtils.set(MediaHelper.SET_KEY_HASH, composer, columnHash)
            ComposerNodeUtils.finishKeyHash(composer)
            ComposerNodeUtils.set(MediaHelper.SET_MODIFIER, composer, panelClip)

            val a = ModifierFactory.INSTANCE
            val rb4 = BoxLayout.fillMaxWidth(a, 1.0F)
            val mq = Layouts.Animate(ComposeUtils.START, MediaHelper.SCALE_FIT_CENTER, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocalMap = composer.currentCompositionLocalMap
            val radioClip = Closeables.materialize(composer, rb4)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeConstants.NODE_FACTORY) else composer.useNode()
            ComposerNodeUtils.set(MediaHelper.SET_MEASURE_POLICY, composer, mq)
            ComposerNodeUtils.set(MediaHelper.SET_LOCAL_MAP, composer, rowLocalMap)
            NodeUpdates.setKeyHash(rowHash, composer, MediaHelper.SET_KEY_HASH, composer)
            ComposerNodeUtils.set(MediaHelper.SET_MODIFIER, composer, radioClip)

            MusicSourceUi.IconLabel("radio", BoxLayout.size(a, 18.0F), colors.accent, composer, 54)

            UiHelpers.bindCompositionState(composer, BoxLayout.width(a, 7.0F))

            TextComposable.Text("极光电台", LayoutWeight(1.0F, true), colors.foreground, TextUnits.sp(14), FontWeights.TITLE, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199686, 3072, 122832)

            // ready takes priority over active, so a ready panel shows the preparing text whatever
            // active is.
            TextComposable.Text(
                if (ready) "准备中" else if (active) "继续收听" else "确定开启",
                null,
                colors.accent,
                TextUnits.sp(11),
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                3072,
                3072,
                122866
            )

            // Closes the header row; the following children belong to the outer column.
            composer.end(true)

            UiHelpers.bindCompositionState(composer, BoxLayout.height(a, 2.0F))

            // A ready panel shows the placeholder regardless of subtitle; otherwise a blank
            // subtitle uses the fixed default line.
            if (ready) {
                composer.startReplaceGroup(-1531594886)
                AuraUi.ScrollingText(
                    "电台准备中",
                    BoxLayout.height(BoxLayout.width(a, 140.0F), 15.0F),
                    composer,
                    54
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-234721631)
                val subText = subtitle.ifBlank { "熟悉的旋律，穿插一些新发现" }
                TextComposable.Text(subText, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818)
                composer.end(false)
            }

            UiHelpers.bindCompositionState(composer, LayoutWeight(1.0F, true))

            // The divider's flag is true only when the panel is active and not ready.
            DrawDivider(
                BoxLayout.height(BoxLayout.fillMaxWidth(a, 1.0F), 18.0F),
                active && !ready,
                composer,
                6
            )
            // Closes the outer column opened above.
            composer.end(true)
        } else {
            composer.fallbackToDestroy()
        }

        val updateScope = composer.endRestartGroup()
        updateScope?.block = DrawPanelRestarter(
            active,
            ready,
            subtitle,
            action,
            modifier,
            trailingAction,
            changed
        )
    }

    /**
     * Checks only the first element: an empty collection returns s, and any other collection
     * returns its first element, which may itself be null.
     */
    fun findInCollection(
        collection: AbstractCollection<*>,
        s: String
    ): Any? {
        val iterator = collection.iterator()
        return if (!iterator.hasNext()) s else iterator.next()
    }
}
