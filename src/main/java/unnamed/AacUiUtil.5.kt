/*
 * Holds shared helpers for an AAC audio parser and a Compose UI in a single companion object. The
 * Compose functions follow the compiler's restart-group protocol: they compute change flags, run
 * or skip the body, then register a restart lambda that re-invokes them with the original flags.
 * The colour helpers pack colours into Long values. An sRGB colour is stored as 32-bit ARGB in the
 * upper half; any other colour is stored as three half-float channels, a 10-bit alpha and a 6-bit
 * colour-space id. The AAC helper reads the sampling rate from a bit stream.
 */
package unnamed

import android.media.AudioManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import java.util.concurrent.atomic.AtomicReference

/**
 * Acts only as a namespace: every member lives in the companion object and is reached statically
 * through JvmField or JvmStatic.
 */
abstract class AacUiUtil {
    companion object {
        @JvmField
        var audioManager: AudioManager? = null

        /**
         * These lateinit singletons must be assigned before their first read; reading one earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var defaultTextStyle: ComposableLambda2
        lateinit var contentHolder: ContentHolder
        lateinit var closedEmpty: ContentHolder
        lateinit var defaultStyle: Marker
        lateinit var defaultOwner: ComposeSlots
        lateinit var applier: ApplierHolder
        lateinit var defaultBrush: BrushHolder

        /**
         * Indexed by the 4-bit AAC sampling frequency index: index 0 gives 96000 and index 12
         * gives 7350, so valid indices are 0 to 12.
         */
        @JvmField
        val sampleRates: IntArray =
            intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

        @JvmField
        val channelMap: IntArray = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

        @JvmField
        val headerBytes: ByteArray =
            byteArrayOf(0xB5.toByte(), 0.toByte(), 60.toByte(), 0.toByte(), 1.toByte(), 4.toByte())

        // Draws the content with a shimmer state that follows the theme settings and the lifecycle.
        @JvmStatic
        fun DrawDivider(
            modifier: UiModifier,
            isEnabled: Boolean,
            composer: UiComposer,
            flags: Int
        ) {
            // The restart-group key is a fixed constant, so the slot table can recognise this call
            // site across recompositions.
            composer.startRestartGroup(-278227711)

            val resultFlags: Int = (if (composer.changed(isEnabled)) 32 else 16) or flags

            // When the masked flags equal 18, the second argument is false and the previous output
            // can be reused through skipToGroupEnd. Example: isEnabled unchanged (16) with caller
            // flags 2 gives 18.
            if (composer.shouldExecute(resultFlags and 1, (resultFlags and 0x13) != 18)) {
                val colors = composer.consume(ThemeLocals.localThemeColors) as ThemeColors
                val scheme = composer.consume(ThemeLocals.localThemeVariant) as ThemeVariant
                // Animations are read only when isEnabled is true, and shimmer only when
                // animations are on. Each branch opens a replace group with its own key, so the
                // slot table can tell the two shapes apart when the branch flips.
                val animEnabled: Boolean
                if (isEnabled) {
                    composer.startReplaceGroup(-1088851224)
                    animEnabled = composer.consume(ThemeLocals.localAnimationsEnabled) as Boolean
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(605351661)
                    composer.end(false)
                    animEnabled = false
                }
                val shimmerEnabled: Boolean
                if (animEnabled) {
                    composer.startReplaceGroup(-1088850232)
                    shimmerEnabled = composer.consume(ThemeLocals.localShimmerEnabled) as Boolean
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(605382413)
                    composer.end(false)
                    shimmerEnabled = false
                }
                // Shimmer additionally requires a theme variant other than Lite. For example, with
                // shimmer enabled and variant Lite, useShimmer is false.
                val useShimmer: Boolean = shimmerEnabled && scheme != ThemeVariant.Lite
                val lifecycle = (composer.consume(LocalLifecycleOwner) as LifecycleOwnerRef).getLifecycle()

                // The float holder is created once at 0f and then shared by the effect and the
                // drawing content, so both see the same animated value.
                var persistent = composer.rememberedValue()
                val empty = ComposerSentinel.Empty
                if (persistent === empty) {
                    persistent = FloatStateHolder(0.0f)
                    composer.updateRememberedValue(persistent)
                }

                val stateHolder = persistent as FloatStateHolder
                // The non-short-circuit or makes both changed calls run every time; each call
                // records its value in the slot table, and skipping one would misalign later
                // reads.
                val effectSame = composer.changed(useShimmer) or composer.changedInstance(lifecycle)
                var effect = composer.rememberedValue()

                // The effect object is rebuilt only when useShimmer or the lifecycle instance
                // changes, or on first composition.
                if (effectSame || effect === empty) {
                    val newEffect = MonitorEffect(useShimmer, lifecycle, stateHolder, null, 0)
                    composer.updateRememberedValue(newEffect)
                    effect = newEffect
                }

                // The effect is keyed on the same two values that rebuild it, so a change cancels
                // the running effect and restarts it with the new object.
                Effects.launchedEffect(useShimmer, lifecycle, effect as TwoArgCallback, composer)

                val changedFlag = composer.changed(useShimmer) or
                        ((resultFlags and 0x70) == 32) or
                        composer.changedValue(colors)

                var widthVal = composer.rememberedValue()
                if (changedFlag || widthVal === empty) {
                    widthVal = DividerContent(useShimmer, stateHolder, isEnabled, colors)
                    composer.updateRememberedValue(widthVal)
                }

                // Passes flags 6 so that ComposableContent skips its own changed check on the
                // modifier.
                ComposableContent(modifier, widthVal as OneArgCallback, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }

            // The restart scope is null when nothing read during this pass can trigger
            // recomposition; otherwise the lambda replays the call with the caller's original
            // flags, not resultFlags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierToggleRestartLambda(modifier, isEnabled, flags, 2)
            }
        }

        /**
         * For a List, returns the last element directly. For example, listOf(1, 2, 3) returns 3
         * without iterating.
         */
        @JvmStatic
        fun Iterable<*>.lastElement(): Any? {
            if (this is List<*>) {
                if (!isEmpty()) {
                    return this[this.size - 1]
                }
                ErrorCode.unsupportedOperation()
                return null
            }
            // Any other Iterable is walked to the end and the last value returned by next is kept.
            val iter = this.iterator()
            var element: Any?
            do {
                element = iter.next()
            } while (iter.hasNext())
            return element
        }

        /**
         * Wraps the modifier with the content callback and emits a layout node that has no
         * children, so all drawing comes from the wrapped modifier.
         */
        @JvmStatic
        fun ComposableContent(
            modifier: UiModifier,
            content: OneArgCallback,
            composer: UiComposer,
            flags: Int
        ) {
            composer.startRestartGroup(-932836462)

            // Bits 6 clear mean the caller did not report the modifier's state, so it is compared
            // here: 4 means changed and 2 means same.
            var resultFlags: Int = if ((flags and 6) == 0) {
                (if (composer.changedValue(modifier)) 4 else 2) or flags
            } else flags
            // The content callback is compared by instance into bits 0x30: 32 means changed and 16
            // means same.
            if ((flags and 0x30) == 0) {
                resultFlags = resultFlags or (if (composer.changedInstance(content)) 32 else 16)
            }

            // When both parameters are reported unchanged, the masked value is 18 and the body can
            // be skipped.
            if (composer.shouldExecute(resultFlags and 1, (resultFlags and 0x13) != 18)) {
                LayoutNodes.emptyLayout(
                    composer,
                    ModifierOps.wrap(modifier, content)
                )
            } else {
                composer.skipToGroupEnd()
            }

            // Registers a lambda that recomposes this function alone with the same arguments and
            // flags.
            val endRestart = composer.endRestartGroup()
            if (endRestart != null) {
                endRestart.block = ModifierCallbackRestartLambda(modifier, content, flags, 1)
            }
        }

        // Returns the coroutine scope stored on the owner's lifecycle, creating and registering it once.
        @JvmStatic
        fun getOrCreateScope(owner: LifecycleOwnerRef): LifecycleBoundScope {
            // The scope lives in an atomic reference owned by the lifecycle, so every caller
            // sharing that lifecycle gets the same instance.
            val lifecycle = owner.getLifecycle()
            val context = lifecycle.internalScopeRef as AtomicRefBox

            // The loop repeats until some scope is visible in the reference, whether this thread's
            // or another's.
            while (true) {
                val result = (context.ref as AtomicReference<*>).get() as LifecycleBoundScope?

                if (result != null) {
                    return result
                }

                // A supervisor job keeps one failing child from cancelling its siblings, and the
                // immediate main dispatcher runs work without re-posting when already on the main
                // thread.
                val newScope = LifecycleBoundScope(
                    lifecycle,
                    ContextOps.plus(
                        Jobs.supervisorJob(),
                        MainDispatcherHolder.dispatcher.immediate
                    )
                )

                @Suppress("UNCHECKED_CAST")
                val ref = context.ref as AtomicReference<Any?>
                // Only the thread whose compareAndSet succeeds launches the registration coroutine
                // and returns its scope. A losing thread leaves the inner loop once the reference
                // is non-null, discards its own scope, and the outer loop then returns the
                // winner's.
                do {
                    if (ref.compareAndSet(null, newScope)) {
                        CoroutineLauncher.launch(
                            newScope,
                            MainDispatcherHolder.dispatcher.immediate,
                            null,
                            SourceFetchCoroutine(newScope, null, 3),
                            2
                        )
                        return newScope
                    }
                } while (ref.get() == null)
            }
        }

        /**
         * Places the 32-bit ARGB value in the upper half and leaves the low 32 bits zero. Example:
         * 0xFF000000 sign-extends, but the shift discards the extension, giving
         * 0xFF00000000000000.
         */
        @JvmStatic
        fun intToColorBits(value: Int): Long {
            return (value.toLong()) shl 32
        }

        /**
         * Shifts the whole Long, so only its low 32 bits survive in the upper half.
         */
        @JvmStatic
        fun longToColorBits(value: Long): Long {
            return value shl 32
        }

        /**
         * Builds a packed colour. The sRGB path yields ARGB in the upper 32 bits. Other spaces
         * yield red, green and blue as half floats at bits 48, 32 and 16, a 10-bit alpha at bit 6,
         * and the space id in the low 6 bits.
         */
        @JvmStatic
        fun computeColor(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace2): Long {
            if (colorSpace.isSrgb()) {
                // Each channel is clamped to 0 to 1, scaled to 255 and rounded by adding 0.5
                // before truncating. Example: 0.5 gives 128 and 1.2 gives 255.
                val a: Int = ((if (alpha < 0.0f) 0.0f else if (alpha > 1.0f) 1.0f else alpha) * 255.0f + 0.5f).toInt()
                val r: Int = ((if (red < 0.0f) 0.0f else if (red > 1.0f) 1.0f else red) * 255.0f + 0.5f).toInt()
                val g: Int = ((if (green < 0.0f) 0.0f else if (green > 1.0f) 1.0f else green) * 255.0f + 0.5f).toInt()
                val b: Int = ((if (blue < 0.0f) 0.0f else if (blue > 1.0f) 1.0f else blue) * 255.0f + 0.5f).toInt()
                // Example: red 1, green 0, blue 0, alpha 1 gives ARGB 0xFFFF0000, which is then
                // shifted into the upper half.
                return (((a shl 24) or (r shl 16) or (g shl 8) or b).toLong()) shl 32
            }
            // The component count is taken from the upper half of the model value, and only
            // three-component models are accepted.
            if ((colorSpace.model shr 32).toInt() != 3) {
                ErrorHelpers.throwIllegalArgument("Color only works with ColorSpaces with 3 components")
            }
            val id: Int = colorSpace.id
            if (id == -1) {
                ErrorHelpers.throwIllegalArgument("Unknown color space, please use a color space in ColorSpaces")
            }
            // Each channel is clamped to that component's own range in the space before conversion
            // to a half float.
            val r = packHalf(red, colorSpace.getMin(0), colorSpace.getMax(0))
            val g = packHalf(green, colorSpace.getMin(1), colorSpace.getMax(1))
            val b = packHalf(blue, colorSpace.getMin(2), colorSpace.getMax(2))
            // Alpha keeps 10 bits. Example: 0.5 gives 512 and 1 gives 1023.
            val a: Long = ((if (alpha < 0.0f) 0.0f else if (alpha > 1.0f) 1.0f else alpha) * 1023.0f + 0.5f).toInt().toLong() and 0x3FF
            // Masking the id to 6 bits limits it to 0 to 63; any higher bits would be dropped.
            return ((r.toLong() and 0xFFFF) shl 48) or ((g.toLong() and 0xFFFF) shl 32) or ((b.toLong() and 0xFFFF) shl 16) or (a shl 6) or (id.toLong() and 0x3F)
        }

        @JvmStatic
        fun computeRatio(red: Float, green: Float, blue: Float): Long {
            return computeColor(red, green, blue, 1.0f, ColorSpaceRegistry.sRgb)
        }

        /**
         * Alpha is fixed at 255 and each channel keeps only its low 8 bits. Example: red 300
         * becomes 44.
         */
        @JvmStatic
        fun computeIndex(red: Int, green: Int, blue: Int): Long {
            return intToColorBits((0xFF shl 24) or ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF))
        }

