/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit and library members that AacUiUtil's
 * song row, search card, source-settings page and AAC parser reach under short names (rj3, ev0,
 * kt, q7 ...) or, where their use shows it, by what they hold (AacSpacer, AacSizes ...).
 * AacUiUtil imports the short-named ones under their short names; where another file's stub holds
 * that short name for something else, these are what AacUiUtil means by it. Layout,
 * drawing, hover and offset members keep the chain (the stand-in measures and draws nothing);
 * focus, click, text and spacing members do what they do everywhere in the stand-in.
 */
package unnamed

import android.util.Log

/** Node helpers: the materialized modifier (C) and the hand pointer icon (n). */
object AacRj3 {
    @JvmStatic fun C(composer: Composer, modifier: Modifier): Modifier = Closeables.materialize(composer, modifier)
    @JvmField val n: Any = DrawKit.handCursor
}

/** The key-hash setter (D), an interaction tracker (w), and closing nested nodes (G). */
object AacEv0 {
    @JvmStatic fun D(hash: Int, composer: Composer, setter: Any?, same: Composer) =
        ComposerSupport.setCompositeKeyHash(hash, composer, setter, same)
    @JvmStatic fun w(composer: Composer): InteractionTracker = RememberKit.rememberTracker(composer)
    /** Three texts joined. */
    @JvmStatic fun A(first: String?, second: String?, third: String?): String = first + second + third
    /** Ends three groups, each a node when its flag is true. */
    @JvmStatic fun G(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }
}

/** Backgrounds: a colour (k) or a brush (j) behind the content (drawing only). */
object AacBackgrounds {
    @JvmStatic fun k(modifier: Modifier, color: Long, shape: Any?): Modifier = modifier
    @JvmStatic fun j(modifier: Modifier, brush: Any?, shape: Any?, mask: Int): Modifier = modifier
}

/** A spacer. */
object AacSpacer {
    @JvmStatic fun a(composer: Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)
}

/** Font weights: bold (r) and semibold (s). */
object AacFontWeights {
    @JvmField val r: TextWeight = TextWeight.BOLD
    @JvmField val s: TextWeight = TextWeight.EMPHASIS
}

/** A new state (q) and a state that holds the latest value (u). */
object AacStates {
    @JvmStatic fun q(value: Any?): MutableState<Any?> = StateHolder<Any?>(value)
    @JvmStatic fun u(value: Any?, composer: Composer): MutableValue<Any?> = StateHelpers.rememberUpdated(value, composer)
}

/** A text followed by a number. */
object AacNumberText {
    @JvmStatic fun y(number: Int, prefix: String): String = prefix + number
}

/** The parser's failures: an unsupported value (d) and a malformed header (a). */
object AacParseErrors {
    @JvmStatic fun d(message: String): ParseException = ParseException.createForMalformedContainer(message, null)
    @JvmStatic fun a(message: String?, cause: Throwable?): ParseException = ParseException(message, cause, true, 1)
}

