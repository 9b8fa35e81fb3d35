/*
 * Groups unrelated static helpers in one object: composables that emit a loading placeholder and a
 * badge and cache highlighted text in the Composer's remembered slots, small collection and byte
 * utilities, JSON parsing of account data, and access to a per-manager account cache. The
 * composables share one node-emission sequence. Each starts a reusable node, creates it or reuses
 * it depending on whether the composer is inserting, then sets measure policy, composition locals,
 * key hash and modifier, and closes the node with end(true) in reverse order. The cache helpers
 * all go through AccountCacheProvider.get. The lateinit fields must be assigned before any code
 * reads them.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import org.json.JSONArray
import org.json.JSONObject

object AacUiUtil {
    /**
     * Holds no value until assigned, so readers must handle null.
     */
    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Thirteen rates in hertz, ordered from 96000 down to 7350, so index 0 is the highest and any
     * index from 13 upward falls outside the array.
     */
    @JvmField
    val sampleRates = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

    /**
     * Sixteen entries, where -1 marks an index with no mapped value; some values repeat, so
     * several indexes map to the same number.
     */
    @JvmField
    val channelMap = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    @JvmField
    val headerBytes = byteArrayOf(-75, 0, 60, 0, 1, 4)

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultTextStyle: TextStyle

    lateinit var applier: ComposeKeys

    /**
     * Passed as the brush argument of the badge background in drawVipBadge, so it must be set
     * before that composable runs.
     */
    lateinit var defaultBrush: Shape

    /**
     * Emits a full-width row of four placeholder columns. Each column holds a full-width bar, an
     * 8-high spacer and an inner column of three 14, 14 and 12 high bars, whose widths alternate
     * by column index.
     */
    @JvmStatic
    fun showShimmerRows(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1466186852)
        // When changed is 0 the second argument is false, so the composer may skip the body unless
        // something else forces it; any nonzero changed makes it true.
        if (composer.shouldExecute(changed and 1, changed != 0)) {
            val minBarWidth: Float = getLayoutOffset(composer)
            val modifier = ModifierFactory.instance
            val paddedModifier: Modifier = Objects2.paddingSymmetric(BoxLayout.fillMaxWidth(modifier, 1.0f), 10.0f, 12.0f)
            // The semantics lambda is created only on first composition, while the slot still
            // holds EMPTY. The stored instance is reused afterwards, so the modifier gets the same
            // callback each time.
            var semanticsBlock: Any? = composer.rememberedValue()
            if (semanticsBlock == EmptyState2.EMPTY) {
                semanticsBlock = IndexedLambda(28)
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticModifier: Modifier = ComposeUtils2.semantics(paddedModifier, false, semanticsBlock as ValueCallback)
            // Row children are spaced by 10; the same AnimationSpecs constructor with 3.0f later
            // spaces the three bars.
            val rowPolicy: State = Animation.rowMeasurePolicy(AnimationSpecs(
                10.0f,
                QueueKind(5)
            ), MediaHelper.rowAlignment, composer, 6)
            val keyHash: Long = composer.compoundKeyHash
            // Folds the 64-bit key hash into an int, like Long.hashCode()
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap()
            val materialized: Modifier = Closeables.materialize(composer, semanticModifier)
            // Node emission must keep this order: start the node, create it only while inserting
            // or else reuse the existing one, then set policy, locals, key hash and modifier. The
            // final end(true) closes it.
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory: ComposeKeys = ComposeNode.nodeFactory
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_MEDIUM, composer, rowPolicy)
            ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_LARGE, composer, locals)
            ComposerSupport.setCompositeKeyHash(
                hash,
                composer,
                MediaHelper.BUFFER_SIZE_MAX,
                composer
            )
            ComposerNodeUtils.set(MediaHelper.ALIGN_TOP_START, composer, materialized)
            // The replace group wraps the loop so the four columns are matched as one unit. It is
            // closed by end(false) after the loop, before the row node's end(true).
            composer.startReplaceGroup(2075250478)
            var row = 0
            // Four columns, each 132 wide with padding 6, are emitted as sibling nodes inside the
            // row.
            while (row < 4) {
                val rowModifier: Modifier = Objects2.paddingAll(BoxLayout.width(modifier, 132.0f), 6.0f)
                val arrangement: Arrangement = ComposeUtils.verticalTop
                val alignment: HorizontalAlignment = MediaHelper.columnAlignment
                val measurePolicy: MeasurePolicy2 = CompositionUtils.columnMeasurePolicy(
                    arrangement,
                    alignment,
                    composer,
                    0
                )
                val rowKeyHash: Long = composer.compoundKeyHash
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized: Modifier = Closeables.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_MEDIUM, composer, measurePolicy)
                ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_LARGE, composer, rowLocals)
                ComposerSupport.setCompositeKeyHash(
                    rowHash,
                    composer,
                    MediaHelper.BUFFER_SIZE_MAX,
                    composer
                )
                ComposerNodeUtils.set(MediaHelper.ALIGN_TOP_START, composer, rowMaterialized)
                ScopeUpdate2.skeletonBar("", ModifierEffects.decorate(BoxLayout.fillMaxWidth(modifier, 1.0f)), composer, 54)
                Spacers.spacer(composer, BoxLayout.height(modifier, 8.0f))
                // minBarWidth from getLayoutOffset is the lower width bound of the inner column,
                // which still fills the column's width.
                val barsModifier: Modifier = BoxLayout.widthIn(BoxLayout.fillMaxWidth(modifier, 1.0f), minBarWidth, 0.0f, 2)
                val barsPolicy: MeasurePolicy2 = CompositionUtils.columnMeasurePolicy(
                    AnimationSpecs(3.0f, QueueKind(5)),
                    alignment,
                    composer,
                    6
                )
                val barsKeyHash: Long = composer.compoundKeyHash
                val barsHash = (barsKeyHash xor (barsKeyHash ushr 32)).toInt()
                val barsLocals = composer.currentCompositionLocalMap()
                val barsMaterialized: Modifier = Closeables.materialize(composer, barsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_MEDIUM, composer, barsPolicy)
                ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_LARGE, composer, barsLocals)
                ComposerSupport.setCompositeKeyHash(
                    barsHash,
                    composer,
                    MediaHelper.BUFFER_SIZE_MAX,
                    composer
                )
                ComposerNodeUtils.set(MediaHelper.ALIGN_TOP_START, composer, barsMaterialized)
                // Alternates bar widths so neighbouring columns differ: columns 0 and 2 use
                // fractions 0.84 and 0.56, and columns 1 and 3 use 0.74 and 0.48. The third bar is
                // always 0.42 wide and 12 high.
                val parity = row % 2
                ScopeUpdate2.skeletonBar(
                    "",
                    BoxLayout.height(BoxLayout.fillMaxWidth(modifier, if (parity == 0) 0.84f else 0.74f), 14.0f),
                    composer,
                    6
                )
                ScopeUpdate2.skeletonBar(
                    "",
                    BoxLayout.height(BoxLayout.fillMaxWidth(modifier, if (parity == 0) 0.56f else 0.48f), 14.0f),
                    composer,
                    6
                )
                ScopeUpdate2.skeletonBar(
                    "",
                    BoxLayout.height(BoxLayout.fillMaxWidth(modifier, 0.42f), 12.0f),
                    composer,
                    54
                )
                // The first end closes the inner bars column and the second closes the outer
                // column, so each loop pass leaves the group depth where it started.
                composer.end(true)
                composer.end(true)
                row++
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        // Only a non-null scope gets an update block, which captures changed.
        if (scope != null) {
            scope.updateBlock = ResultMapper(changed, 1)
        }
    }

    /**
     * Returns a read-only list whose form depends on size. Size 0 gives the shared
     * EmptyList.instance and size 1 gives singletonList of the first element. Larger lists are
     * copied into a fresh ArrayList and wrapped unmodifiable, so later changes to the input never
     * show through; for [a, b] the result is a copied two-element list.
     */
    @JvmStatic
    fun toImmutableList(list: List<*>): List<*> {
        val size: Int = list.size
        return if (size == 0) {
            EmptyList.instance
        } else {
            if (size != 1) {
                Collections.unmodifiableList(ArrayList<Any?>(list))
            } else {
                Collections.singletonList(ListUtils2.firstOfList(list))
            }
        }
    }

    /**
     * Draws a VIP badge. It is clipped to rounded corners of 4, filled with the accent color at
     * 0.16 alpha, outlined 1 wide with the accent at 0.32 alpha and padded 4 and 1, and holds the
     * text in the accent color at 12 sp.
     */
    @JvmStatic
    fun drawVipBadge(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-28883533)
        // OR-ing 6 sets bits 1 and 2, so flags and 3 equals 2 exactly when bit 0 of changed is
        // clear. For example, changed 0 gives flags 6 and a false second argument, while changed 1
        // gives flags 7 and true.
        val flags = changed or 6
        val usedModifier: Modifier
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            // Colors come from the ScopeUpdate2.localColors composition local; the cast assumes it
            // holds PrismColors.
            val colors: PrismColors = composer.consume(ScopeUpdate2.localColors) as PrismColors
            val shape: RoundedShape = DpFactory.roundedCorner(4.0f)
            val base = ModifierFactory.instance
            val badgeModifier: Modifier = Objects2.paddingSymmetric(ComposeUtils3.border(BrushFactory.background(
                BoxLayout2.clip(base, shape),
                Color2.withAlpha(0.16f, colors.accent),
                defaultBrush
            ), 1.0f, Color2.withAlpha(0.32f, colors.accent), DpFactory.roundedCorner(4.0f)), 4.0f, 1.0f)
            val measurePolicy: MeasurePolicy = ImageSupport.boxMeasurePolicy(MediaHelper.boxAlignment, false)
            val keyHash: Long = composer.compoundKeyHash
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap()
            val materialized: Modifier = Closeables.materialize(composer, badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeNode.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_MEDIUM, composer, measurePolicy)
            ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_LARGE, composer, locals)
            // Unlike showShimmerRows, the key hash is stored with a plain set call, and
            // finishUpdates runs before the modifier is set.
            ComposerNodeUtils.set(MediaHelper.BUFFER_SIZE_MAX, composer, hash)
            ComposerNodeUtils.finishUpdates(composer)
            ComposerNodeUtils.set(MediaHelper.ALIGN_TOP_START, composer, materialized)
            TextComposable.text(
                "VIP",
                null,
                colors.accent,
                DimensionUnit.sp(12),
                null,
                null,
                DimensionUnit.spDouble(0.6),
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                12585990,
                3072,
                122738
            )
            composer.end(true)
            // The restart block captures base when the body ran and the caller's modifier when the
            // body was skipped.
            usedModifier = base
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = FocusedBlock(usedModifier, changed, 0)
        }
    }

    /**
     * Makes the same size-based choice as toImmutableList. Size 0 gives EmptyMap.instance and size
     * 1 gives singletonMap of the only entry. Larger maps become an unmodifiable view of a
     * LinkedHashMap copy, which keeps the input's iteration order.
     */
    @JvmStatic
    fun toImmutableMap(map: Map<*, *>): Map<*, *> {
        val size: Int = map.size
        return if (size == 0) {
            EmptyMap.instance
        } else {
            if (size != 1) {
                Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
            } else {
                val entry = ListUtils2.firstOf(map.entries) as Map.Entry<*, *>
                Collections.singletonMap(entry.key, entry.value)
            }
        }
    }

    @JvmStatic
    fun newExecutor(flag: Boolean): ExecutorService {
        val threadFactory = PoolThreadFactory(flag)
        // Pool size is the processor count minus one, clamped to 2 through 4. One processor gives
        // min(0, 4) = 0 and so 2 threads, four give 3, and eight give min(7, 4) = 4.
        return Executors.newFixedThreadPool(
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
            threadFactory
        )
    }

    /**
     * Returns str with the first occurrence of str2 styled in color, cached in the composer's
     * slot. The text is rebuilt only when a parameter is found changed or the slot is empty.
     */
    @JvmStatic
    fun buildHighlightedText(str: String, str2: String, color: Long, composer: Composer, changed: Int): ResultHolder {
        var index = 0
        // Every changed() call is made, in order, before the results are combined
        val textChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(str)) || (changed and 6) == 4
        // Each parameter owns a 3-bit slot of changed (0xe, 0x70, 0x380). For str, slot bits 0
        // give 6 xor 0 = 6 > 4, so composer.changed(str) decides. Slot bits 4 give 2, so no call
        // is made and (changed and 6) == 4 forces true. Slot bits 2 give 4, so no call is made and
        // the result is false.
        val queryChanged = (((changed and 0x70) xor 0x30) > 32 && composer.changed(str2)) || (changed and 0x30) == 32
        val colorChanged = (((changed and 0x380) xor 0x180) > 256 && composer.changedLong(color)) || (changed and 0x180) == 256
        val invalid = colorChanged || textChanged || queryChanged
        var cached: Any? = composer.rememberedValue()
        if (invalid || cached == EmptyState2.EMPTY) {
            val sb = StringBuilder(16)
            ArrayList<Any?>()
            val ranges = ArrayList<MutableRange>()
            ArrayList<Any?>()
            sb.append(str)
            // A blank query produces no range, so the result is the plain text with an empty
            // annotation list.
            if (!StringUtils.isBlank(str2)) {
                // Only the first match searched from offset 0 is styled; later occurrences stay
                // plain.
                val start: Int = StringUtils.indexOf(str, str2, 0, true, 2)
                if (start >= 0) {
                    val style = SpanStyle(
                        color,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        65534
                    )
                    // The end is start plus the query length; for str "Hello world" and a match of
                    // "wor" at 6, the range runs from 6 to 9.
                    val end = str2.length + start
                    ranges.add(MutableRange(style, start, end, 8))
                }
            }
            val string: String = sb.toString()
            val annotations = ArrayList<Any?>(ranges.size)
            val size: Int = ranges.size
            while (index < size) {
                // Each range is converted with the final text length as its argument before it is
                // stored in the result.
                annotations.add(ranges[index].toRange(sb.length))
                index++
            }
            cached = ResultHolder(string, annotations)
            // Stored so the next composition with unchanged parameters returns this same holder.
            composer.updateRememberedValue(cached)
        }
        return cached as ResultHolder
    }

    @JvmStatic
    fun parseAccountInfo(json: JSONObject): AccountInfoResult? {
        val optLong: Long = json.optLong("checkedAt", 0L)
        if (optLong <= 0L) {
            return null
        }
        val status: String? = optStringField(json, arrayOf("status"), 32)
        // A blank status becomes null before lookup, so an empty string and a missing key reach
        // accountStatusOf the same way.
        val statusOrNull: String? = if (StringUtils.isBlank(status)) null else status
        val accountStatus: AccountStatus = AccountStatusFactory.accountStatusOf(statusOrNull, null)
        val profileJson: JSONObject? = json.optJSONObject("profile")
        // Without a profile object every profile field becomes an empty string, and the avatar
        // string passes through sanitizeAvatar in both cases.
        val accountProfile = AccountProfile(
            (if (profileJson != null) optStringField(profileJson, arrayOf("nickname"), 80) else null) ?: "",
            (if (profileJson != null) optStringField(profileJson, arrayOf("id"), 64) else null) ?: "",
            sanitizeAvatar((if (profileJson != null) optStringField(profileJson, arrayOf("avatar"), 1024) else null) ?: "")
        )
        val entitlementsJson: JSONArray? = json.optJSONArray("entitlements")
        val entitlements: ListBuilder = ListBuilders.create()
        if (entitlementsJson != null) {
            // Only the first 12 items are examined, even when some of them are skipped. An array
            // of 20 with non-objects or blank names among its first 12 therefore yields fewer than
            // 12 entitlements.
            var length = entitlementsJson.length()
            if (length > 12) {
                length = 12
            }
            for (index in 0 until length) {
                val item: JSONObject? = entitlementsJson.optJSONObject(index)
                if (item != null) {
                    val name: String? = optStringField(item, arrayOf("name"), 48)
                    if (!StringUtils.isBlank(name)) {
                        var itemStatus: String? = optStringField(item, arrayOf("status"), 32)
                        if (StringUtils.isBlank(itemStatus)) {
                            itemStatus = null
                        }
                        val entitlementStatus: EntitlementStatus = AccountStatusFactory.entitlementStatusOf(itemStatus, null)
                        // A positive expiresAtMs wins and leaves expiresText empty. Otherwise
                        // expiresAt is null and the text falls back to the expiresAt string field,
                        // which may itself be null.
                        val expiresAtMs: Long = item.optLong("expiresAtMs", 0L)
                        val expiresAt: Long? = if (expiresAtMs > 0L) expiresAtMs else null
                        val expiresText: String? = if (expiresAt == null) {
                            optStringField(item, arrayOf("expiresAt"), 48)
                        } else {
                            ""
                        }
                        entitlements.add(Entitlement(
                            name,
                            entitlementStatus,
                            expiresAt,
                            expiresText
                        ))
                    }
                }
            }
        }
        val entitlementList: ListBuilder = ListBuilders.build(entitlements)
        // The message, level and credentialsFingerprint values come straight from optStringField
        // and may be null.
        return AccountInfoResult(
            accountStatus,
            optStringField(json, arrayOf("message"), 160),
            accountProfile,
            entitlementList,
            optStringField(json, arrayOf("level"), 32),
            optLong,
            optStringField(json, arrayOf("credentialsFingerprint"), 64)
        )
    }

    // Writes the lowest count bytes of value, little-endian
    @JvmStatic
    @Throws(IOException::class)
    fun writeLongBytes(byteArrayOutputStream: ByteArrayOutputStream, value: Long, count: Int) {
        // For example, value 0x1234 with count 2 writes 0x34 and then 0x12, and a count of 0
        // writes an empty array.
        val bytes = ByteArray(count)
        for (index in 0 until count) {
            bytes[index] = ((value shr (index * 8)) and 0xffL).toByte()
        }
        byteArrayOutputStream.write(bytes)
    }

    /**
     * Hashes id, content.hashCode() and revision, joined by |, with SHA-256 in the default
     * charset. It keeps the first 8 digest bytes and joins them with no separator, each rendered
     * by the IndexedLambda passed in. The content enters only through its hashCode.
     */
    @JvmStatic
    fun computeFingerprint(info: PluginInfo): String {
        val instance: MessageDigest = MessageDigest.getInstance("SHA-256")
        val bytes: ByteArray = (info.id + "|" + info.content.hashCode() + "|" + info.revision).toByteArray(TextCharsets.defaultCharset)
        val digest: ByteArray = instance.digest(bytes)
        return ListUtils2.joinToString(ArrayOps.takeFirst(8, digest), "", null, null, IndexedLambda(17), 30)
    }

    /**
     * Writes the low 16 bits little-endian: 513 becomes 0x01 then 0x02, and higher bits are
     * dropped, so 65536 writes two zero bytes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeUint16(byteArrayOutputStream: ByteArrayOutputStream, i: Int) {
        writeLongBytes(byteArrayOutputStream, i.toLong(), 2)
    }

    /**
     * Returns the state reference of this manager's account cache, the same one that
     * getCachedValue and incrementCounter read.
     */
    @JvmStatic
    fun getStateFlow(
        manager: PluginManager,
        context: Context
    ): AtomicRef {
        return AccountCacheProvider.get(manager, context).state
    }

    /**
     * Adds the platform set-progress accessibility action, labelled from the node's setProgress
     * semantics value. This happens only when ConfigSaver reports the node enabled and the value
     * is present; otherwise the receiver is left unchanged.
     */
    @JvmStatic
    fun addProgressAction(
        receiver: SemanticsPropertyReceiver,
        node: TrackGroup
    ) {
        if (ConfigSaver.isEnabled(node)) {
            val config: SemanticsConfig = node.config
            val key: SemanticsKey = SemanticsKeys.setProgress
            val value: Any? = config.properties.get(key)
            val action = value as AccessibilityActionValue?
            if (action != null) {
                receiver.addAction(AccessibilityAction(null, android.R.id.accessibilityActionSetProgress, action.label, null))
            }
        }
    }

    /**
     * Looks up versionString in the current state map without a context and returns null when no
     * result is stored under that key. The cast assumes the state holds a map.
     */
    @JvmStatic
    fun getCachedValue(
        manager: PluginManager,
        versionString: String
    ): AccountInfoResult? {
        return (AccountCacheProvider.get(manager, null).state.getValue() as Map<*, *>)[versionString] as AccountInfoResult?
    }

    /**
     * Zero passes. For j = -3 and str "count" the message is "count (-3) must be >= 0".
     */
    @JvmStatic
    fun requireNonNegative(
        j: Long,
        str: String
    ) {
        if (j < 0) {
            throw IllegalArgumentException("$str ($j) must be >= 0")
        }
    }

    /**
     * Throws ArithmeticException when z is false and returns without effect when it is true.
     */
    @JvmStatic
    fun checkRoundingNecessary(z: Boolean) {
        if (!z) {
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }
    }

    /**
     * Increments the stored count for version, treating a missing count as 0, so the first call
     * stores 1, and then saves the state map. ensureLoaded runs before the lock is taken. The
     * count update, map update and save all happen inside accountCache.lock, so increments on one
     * cache do not interleave.
     */
    @JvmStatic
    fun incrementCounter(
        manager: PluginManager,
        version: String,
        context: Context
    ) {
        val accountCache: AccountCache = AccountCacheProvider.get(manager, context)
        accountCache.ensureLoaded(context)
        synchronized(accountCache.lock) {
            val counts = accountCache.counts
            val previous = counts.get(version) as Long?
            counts.put(version, (previous ?: 0L) + 1L)
            val map = MapUtilsKt.updated(version, accountCache.state.getValue() as Map<*, *>)
            val flow: AtomicRef = accountCache.state
            flow.compareAndSet(null, map)
            accountCache.save(map, context)
        }
    }

    /**
     * Orders two packed values. A value for which isBit1Set is true sorts first; on a tie, the
     * sign of the highFloatBits difference decides. The exception is when neither float is
     * negative and the isBit2Set results differ: then the isBit2Set value sorts first. Example:
     * neither has bit 1, floats 0.5 and 0.2, and only value1 has bit 2, so the result is -1
     * although the floats alone give 1.
     */
    @JvmStatic
    fun compareColors(value1: Long, value2: Long): Int {
        val first: Boolean = isBit1Set(value1)
        val second: Boolean = isBit1Set(value2)
        if (first != second) {
            return if (first) -1 else 1
        }
        val signum: Int = Math.signum(highFloatBits(value1) - highFloatBits(value2)).toInt()
        // When either float is negative the float order is returned directly, and the bit 2 check
        // is skipped.
        if (Math.min(highFloatBits(value1), highFloatBits(value2)) < 0.0f) {
            return signum
        }
        val firstBit2: Boolean = isBit2Set(value1)
        val secondBit2: Boolean = isBit2Set(value2)
        if (firstBit2 == secondBit2) {
            return signum
        }
        return if (firstBit2) -1 else 1
    }

    @JvmStatic
    @Throws(IOException::class)
    fun deflate(bArr: ByteArray): ByteArray {
        // Level 1 favours speed over ratio. The output keeps the zlib wrapper because nowrap is
        // left false.
        val deflater = Deflater(1)
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // Closing the stream through use finishes the deflater and flushes the final block
            // before toByteArray reads the buffer.
            DeflaterOutputStream(byteArrayOutputStream, deflater).use { deflaterOutputStream ->
                deflaterOutputStream.write(bArr)
            }
        } finally {
            // A stream built around its own Deflater does not end it on close, so end() here frees
            // the deflater's native memory even when writing throws.
            deflater.end()
        }
        return byteArrayOutputStream.toByteArray()
    }

    // Swaps the width and height bounds unless the orientation is horizontal
    @JvmStatic
    fun orientedConstraints(constraints: Long, orientation: Orientation): Long {
        val horizontal = Orientation.Horizontal
        return ConstraintsFactory.create(
            if (orientation == horizontal) ConstraintsOps.minWidth(constraints) else ConstraintsOps.minHeight(constraints),
            if (orientation == horizontal) ConstraintsOps.maxWidth(constraints) else ConstraintsOps.maxHeight(constraints),
            if (orientation == horizontal) ConstraintsOps.minHeight(constraints) else ConstraintsOps.minWidth(constraints),
            if (orientation == horizontal) ConstraintsOps.maxHeight(constraints) else ConstraintsOps.maxWidth(constraints)
        )
    }

    /**
     * Builds constraints with a minimum width of 0 and the original maximum width and height. The
     * minimum height is kept only when mask has bit 4 set: mask 4 keeps it, while mask 0 or 2 sets
     * it to 0.
     */
    @JvmStatic
    fun copyWithZeroMinWidth(constraints: Long, mask: Int): Long {
        return ConstraintsFactory.create(
            0,
            ConstraintsOps.maxWidth(constraints),
            if ((mask and 4) != 0) ConstraintsOps.minHeight(constraints) else 0,
            ConstraintsOps.maxHeight(constraints)
        )
    }

    /**
     * Pairs a new AccountStatusFactory(25) with an IntHolder. The holder's value comes from
     * Api31Helper on API level 31 and above and is 0 on older devices.
     */
    @JvmStatic
    fun createContextServices(context: Context): ContextPair {
        val factory = AccountStatusFactory(25)
        context.applicationContext
        val value = if (Build.VERSION.SDK_INT >= 31) Api31Helper.instance.valueFor(context) else 0
        val holder = IntHolder(value)
        return ContextPair(factory, holder)
    }
}