        /**
         * Tests bit 0. In the non-sRGB layout that is the lowest bit of the colour-space id.
         */
        @JvmStatic
        fun isBit1Set(color: Long): Boolean {
            val range: Long = 1L
            return (color and range) != 0L
        }

        /**
         * Tests bit 1, which is the second bit of the colour-space id in the non-sRGB layout.
         */
        @JvmStatic
        fun isBit2Set(color: Long): Boolean {
            val range: Long = 2L
            val result = color and range
            return result != 0L
        }

        // Interpolates two colours linearly in an intermediate colour space and converts
        // the result to the colour space of the stop colour.
        @JvmStatic
        fun lerpColor(start: Long, stop: Long, fraction: Float): Long {
            // Both ends are converted into one common space first, so the channel arithmetic mixes
            // like values regardless of each input's space.
            val cs = ColorSpaceRegistry.sRgbOut
            val s = Color2.convertColorSpace(start, cs)
            val e = Color2.convertColorSpace(stop, cs)
            val sa = Color2.getAlpha(s)
            val sr = Color2.getRed(s)
            val sg = Color2.getGreen(s)
            val sb = Color2.getBlue(s)
            val ea = Color2.getAlpha(e)
            val er = Color2.getRed(e)
            val eg = Color2.getGreen(e)
            val eb = Color2.getBlue(e)
            // The fraction is clamped to 0 to 1. Example: 0.25 gives green = eg × 0.25 + sg ×
            // 0.75, and 1.5 behaves as 1.
            var f = fraction
            if (f < 0f) f = 0f
            if (f > 1f) f = 1f
            val inverse = 1f - f
            val green = eg * f + sg * inverse
            val blue = eb * f + sb * inverse
            val alpha = f * ea + inverse * sa
            val r = halfBits(er * f + sr * inverse)
            val g = halfBits(green)
            val b = halfBits(blue)
            // Alpha is clamped again after mixing, then stored in 10 bits like the alpha in
            // computeColor.
            val a: Long = (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f).toInt().toLong() and 0x3FF
            // The mix is packed in the common space's id, then converted to the space of the stop
            // colour, so the result shares the stop colour's space.
            return Color2.convertColorSpace(
                ((g.toLong() and 0xFFFF) shl 32) or ((r.toLong() and 0xFFFF) shl 48) or ((b.toLong() and 0xFFFF) shl 16) or
                        (a shl 6) or (cs.id.toLong() and 0x3F),
                Color2.colorSpace(stop)
            )
        }