/** A warning in the log. */
object AacLog {
    @JvmStatic fun U(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/** A text style (colour, size, weight, spacing ...): the stand-in's texts take it and draw no style. */
class AacTextStyle(vararg @Suppress("UNUSED_PARAMETER") values: Any?)

/** Hover (B) of an interaction tracker: no pointer hovers on the stand-in. */
object AacHover {
    @JvmStatic fun B(modifier: Modifier, tracker: InteractionTracker?): Modifier = modifier
}

/** Whether tracker has a hover going (a state). */
object AacHoverState {
    @JvmStatic fun m(tracker: InteractionTracker?, composer: Composer): MutableValue<Any?> = ModifierKit.observeHover(tracker, composer)
}

/** A remote image (painter, description, modifier, scale, onSuccess, onError ...): its node. */
object AacRemoteImage {
    @JvmStatic fun a(painter: Any?, description: String?, modifier: Modifier, scale: Any?, onSuccess: ValueCallback?, onError: ValueCallback?,
            composer: Composer, changed: Int, defaults: Int) = Emit.node(modifier)
}

/** A horizontal gradient of colours: the stand-in keeps its colours. */
object AacGradients {
    @JvmStatic fun p(colors: List<*>, startX: Float, endX: Float, mask: Int): Any = colors
}

/** A focus group around the content. */
object AacFocusGroup {
    @JvmStatic fun S(modifier: Modifier): Modifier = modifier
}

/** A failed argument check. */
object AacArgumentCheck {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** A box child's alignment (a.a). */
object AacBoxAlignment {
    @JvmField val a = AacBoxAlignment
    fun a(alignment: Any?): Modifier = Modifier
}

/** An offset (u0) and a focus-change listener (v0). */
object AacOffsetAndFocus {
    @JvmStatic fun u0(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier
    @JvmStatic fun v0(modifier: Modifier, onFocusChanged: ValueCallback): Modifier = Elements.onFocusChanged(modifier, onFocusChanged)
}

/** Size modifiers. */
object AacSizes {
    @JvmStatic fun a(modifier: Modifier, fraction: Float): Modifier = BoxLayout.fillMaxHeight(modifier, fraction)
    @JvmStatic fun b(fraction: Float): Modifier = SizeModifiers.b(fraction)
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.d(modifier, fraction)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = BoxLayout.height(modifier, height)
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = SizeModifiers.j(modifier, size)
    @JvmStatic fun k(modifier: Modifier, width: Float, height: Float): Modifier = BoxLayout.size(modifier, width, height)
    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = SizeModifiers.m(modifier, width)
}

/** Paddings: all sides (g0), horizontal and vertical (h0, i0), each side (k0). */
object AacPaddings {
    @JvmStatic fun g0(modifier: Modifier, all: Float): Modifier = BoxLayout.padding(modifier, all)
    @JvmStatic fun h0(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = BoxLayout.padding(modifier, horizontal, vertical)
    @JvmStatic fun i0(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = BoxLayout.padding(modifier, horizontal, vertical)
    @JvmStatic fun k0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        BoxLayout.padding(modifier, start, top, end, bottom)
}

/** Text units: sp (i) and a letter spacing in em (h). */
object AacTextUnits {
    @JvmStatic fun i(value: Int): Long = SpUnits.i(value)
    @JvmStatic fun h(value: Double): Long = TextUnits.em(value)
}

/** Arrangements: start (a), top (b) and spaced by a gap (C0). */
object AacPt4 {
    @JvmField val a: Any = pt4.a
    @JvmField val b: Any = pt4.b
    @JvmStatic fun C0(space: Float): SpacedAlignedArrangement = Arrangements.spacedBy(space)
}

/** Alignments: a row's top (x) and centre (y), a column's start (A), a box's top start (s, o). */
object AacQ7 {
    @JvmField val x: Any = q7.x
    @JvmField val y: Alignment = q7.y
    @JvmField val A: Any = q7.A
    @JvmField val s: Any = q7.s
    @JvmField val o: Any = Alignments.ALIGN_TOP_START
}

/** A row child's weight (u), a text with a number (l), and a spacer opening a replace group (q). */
object AacTl2 {
    @JvmStatic fun u(weight: Float): Modifier = tl2.u(weight)
    @JvmStatic fun l(prefix: String, number: Int, suffix: String): String = tl2.l(prefix, number, suffix)
    @JvmStatic fun q(composer: Composer, key: Int, modifier: Modifier, width: Float, same: Composer) {
        composer.startReplaceGroup(key)
        Spacers.spacer(composer, BoxLayout.width(modifier, width))
    }
}

/** Layout-position callbacks (B), icons (c) and a song source's badge (j). */
object AacKt {
    @JvmStatic fun B(modifier: Modifier, onPositioned: ValueCallback): Modifier = kt.B(modifier, onPositioned)
    @JvmStatic fun c(icon: Any?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) = kt.c(icon, modifier, tint, composer, changed)
    @JvmStatic fun j(source: Any?, modifier: Modifier, composer: Composer, changed: Int) = Emit.node(modifier)
}

/** A pointer icon over the content (I): no pointer on the stand-in. */
object AacLi1 {
    @JvmStatic fun e(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = li1.e(modifier, width, color, shape)
    @JvmStatic fun I(modifier: Modifier, icon: Any?): Modifier = modifier
}

/** The row and card effects of AacUiUtil's song row and search card. */
object AacCardEffects {
    /** The card's shape. */
    @JvmField val c: Shape = DpFactory.fromPercent(10.0f)
    @JvmStatic fun d(modifier: Modifier, shape: Shape, scale: Float, color: Any?, composer: Composer, changed: Int, defaults: Int): Modifier =
        t93.d(modifier, shape, scale, color, composer, changed, defaults)
    /** A title that scrolls while selected: drawing only. */
    @JvmStatic fun g(modifier: Modifier, selected: Boolean, composer: Composer): Modifier = modifier
    /** A focusable card. */
    @JvmStatic fun j(modifier: Modifier): Modifier = Elements.focusable(modifier, true)
    @JvmStatic fun l(modifier: Modifier, tracker: Any?, indication: Any?, onClick: u11, composer: Composer, changed: Int, defaults: Int): Modifier =
        Elements.clickable(modifier, Action { onClick.a() })
    /** The row wash behind a focused or playing row: drawing only. */
    @JvmStatic fun m(modifier: Modifier, highlighted: Boolean, alpha: Float, alternate: Boolean, radius: Float, composer: Composer,
            changed: Int, defaults: Int): Modifier = modifier
    @JvmStatic fun w(modifier: Modifier, onClick: u11, onLongClick: Any?, indication: Any?, disabled: Boolean, composer: Composer,
            changed: Int, defaults: Int): Modifier = t93.w(modifier, onClick, onLongClick, indication, disabled, composer, changed, defaults)
}

/** The density local (h), beside the focus manager (i) and input mode (m) locals. */
object AacDensityLocal {
    @JvmField val h: CompositionLocal = DensityKey.localDensity
}

/** An AAC AudioSpecificConfig: its codecs string, sampling rate and channel count. */
class AacAudioConfig(@JvmField val codecs: String, @JvmField val sampleRateHz: Int, @JvmField val channelCount: Int,
        @Suppress("UNUSED_PARAMETER") kind: Int)

/** A density converting text units to pixels (I). */
fun Density.I(sp: Long): Float = spToPx(sp)

/** The AAC parser's bit reads under their short names: g reads bits, f reads one bit, o skips bits. */
fun BitReader.g(count: Int): Int = readBits(count)
fun BitReader.f(): Boolean = readBit()
fun BitReader.o(count: Int) = skipBits(count)
