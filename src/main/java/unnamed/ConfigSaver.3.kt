/*
 * Gathers standalone helpers that share no state: building a query key from JSON key fields,
 * SHA-256 hex hashing, JSON text rendering and lookups with empty defaults, HTTP header character
 * checks, cursor column lookup, recursive deletion through a file system object, caption parsing
 * from SEI payloads, color-space adaptation, and drawing of subscription and label chips.
 * parseSeiNalUnits hands each accepted message to consumeCaptionPayload. convertColorSpace relies
 * on isNearlyEqual and combineColorTransforms. The two lateinit fields throw
 * UninitializedPropertyAccessException if read before they are assigned.
 */
package unnamed

import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ConfigSaver {
    val EMPTY_SLOT = HexFormatter(0)
    val ANY_KEY = HexFormatter(17)
    lateinit var EmptyPlaceholder: ComposableContent2
    lateinit var stackTrace: Array<StackTraceElement>
    fun arrayToString(elementData: Array<Any?>, offset: Int, length: Int, collection: y1): String {
        // Sizes the builder for brackets plus about three characters per element, which is only a
        // starting capacity and grows as needed.
        val sb = StringBuilder(2 + 3 * length)
        sb.append('[')
        for (i in 0 until length) {
            if (i > 0) sb.append(", ")
            val element: Any? = elementData[offset + i]
            // An element that is the collection itself is printed as a marker, so a collection
            // that contains itself does not recurse forever. For example, length 2 with elements 1
            // and null gives "[1, null]".
            if (element === collection) {
                sb.append("(this Collection)")
            } else {
                sb.append(element)
            }
        }
        sb.append(']')
        return sb.toString()
    }
    fun resolveColor(state: AccountState, palette: ColorPalette): Long {
        // The palette counts as light when rk.i0 of palette.b is above 0.5, and only the first and
        // fourth cases depend on this.
        val light = rk.i0(palette.b) > 0.5f
        // Colors are chosen by ordinal, so reordering the AccountState constants changes which
        // color each state gets. Any ordinal above 3 calls qt.c() and falls back to 0.
        return when (state.ordinal) {
            0 -> if (light) rk.g(4280973892L) else rk.g(4285387910L)
            1 -> palette.d
            2 -> palette.i
            3 -> if (light) rk.g(4288310044L) else palette.e
            else -> {
                qt.c()
                0L
            }
        }
    }
    fun convertColorSpace(colorSpace: mz): mz {
        val d = br2.l
        // Only color spaces that pass the nn.v check on b are adapted, and the op3 cast below
        // relies on that check.
        if (!nn.v(colorSpace.b, 12884901888L)) {
            return colorSpace
        }
        val op = colorSpace as op3
        val dx = op.d
        // If op.d is already within tolerance of br2.l, the original instance is returned, and no
        // new op3 is built.
        if (isNearlyEqual(dx, d)) {
            return colorSpace
        }
        val chromatic = q0(combineColorTransforms(c7.c.b, dx.a(), d.a()), op.i)
        // The copy keeps every field of op except d, which becomes br2.l, and the fourth argument,
        // which becomes the matrix from combineColorTransforms composed with op.i through q0.
        return op3(op.a, op.h, d, chromatic, op.k, op.n, op.e, op.f, op.g, -1)
    }
    fun addSuppressed(throwable: Throwable, exception: Throwable) {
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
        // identical instances are skipped first.
        if (throwable === exception) return
        val sdkInt = gj1.a
        // Below API level 19 Throwable.addSuppressed is not available on Android, so the Method
        // held in sv2.a is invoked reflectively. If it is null, nothing is recorded.
        if (sdkInt != null && sdkInt < 19) {
            val addSuppressed: Method? = sv2.a
            addSuppressed?.invoke(throwable, exception)
        } else {
            throwable.addSuppressed(exception)
        }
    }
    fun filterMusicSources(query: Song, sources: List<SourceEntry>): List<*> {
        // When SeekPolicy.f rejects the query, the list jq0.n is returned and no source is
        // examined.
        if (!SeekPolicy.f(query, query)) return jq0.n
        val filtered = sources.filter { source ->
            val supportedTypes = source.d.optJSONArray("supportedSearchType")
            val sourceId: String = source.a
            // A source with the same id as the query, a false f flag, or capabilities without both
            // search and media set to true is excluded.
            if (sourceId == query.a) return@filter false
            if (!source.f || !source.b().a.optBoolean("search")) return@filter false
            if (!source.b().a.optBoolean("media")) return@filter false
            // A supportedSearchType array, when present, decides the result: the source is kept
            // only if some entry matches "music" through mi1.y. A source without the array is
            // accepted.
            supportedTypes
                ?.let { supported ->
                    return@filter xu4.T0(0, supported.length())
                        .any { index -> mi1.y(supported.optString(index), "music") }
                }
            true
        }
        // distinctBy keeps the first source for each id and drops later duplicates.
        return filtered.distinctBy { it.a }
    }
    /**
     * Three values are cached in order: the node, its update block and its effect. Each read from
     * composer.P() is replaced through composer.l0 when it equals the p20.a marker or when
     * composer.h reports a changed input. The order of reads must stay the same on every call, or
     * one cached value would be read back as another.
     */
    fun createNode(pf: pf1, f: Float, f2: Float, mf: mf1, label: String, composer: Composer): nf1 {
        val empty = p20.a
        var cached: Any? = composer.P()
        if (cached === empty) {
            // The node is built only the first time, so later changes to f, f2 or mf reach it
            // through the update block, not by rebuilding it.
            cached = nf1(pf, f, f2, mf)
            composer.l0(cached)
        }
        val capturedApplier = cached as nf1
        val specChanged = composer.h(mf)
        var update: Any? = composer.P()
        if (specChanged || update === empty) {
            val sideEffect = qa(f, capturedApplier, f2, mf, 4)
            composer.l0(sideEffect)
            update = sideEffect
        }
        pt4.O(update as u11, composer)
        val transitionChanged = composer.h(pf)
        var effect: Any? = composer.P()
        if (transitionChanged || effect === empty) {
            effect = l(pf, 21, capturedApplier)
            composer.l0(effect)
        }
        pt4.n(capturedApplier, effect as w11, composer)
        return capturedApplier
    }
    fun checkHeaderName(name: String) {
        if (name.isEmpty()) {
            qt.k("name is empty")
            return
        }
        // Only printable ASCII from '!' to '~' is allowed, so spaces and control characters fail.
        // Returning after the first report means only the first bad character is named. For
        // example, "X Y" fails at index 1 with code 0x20.
        name.forEachIndexed { index, c ->
            if (c !in '!'..'~') {
                qt.j(nm4.h("Unexpected char %#04x at %d in header name: %s", c.code, index, name))
                return
            }
        }
    }
    fun checkHeaderValue(value: String, name: String) {
        // Values may also contain space and tab (code 9) besides printable ASCII, but no other
        // control characters or non-ASCII. Only the first offending character is reported.
        value.forEachIndexed { index, c ->
            if ((c.code !in 32..126 && c.code != 9)) {
                // sensitive header values are left out of the message
                qt.j(nm4.h("Unexpected char %#04x at %d in %s value", c.code, index, name) + (if (nm4.p(name)) "" else ": $value"))
                return
            }
        }
    }
    fun combineColorTransforms(matrix: FloatArray, from: FloatArray, to: FloatArray): FloatArray {
        r0(matrix, from)
        r0(matrix, to)
        // These are per-channel ratios of to over from. For example, from (1, 1, 1) and to (2, 1,
        // 1) give d = (2, 1, 1).
        val d = floatArrayOf(to[0] / from[0], to[1] / from[1], to[2] / from[2])
        val normalize = k0(matrix)
        // Reading matrix as row-major 3x3, each entry in column c is multiplied by d[c], so
        // entries 0, 3 and 6 use d[0]. The scaled array is then combined with k0(matrix) through
        // q0.
        return q0(
            normalize,
            floatArrayOf(
                d[0] * matrix[0],
                d[1] * matrix[1],
                d[2] * matrix[2],
                d[0] * matrix[3],
                d[1] * matrix[4],
                d[2] * matrix[5],
                d[0] * matrix[6],
                d[1] * matrix[7],
                d[2] * matrix[8],
            ),
        )
    }

    /**
     * Compares each component within 0.001
     */
    fun isNearlyEqual(first: er4, second: er4): Boolean {
        if (first === second) return true
        // Only components a and b are compared, and the test is strict, so a difference of exactly
        // 0.001 counts as not equal.
        return Math.abs(first.a - second.a) < 0.001f && Math.abs(first.b - second.b) < 0.001f
    }
    public fun parseSeiNalUnits(presentationTimeUs: Long, sampleStrippedBytes: jr2, availableSubsamples: Array<oi4>) {
        // Each pass reads one message. The loop stops when one byte or none remains.
        while (sampleStrippedBytes.a() > 1) {
            var payloadType = 0
            // The payload type is a sum of bytes in which each 0xFF means another byte follows.
            // For example, FF 05 gives 260. Running out of bytes marks the type as -1.
            while (true) {
                if (sampleStrippedBytes.a() == 0) {
                    payloadType = -1
                    break
                }
                val currentByte = sampleStrippedBytes.A()
                payloadType += currentByte
                if (currentByte != 0xFF) break
            }
            var payloadSize = 0
            while (true) {
                if (sampleStrippedBytes.a() == 0) {
                    payloadSize = -1
                    break
                }
                val currentByte = sampleStrippedBytes.A()
                payloadSize += currentByte
                if (currentByte != 0xFF) break
            }
            // The end of the payload is fixed before the payload is parsed, so the loop resumes
            // there however many bytes the caption reader consumes.
            var nextPayloadPosition = sampleStrippedBytes.b + payloadSize
            // A size of -1, or a size larger than the bytes left, counts as malformed.
            if (payloadSize != -1 && payloadSize <= sampleStrippedBytes.a()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    val countryCode = sampleStrippedBytes.A()
                    val providerCode = sampleStrippedBytes.H()
                    val userIdentifier = if (providerCode == 49) sampleStrippedBytes.m() else 0
                    val userDataTypeCode = sampleStrippedBytes.A()
                    if (providerCode == 47) {
                        // Only messages with provider code 47 have one extra byte here, which is
                        // skipped so the later reads line up.
                        sampleStrippedBytes.O(1)
                    }
                    var messageValid =
                        countryCode == 181 &&
                        (providerCode == 49 || providerCode == 47) &&
                        userDataTypeCode == 3
                    if (providerCode == 49) {
                        messageValid = messageValid and (userIdentifier == 0x47413934)
                    }
                    if (messageValid) {
                        consumeCaptionPayload(
                            presentationTimeUs,
                            sampleStrippedBytes,
                            availableSubsamples,
                        )
                    }
                }
            } else {
                o02.U("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                // Jumping to position c, the limit of the data, ends the outer loop, so nothing
                // after a malformed message is parsed.
                nextPayloadPosition = sampleStrippedBytes.c
            }
            sampleStrippedBytes.N(nextPayloadPosition)
        }
    }
    fun consumeCaptionPayload(presentationTimeUs: Long, sampleStrippedBytes: jr2, availableSubsamples: Array<oi4>) {
        val firstByte = sampleStrippedBytes.A()
        val captionDataFlag = 0x40
        // Without flag bit 0x40 the message is ignored. Otherwise the low five bits give the count
        // of three-byte entries; for example, 0x42 gives 2 entries and a 6-byte payload.
        if ((firstByte and captionDataFlag) != 0) {
            sampleStrippedBytes.O(1)
            val ccCount = firstByte and 0x1F
            val payloadSize = ccCount * 3
            val payloadStartPosition = sampleStrippedBytes.b
            availableSubsamples.forEach { subsampleTrackOutput ->
                sampleStrippedBytes.N(payloadStartPosition)
                subsampleTrackOutput.f(payloadSize, sampleStrippedBytes)
                br2.A(presentationTimeUs != -9223372036854775807L)
                subsampleTrackOutput.a(
                    presentationTimeUs,
                    1,
                    payloadSize,
                    0,
                    null,
                )
            }
        }
    }
    fun copyWithValue(state: bg, newValue: Float): bg {
        return bg(
            state.n,
            newValue,
            cg((state.p as cg).a),
            state.q,
            state.r,
            state.s,
        )
    }

    fun renderSubscriptionCard(data: Entitlement, composer: Composer, changed: Int) {
        composer.d0(1386664330)
        // Bit value 4 is used when composer.f(data) is true and 2 otherwise. The check below skips
        // the body through composer.V() when the low two bits of dirty equal 2 and composer.S
        // allows it.
        val dirty = changed or (if (composer.f(data)) 4 else 2)
        if (composer.S(dirty and 0x01, (dirty and 0x03) != 0x02)) {
            val p = composer.j(AuraUi.b) as ColorPalette

            val status = data.b

            val isActive = status == EntitlementStatus.ACTIVE

            val isExpired = status == EntitlementStatus.EXPIRED

            // Active and expired entitlements get tinted backgrounds, borders and accents from p.e
            // and p.i. Any other status uses the neutral colors p.c, p.g and p.d.
            val bg = when {
                isActive -> dz.c(0.11f, p.e)

                isExpired -> dz.c(0.1f, p.i)

                else -> dz.c(0.04f, p.c)
            }

            val border = when {
                isActive -> dz.c(0.3f, p.e)

                isExpired -> dz.c(0.28f, p.i)

                else -> dz.c(0.5f, p.g)
            }

            val accent = when {
                isActive -> p.e

                isExpired -> p.i

                else -> p.d
            }

            val period = data.a()

            val shape = cq3.b(8.0f)

            val cardMod = mi1.h0(
                li1.e(
                    nn.k(br2.B(ob2.a, shape), bg, rk.j),
                    1.0f,
                    border,
                    cq3.b(8.0f),
                ),
                10.0f,
                5.0f,
            )

            val verticalAlignment = q7.y
            val rowPolicy = kq3.a(ai(6.0f, qt(5)), verticalAlignment, composer, 54)

            val compositeKey = composer.T
            // Folds the 64-bit composer.T into an Int by xoring its two halves. For example,
            // 0x1_00000002 becomes 3.
            val compositeKeyHash = (compositeKey xor (compositeKey ushr 32)).toInt()
            val localMap = composer.l()
            val modifier = rj3.C(composer, cardMod)
            composer.f0()

            if (composer.S) {
                composer.k(xl1.g0)

            } else {
                composer.o0()
            }
            hq3.j(q7.R, composer, rowPolicy)
            hq3.j(q7.Q, composer, localMap)
            hq3.j(q7.S, composer, compositeKeyHash)
            hq3.i(composer)
            hq3.j(q7.P, composer, modifier)
            qf4.b(
                data.a, null,
                if (!isActive && !isExpired) {
                    p.d
                } else {
                    p.c
                },
                qp3.i(12), j01.r, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                composer, 199680, 3072, 122834
            )
            qf4.b(
                data.b.o, null, accent, qp3.i(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                composer, 3072, 3072, 122866
            )
            // The period line is added only when c84.U(period) does not hold. Each branch calls b0
            // with its own key, and the composer.p(false) after the branch pairs with either one.
            if (!c84.U(period)) {
                composer.b0(-828562957)
                qf4.b(
                    "\u00b7 $period", null, p.d, qp3.i(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composer, 3072, 3072, 122866
                )
            } else {
                composer.b0(-932221284)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.V()
        }
        val endRestartGroup = composer.t()
        if (endRestartGroup != null) {
            // The callback stores data and changed so the card can be drawn again with the same
            // arguments.
            endRestartGroup.d = RecomposeCallback(data, changed, 15)
        }
    }

    fun createInterpolator(from: mz, to: mz): j40 {
        // The same instance maps to h40. Two spaces that both pass the nn.v check get the i40
        // interpolator, which needs both as op3. Any other pair falls back to j40.
        if (from === to) {
            return h40(from, from, 1)
        } else if (nn.v(from.b, 12884901888L) && nn.v(to.b, 12884901888L)) {
            return i40(from as op3, to as op3)
        }
        return j40(from, to, 0)
    }
    fun createDefaultState(initialValue: Float, defaultsMask: Int): bg {
        // Bit 2 of defaultsMask makes the cg value 0; otherwise it is initialValue. Both long
        // fields start at Long.MIN_VALUE.
        val velocity = if ((defaultsMask and 2) != 0) 0.0f else initialValue
        return bg(
            br2.v,
            0.0f,
            cg(velocity),
            Long.MIN_VALUE,
            Long.MIN_VALUE,
            false,
        )
    }
    fun deleteRecursively(fileSystem: fv0, path: pr2) {
        var firstException: IOException? = null
        val entries = try {
            fileSystem.g(path)
        } catch (exception: FileNotFoundException) {
            return
        }
        for (entry in entries) {
            try {
                val metadata = fileSystem.h(entry)
                // Subdirectories are emptied first so that fileSystem.d can then delete them. The
                // path itself is never deleted, only what is inside it.
                if (metadata.b) {
                    deleteRecursively(fileSystem, entry)
                }
                fileSystem.d(entry)
            } catch (exception: IOException) {
                // A failure does not stop the loop. Only the first IOException is kept and
                // rethrown after every entry has been tried, and later ones are dropped.
                if (firstException == null) firstException = exception
            }
        }
        if (firstException != null) throw firstException
    }

    fun createBitmapHolder(loadedBitmap: lb, quality: Int): jq {
        val bitmap: Bitmap = loadedBitmap.a
        // width in the high 32 bits, height in the low 32 bits
        val packed: Long = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)

        val holder = jq(loadedBitmap, packed)
        holder.t = quality
        return holder
    }
    public fun collectFromList(layoutNode: ei1): ArrayList<Any?> {
        val node = (layoutNode as pw1).u0()
        val useFirstVariant: Boolean = l0(node)
        val children = node.o() as ve2
        val nodeList = children.o as kf2
        val destination: ArrayList<Any?> = ArrayList(nodeList.p)
        val size: Int = nodeList.p
        for (index in 0 until size) {
            val item = children.get(index) as xl1
            // One choice from l0(node) applies to every child, so the list holds either all l()
            // values or all m() values, in child order.
            destination.add(if (useFirstVariant) item.l() else item.m())
        }
        return destination
    }

    fun renderLabel(label: String, composer: Composer, changed: Int) {
        composer.d0(-1753227215)
        // The flags passed to qf4.b below keep the label's bits (dirty and 0x0E) and set 0xC00.
        val dirty = changed or (if (composer.f(label)) 4 else 2)
        if (composer.S(dirty and 0x01, (dirty and 0x03) != 0x02)) {
            val p = composer.j(AuraUi.b) as ColorPalette

            val textColor = dz.c(0.86f, p.c)

            val fontSize = qp3.i(12)

            val shape = cq3.b(7.0f)

            val mod = mi1.h0(
                li1.e(
                    nn.k(br2.B(ob2.a, shape), dz.c(0.07f, p.e), rk.j),
                    1.0f,
                    dz.c(0.16f, p.e),
                    cq3.b(7.0f),
                ),
                9.0f,
                5.0f,
            )

            qf4.b(
                label, mod, textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, dirty and 0x0E or 0xC00, 0, 131056
            )
        } else {
            composer.V()
        }
        val endRestartGroup = composer.t()
        if (endRestartGroup != null) {
            // The callback stores changed and label so the chip can be drawn again with the same
            // arguments.
            endRestartGroup.d = StringRecomposeCallback(changed, label, 1)
        }
    }
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        var columnIndex = cursor.getColumnIndex(name)
        if (columnIndex < 0) {
            // If the plain name is not found, the backtick-quoted form is tried next.
            columnIndex = cursor.getColumnIndex("`$name`")
            if (columnIndex < 0) {
                columnIndex = -1
                // older SQLite versions may report columns prefixed with their table name
                if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                    val columnNames = cursor.columnNames
                    val dotSuffix = ".$name"
                    val quotedSuffix = ".$name`"
                    for ((index, columnName) in columnNames.withIndex()) {
                        if (columnName.length >= name.length + 2 &&
                            (j84.B(columnName, dotSuffix, false) ||
                                columnName[0] == '`' && j84.B(columnName, quotedSuffix, false))
                        ) {
                            columnIndex = index
                            break
                        }
                    }
                }
            }
        }
        if (columnIndex >= 0) {
            return columnIndex
        }
        val availableColumns = try {
            // If listing the column names itself throws, the error is logged and "unknown" is
            // used, so the IllegalArgumentException is still thrown.
            li.k0(63, cursor.columnNames)
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
        throw IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns)
    }
}