        @JvmStatic
        fun luminance(color: Long): Float {
            // Only RGB-model spaces are accepted; any other model throws with the model's name in
            // the message.
            val cs = Color2.colorSpace(color)
            if (!ColorModels.modelEquals(cs.model, 12884901888L)) {
                ErrorHelpers.throwIllegalArgument(
                    "The specified color must be encoded in an RGB color space. The supplied color space is " +
                            ColorModels.modelName(cs.model)
                )
            }

            // Each channel is passed through the space's transfer function before weighting.
            val transform = (cs as RgbColorSpace).transfer
            val r = transform.apply(Color2.getRed(color).toDouble())
            val g = transform.apply(Color2.getGreen(color).toDouble())

            // Weighted sum of the linearized channels.
            val y = transform.apply(Color2.getBlue(color).toDouble()) * 0.0722 + (g * 0.7152 + r * 0.2126)
            // The weights sum to 1, so pure white yields 1. Clamping keeps any rounding or
            // out-of-range input inside 0 to 1.
            return y.toFloat().coerceIn(0f, 1f)
        }

        // Packs the value, clamped to [min, max], into half-precision float bits.
        private fun packHalf(value: Float, min: Float, max: Float): Short {
            // Example: value 2 with range 0 to 1 becomes 1 before conversion.
            val lower = if (value < min) min else value
            val clamped = if (lower > max) max else lower
            return halfBits(clamped)
        }

        // Converts a float to half-precision float bits.
        private fun halfBits(value: Float): Short {
            val f = java.lang.Float.floatToRawIntBits(value)

            // The float's sign, 8-bit exponent and 23-bit fraction are split apart. Subtracting
            // 112 rebiases the exponent from float to half.
            val sign = f ushr 31
            val exp = (f ushr 23) and 0xFF
            val frac = f and 0x7FFFFF

            // Example: 1.0f has exponent 127 and fraction 0, so the normal branch gives 15 shl 10,
            // which is 0x3C00.
            val halfBits = when {
                // Keeps a NaN a NaN by setting a fraction bit, while infinity gets fraction 0.
                exp == 0xFF -> // NaN / Infinity
                    (sign shl 15) or (0x1F shl 10) or
                            if (frac != 0) 0x200 else 0

                exp - 112 >= 0x1F -> // Overflow
                    (sign shl 15) or (0x31 shl 10) or 0

                // If the rebiased exponent is 0 or less, the value cannot be normal in half
                // precision. Below -10 it flushes to a signed zero.
                exp - 112 <= 0 -> { // Underflow
                    if (exp - 112 < -10) {
                        (sign shl 15)
                    } else {
                        // The implicit leading one is restored, then shifted right so the value
                        // fits a subnormal half with exponent field 0.
                        var fracWithLeadingOne = frac or 0x800000
                        val shift = 1 - (exp - 112)

                        fracWithLeadingOne = fracWithLeadingOne shr shift
                        // Bit 12 is the highest of the 13 fraction bits that are about to be
                        // dropped, so adding 0x2000 rounds half up before the shift.
                        if (fracWithLeadingOne and 0x1000 != 0) {
                            fracWithLeadingOne += 0x2000
                        }

                        (sign shl 15) or (fracWithLeadingOne shr (23 - 10))
                    }
                }

                else -> {
                    // The normal case keeps the top 10 fraction bits beside the rebiased exponent.
                    val base = (sign shl 15) or ((exp - 112) shl 10) or (frac shr (23 - 10))
                    // Rounds up when the highest dropped bit is set. A carry out of the fraction
                    // moves into the exponent field.
                    if (frac and 0x1000 != 0) base + 1 else base
                }
            }

            return halfBits.toShort()
        }

        @JvmStatic
        @Throws(ParserException::class)
        fun parseAacSamplingRate(bitArray: BitReader): Int {
            // Four bits select the rate. Example: index 3 returns 48000 from the table.
            val samplingFrequencyIndex = bitArray.readBits(4)
            // Index 15 means the rate follows explicitly as a 24-bit number, so at least 24 bits
            // must remain.
            if (samplingFrequencyIndex == 15) {
                if (bitArray.bitsLeft() < 24) {
                    throw ParserException.createForMalformedHeader("AAC header insufficient data", null)
                }
                return bitArray.readBits(24)
            }

            // Indices 13 and 14 have no table entry and fall through to the malformed-header
            // error.
            if (samplingFrequencyIndex < 13) {
                return sampleRates[samplingFrequencyIndex]
            }

            throw ParserException.createForMalformedHeader("AAC header wrong Sampling Frequency Index", null)
        }

        // Keeps one remembered content lambda per key of the item's states and draws them in a single layout node.
        @JvmStatic
        fun DrawSlider(
            item: StateSnapshot,
            modifier: UiModifier,
            sliderState: SliderState,
            contentKey: OneArgCallback,
            content: ComposableLambda2,
            composer: UiComposer,
            flags: Int
        ) {
            // The restart group wraps the whole body so the trailing lambda can recompose this
            // call alone.
            composer.startRestartGroup(-1877370462)

            // Item, modifier, slider state and content each get a changed or same bit pair: 4 or
            // 2, 32 or 16, 256 or 128, and 16384 or 8192.
            var resolvedFlags: Int = if ((flags and 6) == 0) {
                (if (composer.changedValue(item)) 4 else 2) or flags
            } else flags
            if ((flags and 0x30) == 0) {
                resolvedFlags = resolvedFlags or (if (composer.changedValue(modifier)) 32 else 16)
            }

            var finalFlags: Int = (if ((flags and 0x180) == 0) {
                resolvedFlags or (if (composer.changedInstance(sliderState)) 256 else 128)
            } else resolvedFlags) or 0xc00
            if ((flags and 0x6000) == 0) {
                finalFlags = finalFlags or (if (composer.changedInstance(content)) 16384 else 8192)
            }

            val wrappedKey: OneArgCallback
            // Skipping is allowed when the masked bits equal 9362, meaning every checked parameter
            // was reported unchanged.
            if (composer.shouldExecute(finalFlags and 1, (finalFlags and 0x2493) != 9362)) {
                val empty = ComposerSentinel.Empty
                var refBox = composer.rememberedValue()
                if (refBox === empty) {
                    refBox = DefaultCallbacks.identity
                    composer.updateRememberedValue(refBox)
                }

                // The key function is remembered once. It is used both to match entries and as
                // each movable group's key.
                wrappedKey = refBox as OneArgCallback

                // The registry of entries to draw is created once, seeded with the item's key on
                // first composition.
                var itemsList = composer.rememberedValue()
                if (itemsList === empty) {
                    val newList = ObservableList<Any?>()
                    itemsList = newList
                    newList.add(item.key())
                    composer.updateRememberedValue(itemsList)
                }

                @Suppress("UNCHECKED_CAST")
                val slotRegistry = itemsList as ObservableList<Any?>

                // Maps each entry to its remembered content composable. It is cleared and rebuilt
                // whenever the registry changes.
                var contentCache = composer.rememberedValue()
                if (contentCache === empty) {
                    contentCache = PersistentMapHolder<Any?, Any?>()
                    composer.updateRememberedValue(contentCache)
                }

                @Suppress("UNCHECKED_CAST")
                val refState = contentCache as PersistentMapHolder<Any?, Any?>
                val currentKey = item.key()
                val targetState = item.current

                // When the item's key equals its current target value, entries other than the
                // target are pruned.
                if (currentKey == targetState.value) {
                    composer.startReplaceGroup(321145192)
                    // If the registry already holds exactly the target, nothing is removed and the
                    // cache stays.
                    if (slotRegistry.size == 1 && slotRegistry[0] == targetState.value) {
                        composer.startReplaceGroup(321469824)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(321279546)

                        var removeFn = composer.rememberedValue()
                        // Bits 0xe equal to 4 mean the item changed, so the filter is rebuilt to
                        // capture the new item.
                        if ((finalFlags and 0xe) == 4 || removeFn === empty) {
                            removeFn = ItemFilterLambda(2, item)
                            composer.updateRememberedValue(removeFn)
                        }

                        ListOps.removeAll(slotRegistry, removeFn as OneArgCallback)
                        refState.clear()

                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(321475776)
                    composer.end(false)
                }

                // A target value with no cached content triggers a rebuild of all entries.
                if (!refState.containsKey(targetState.value)) {
                    composer.startReplaceGroup(321536443)

                    // Searches for an entry whose key matches the target's key; foundIndex ends at
                    // -1 when none does.
                    val iterator = slotRegistry.listIterator()
                    var foundIndex = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            foundIndex = -1
                            break
                        }
                        if (wrappedKey.invoke(iterator.next()) == wrappedKey.invoke(targetState.value)) {
                            break
                        }
                        foundIndex++
                    }

                    // A matching entry is replaced in place, keeping its position; otherwise the
                    // target is appended. Example: registry [A] and new target B gives [A, B].
                    if (foundIndex == -1) {
                        slotRegistry.add(targetState.value)
                    } else {
                        slotRegistry[foundIndex] = targetState.value
                    }

                    // Every entry's content is re-remembered, so the cache never holds a lambda
                    // for a value that is no longer present.
                    refState.clear()

                    val sectionTotal = slotRegistry.size
                    var i = 0
                    while (i < sectionTotal) {
                        val entry = slotRegistry[i]
                        val macroComposable = ComposableLambdaFactory.rememberLambda(
                            -934471669,
                            ItemContentLambda(item, sliderState, entry, content),
                            composer
                        )

                        refState.putEntry(entry, macroComposable)
                        i++
                    }

                    composer.end(false)
                } else {
                    composer.startReplaceGroup(322279296)
                    composer.end(false)
                }

                // The node gets a default root measure policy plus the current locals and the
                // materialised modifier.
                val rootArchetype = ProviderDefaults.createDefaults(ComposeKeys.Root, false)
                val wrapperHash = composer.compoundKeyHash

                // Folds the 64-bit compound key hash to 32 bits. Example: 0x100000002 xor 0x1
                // gives 3.
                val compositeKey = (wrapperHash xor (wrapperHash ushr 32)).toInt()
                val contextMarker = composer.currentCompositionLocalMap()
                val appliedStyle = ModifierOps.materializeModifier(composer, modifier)

                // A new node is created on first insertion; on later passes the existing node is
                // reused.
                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(NodeFactories.Constructor)
                } else {
                    composer.useNode()
                }

                ComposerNodeUtils.set(ComposeKeys.SetRoot, composer, rootArchetype)
                ComposerNodeUtils.set(ComposeKeys.SetLocals, composer, contextMarker)

                val setHash = ComposeKeys.SetHash
                // The hash is applied only while inserting, because it is fixed for the node's
                // life.
                if (composer.inserting) {
                    composer.apply(setHash, compositeKey)
                }

                ComposerNodeUtils.init(composer)
                ComposerNodeUtils.set(ComposeKeys.SetModifier, composer, appliedStyle)
                composer.startReplaceGroup(-1312707512)

                // Each entry is drawn inside a movable group keyed by its key, so its state
                // follows it when the order changes.
                val layerCount = slotRegistry.size
                var renderPos = 0
                while (renderPos < layerCount) {
                    val layerElement = slotRegistry[renderPos]

                    // An entry without cached content opens an empty replace group, keeping the
                    // group structure the same on every pass.
                    composer.startMovableGroup(1171574969, wrappedKey.invoke(layerElement))
                    val stored = refState.get(layerElement) as TwoArgCallback?

                    if (stored == null) {
                        composer.startReplaceGroup(1959122128)
                    } else {
                        composer.startReplaceGroup(1171576145)
                        stored.invoke(composer, 0)
                    }

                    composer.end(false)
                    composer.end(false)
                    renderPos++
                }

                composer.end(false)
                composer.end(true)
            } else {
                // On a skip, wrappedKey is set to the caller's contentKey so the restart lambda
                // can still be built.
                composer.skipToGroupEnd()
                wrappedKey = contentKey
            }

            // The restart lambda replays the call with the caller's original flags, not the
            // resolved ones.
            val trailing = composer.endRestartGroup()
            if (trailing != null) {
                trailing.block = ListContentRestartLambda(
                    item, modifier, sliderState, wrappedKey, content, flags, 1
                )
            }
        }
    }
}
