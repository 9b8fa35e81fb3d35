/*
 * Holds shared static tables and two drawing functions that build row-style layouts through a
 * composer. DrawCard builds one Song row: an index number or playing indicator, cover, a title
 * with an optional MV tag, a quality badge with subtitle, a heart, the duration and an optional
 * more button. SearchPlaceholder builds a result card from a ClosedMarker: an icon showing an
 * initial or an image, a title, a subtitle and a label tag. Both functions first fold their
 * arguments into a dirty bitmask and test it with composer.S. They then open nested nodes with f0,
 * give each node its policy, locals, key hash and modifier through hq3.j, and close them in
 * reverse order. Each ends by handing the restart scope an object built from its own arguments.
 */
package unnamed

import android.media.AudioManager
import java.util.Arrays

/**
 * Abstract holder whose companion carries the shared tables and the two static drawing functions;
 * subclasses supply onStop and onDestroyView and may override isEnabled and onDetach.
 */
abstract class AacUiUtil {

    companion object {

        /**
         * Mutable and nullable, and nothing in this class assigns it, so any reader must handle
         * null.
         */
        @JvmField
        var audioManager: AudioManager? = null

        /**
         * Thirteen rates in strictly descending order, so a caller indexing this array must stay
         * within 0 to 12.
         */
        @JvmField
        val sampleRates = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000,
            7350)

        /**
         * Sixteen entries indexed by position; positions 8, 9, 10, 13 and 15 hold -1, so a
         * looked-up value must be checked before it is used as a count.
         */
        @JvmField
        val channelCounts = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

        @JvmField
        val metadataPrefix = byteArrayOf(-75, 0, 60, 0, 1, 4)

        /**
         * Of these static vals, only defaultBrush is read in this class, by SearchPlaceholder for
         * the icon and tag backgrounds.
         */
        @JvmField
        val defaultContent: t10

        @JvmField
        val firstSpec: zv

        @JvmField
        val secondSpec: zv

        @JvmField
        val sharedStyle: xc

        @JvmField
        val nodeConstructor: j30

        @JvmField
        val defaultBrush: k91

        @JvmField
        val sharedConfig: hm0

        /**
         * Draws one Song row; defaultsMask bit 0x10 marks onClick as defaulted and bit 0x40 marks
         * showKindTag as defaulted, and flags carries the caller's three-bit slot per parameter.
         */
        @JvmStatic
        fun DrawCard(
            playlist: Song,
            artColorScheme: Int,
            isNowPlaying: Boolean,
            modifier: Modifier,
            onClick: u11?,
            isSelected: Boolean,
            showKindTag: Boolean,
            contentStyle: String,
            onDelete: u11,
            composer: Composer,
            flags: Int,
            defaultsMask: Int
        ) {
            // Both are reassigned when defaults apply, and the restart object at the end receives
            // these values, not the raw parameters.
            var resolvedClick: u11? = onClick
            var showMvTag = showKindTag

            composer.d0(857494410)
            // Change-tracking bits for each parameter
            var dirty = if ((flags and 6) == 0) (if (composer.h(playlist)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) {
                dirty = dirty or (if (composer.d(artColorScheme)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                dirty = dirty or (if (composer.g(isNowPlaying)) 256 else 128)
            }
            if ((flags and 0xC00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            // A defaulted onClick skips its check and sets both bits of its slot (0x6000), so the
            // slot never reads as holding only its lower bit.
            val compilerEntry = (defaultsMask and 0x10) != 0
            if (compilerEntry) {
                dirty = dirty or 0x6000
            } else if ((flags and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(resolvedClick)) 16384 else 8192)
            }
            if ((flags and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(isSelected)) 131072 else 65536)
            }
            val chainReference = (defaultsMask and 0x40) != 0
            if (chainReference) {
                dirty = dirty or 0x180000
            } else if ((flags and 0x180000) == 0) {
                dirty = dirty or (if (composer.g(showMvTag)) 1048576 else 524288)
            }
            if ((flags and 0xC00000) == 0) {
                dirty = dirty or (if (composer.f(contentStyle)) 8388608 else 4194304)
            }
            // The onDelete slot sits at bits 25-26, the last of the nine.
            val dirty4 = if ((flags and 0x6000000) == 0) dirty or (if (composer.h(onDelete)) 67108864 else 33554432) else dirty

            // The mask 0x2492493 keeps bit 0 and the lower bit of each slot, and 38347922 is that
            // mask minus bit 0. The second argument is therefore false only when bit 0 is clear
            // and all nine slots hold only their lower bit. An example is every check returning
            // false with flags 0.
            if (composer.S(dirty4 and 1, (dirty4 and 0x2492493) != 38347922)) {
                composer.X()
                // The defaults for onClick and showKindTag are applied only on the else path, that
                // is when flags bit 0 is clear or composer.B() returns true.
                if ((flags and 1) != 0 && !composer.B()) {
                    composer.V()
                } else {
                    if (compilerEntry) resolvedClick = null
                    if (chainReference) showMvTag = false
                }
                composer.q()

                // Both casts throw ClassCastException if the values read for sg3.b or ch0.a are of
                // another type.
                val colors = composer.j(sg3.b) as PrismColors
                val alwaysShowMore = (composer.j(ch0.a) as bh0).b
                // The holder is built with hn3.q(false) only when P() returns the p20.a sentinel,
                // and is then passed to l0. The same sentinel test guards every cached value
                // below.
                var highlightedHolder = composer.P()
                val empty = p20.a
                if (highlightedHolder === empty) {
                    highlightedHolder = hn3.q(false)
                    composer.l0(highlightedHolder)
                }
                // highlighted is read again at the index text and at the title rather than through
                // isHighlighted, so those two reads are made where they occur.
                val highlighted = highlightedHolder as jf2
                val interactionHolder = composer.P()
                val interactionSource = (if (interactionHolder === empty) ev0.w(composer) else interactionHolder) as ne2
                val hovered = f72.m(interactionSource, composer)
                // The sized and padded modifier is chained with interactionSource, the same source
                // f72.m turned into hovered.
                val hoverModifier = tn2.B(s24.f(s24.d(modifier, 1.0f), 52.0f), interactionSource)
                var highlightCallback = composer.P()
                if (highlightCallback === empty) {
                    // x53 is reused throughout both functions with different integer second
                    // arguments (4, 5, 6, 7, 9). Here it wraps the highlighted holder and is built
                    // only once.
                    highlightCallback = x53(highlighted, 4)
                    composer.l0(highlightCallback)
                }
                val trackedModifier = yq.v0(hoverModifier, highlightCallback as w11)
                val isHighlighted = highlighted.value as Boolean
                // A row that is playing passes 0.48f to t93.m; any other row passes 0.0f.
                val rowModifier = t93.m(trackedModifier, isHighlighted, if (isNowPlaying) 0.48f else 0.0f, false, 8.0f, composer, 24576, 4)
                // Shifting by 21 moves the contentStyle slot (bits 22-23) to bits 1-2 and the
                // onDelete slot (bits 25-26) to bits 4-5. The masks 0xe and 0x70 then place them
                // in the first and second argument slots of the callee.
                val shiftedDirty = dirty4 shr 21
                val clickableModifier = mi1.i0(
                    t93.w(rowModifier, onDelete, resolvedClick, null, false, composer, (shiftedDirty and 0x70) or ((dirty4 shr 6) and 0x380), 12),
                    12.0f, 0.0f, 2
                )
                val centerVertically = q7.y
                val start = pt4.a

                // Outer row node
                val rowPolicy = kq3.a(start, centerVertically, composer, 48)
                val rowKey = composer.T
                // Folds the upper 32 bits of composer.T into the lower 32 before narrowing to Int;
                // every node below repeats this fold.
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowMaterialized = rj3.C(composer, clickableModifier)
                composer.f0()
                val inserting = composer.S
                val factory = xl1.g0
                // The factory xl1.g0 is passed to k only while composer.S is true; otherwise o0
                // runs. Every node opened later makes the same choice.
                if (inserting) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q7.R
                hq3.j(setMeasurePolicy, composer, rowPolicy)
                val setLocals = q7.Q
                hq3.j(setLocals, composer, rowLocals)
                val setCompositeKeyHash = q7.S
                hq3.j(setCompositeKeyHash, composer, rowHash)
                // Only the outermost node calls hq3.i between the key hash and the modifier;
                // nested nodes instead hand their key hash to ev0.D.
                hq3.i(composer)
                val setModifier = q7.P
                hq3.j(setModifier, composer, rowMaterialized)
                val base = ob2.a

                // Each branch opens with b0 under its own key and closes with p(false). A node
                // opened with f0 is closed with p(true), so moving a node means moving both of its
                // calls.
                if (isNowPlaying) {
                    composer.b0(1324470077)
                    val indicatorModifier = s24.m(base, 28.0f)
                    val indicatorPolicy = ir.d(q7.o, false)
                    val indicatorKey = composer.T
                    val indicatorHash = (indicatorKey xor (indicatorKey ushr 32)).toInt()
                    val indicatorLocals = composer.l()
                    val indicatorMaterialized = rj3.C(composer, indicatorModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    hq3.j(setMeasurePolicy, composer, indicatorPolicy)
                    hq3.j(setLocals, composer, indicatorLocals)
                    ev0.D(indicatorHash, composer, setCompositeKeyHash, composer)
                    hq3.j(setModifier, composer, indicatorMaterialized)
                    sg3.j(colors.accent, null, 0.0f, 0.0f, false, composer, 0, 30)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.b0(1324472394)
                    // Shows artColorScheme + 1 zero-padded to two digits: 0 gives "01" and 11
                    // gives "12", while 99 and above print three or more digits. The text colour
                    // is accent while highlighted and secondary otherwise.
                    qf4.b(
                        String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(artColorScheme + 1), 1)), s24.m(base, 28.0f),
                        if (highlighted.value as Boolean) colors.accent else colors.secondary, qp3.i(12), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, mg4(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3120, 1572864,
                        65520
                    )
                    composer.p(false)
                }

                // (dirty4 and 0xe) passes the playlist slot through unchanged as the
                // first-argument slot of sg3.h.
                sg3.h(playlist, s24.j(base, 38.0f), 6.0f, 128, composer, (dirty4 and 0xe) or 0xdb0)
                zo3.a(composer, s24.m(base, 10.0f))

                // Column holding the title row and the subtitle row
                val columnModifier = tl2.u(1.0f)
                val columnPolicy = uz.a(pt4.b, q7.A, composer, 0)
                val columnKey = composer.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnMaterialized = rj3.C(composer, columnModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, columnPolicy)
                hq3.j(setLocals, composer, columnLocals)
                ev0.D(columnHash, composer, setCompositeKeyHash, composer)
                hq3.j(setModifier, composer, columnMaterialized)

                val titleRowPolicy = kq3.a(start, centerVertically, composer, 48)
                val titleRowKey = composer.T
                val titleRowHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
                val titleRowLocals = composer.l()
                val titleRowMaterialized = rj3.C(composer, base)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, titleRowPolicy)
                hq3.j(setLocals, composer, titleRowLocals)
                ev0.D(titleRowHash, composer, setCompositeKeyHash, composer)
                hq3.j(setModifier, composer, titleRowMaterialized)
                val title = playlist.title()
                // Title colour follows isNowPlaying, while the title's t93.g modifier follows the
                // highlighted holder.
                val titleColor = if (isNowPlaying) colors.accent else colors.primary
                val titleSize = qp3.i(15)
                if (!(1.0f > 0.0)) {
                    uf1.a("invalid weight; must be greater than zero")
                }
                qf4.b(
                    title,
                    t93.g(mm1(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false), highlighted.value as Boolean, composer),
                    titleColor, titleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816
                )
                // The tag appears only when showMvTag is true and the song reports hasMv(). A
                // defaulted showKindTag is false, so callers must pass true explicitly to get the
                // tag.
                if (showMvTag && playlist.hasMv()) {
                    tl2.q(composer, 1557764968, base, 6.0f, composer)
                    val tagModifier = mi1.h0(li1.e(base, 1.0f, dz.c(0.45f, colors.accent), cq3.b(3.0f)), 4.0f, 1.0f)
                    val tagPolicy = kq3.a(start, centerVertically, composer, 48)
                    val tagKey = composer.T
                    val tagHash = (tagKey xor (tagKey ushr 32)).toInt()
                    val tagLocals = composer.l()
                    val tagMaterialized = rj3.C(composer, tagModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    hq3.j(setMeasurePolicy, composer, tagPolicy)
                    hq3.j(setLocals, composer, tagLocals)
                    ev0.D(tagHash, composer, setCompositeKeyHash, composer)
                    hq3.j(setModifier, composer, tagMaterialized)
                    kt.c("mv", s24.j(base, 10.0f), colors.accent, composer, 54)
                    zo3.a(composer, s24.m(base, 2.0f))
                    qf4.b("MV", null, colors.accent, qp3.i(10), null, null, qp3.h(0.3), null, 0L, 0, false, 0, 0, null, null, composer,
                        12585990, 0, 130930)
                    composer.p(true)
                } else {
                    composer.b0(1528462838)
                }
                // This p(false) closes whichever branch ran above; the p(true) after it closes the
                // title row.
                composer.p(false)
                composer.p(true)

                // Children of this row are spaced by ai(5.0f, qt(5)); the column's weight gives
                // the text the space the fixed-size siblings leave.
                val subtitleRowPolicy = kq3.a(ai(5.0f, qt(5)), centerVertically, composer, 54)
                val subtitleRowKey = composer.T
                val subtitleRowHash = (subtitleRowKey xor (subtitleRowKey ushr 32)).toInt()
                val subtitleRowLocals = composer.l()
                val subtitleRowMaterialized = rj3.C(composer, base)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, subtitleRowPolicy)
                hq3.j(setLocals, composer, subtitleRowLocals)
                ev0.D(subtitleRowHash, composer, setCompositeKeyHash, composer)
                hq3.j(setModifier, composer, subtitleRowMaterialized)
                kt.j(playlist.quality(), s24.j(base, 12.0f), composer, 48)
                // The contentStyle string is drawn here as the subtitle, at most one line. Its
                // dirty slot arrives through shiftedDirty and 0xe.
                qf4.b(contentStyle, tl2.u(1.0f), colors.secondary, qp3.i(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
                    (shiftedDirty and 0xe) or 0xc00, 3120, 120816)
                composer.p(true)
                // Closes the column that holds the title and subtitle rows.
                composer.p(true)

                val likeModifier = s24.m(base, 24.0f)
                val center = q7.s
                val likePolicy = ir.d(center, false)
                val likeKey = composer.T
                val likeHash = (likeKey xor (likeKey ushr 32)).toInt()
                val likeLocals = composer.l()
                val likeMaterialized = rj3.C(composer, likeModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, likePolicy)
                hq3.j(setLocals, composer, likeLocals)
                ev0.D(likeHash, composer, setCompositeKeyHash, composer)
                hq3.j(setModifier, composer, likeMaterialized)
                // The fixed 24-wide box is always emitted so the layout does not shift; the filled
                // heart inside appears only when isSelected is true.
                if (isSelected) {
                    composer.b0(1762240701)
                    val heartModifier = s24.j(base, 18.0f)
                    var heartSemantics = composer.P()
                    if (heartSemantics === empty) {
                        // m83 objects are cached once each, with argument 1 here and 2 for the
                        // more button.
                        heartSemantics = m83(1)
                        composer.l0(heartSemantics)
                    }
                    kt.c("heartFilled", gy3.a(heartModifier, false, heartSemantics as w11), colors.accent, composer, 6)
                } else {
                    composer.b0(-1235377950)
                }
                composer.p(false)
                composer.p(true)

                val duration = playlist.duration()
                val durationModifier = s24.m(base, 40.0f)
                val durationColor = colors.secondary
                val durationSize = qp3.i(11)
                qf4.b(duration, durationModifier, durationColor, durationSize, null, null, 0L, wc4(6), 0L, 0, false, 1, 0, null,
                    mg4(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3120, 1575936, 56816)

                // The "more" button shows while hovered, or always when the setting asks for it
                if (resolvedClick != null && (alwaysShowMore || hovered.value as Boolean)) {
                    composer.b0(-1889034328)
                    // clickState wraps resolvedClick, and both callbacks below are rebuilt
                    // whenever composer.f(clickState) returns true as well as on the sentinel.
                    val clickState = hn3.u(resolvedClick, composer)
                    val moreModifier = s24.j(mi1.k0(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), 36.0f)
                    var moreSemantics = composer.P()
                    if (moreSemantics === empty) {
                        moreSemantics = m83(2)
                        composer.l0(moreSemantics)
                    }
                    val clippedModifier = br2.B(kt.B(moreModifier, moreSemantics as w11), cq3.a)
                    val pointerModifier = li1.I(clippedModifier, rj3.n)
                    val semanticsChanged = composer.f(clickState)
                    var semanticsCallback = composer.P()
                    if (semanticsChanged || semanticsCallback === empty) {
                        semanticsCallback = x53(clickState, 9)
                        composer.l0(semanticsCallback)
                    }
                    val semanticModifier = gy3.a(pointerModifier, true, semanticsCallback as w11)
                    val clickChanged = composer.f(clickState)
                    var clickCallback = composer.P()
                    if (clickChanged || clickCallback === empty) {
                        clickCallback = td(clickState, 28)
                        composer.l0(clickCallback)
                    }
                    val moreButtonModifier = t93.l(semanticModifier, null, null, clickCallback as u11, composer, 0, 3)
                    val morePolicy = ir.d(center, false)
                    val moreKey = composer.T
                    val moreHash = (moreKey xor (moreKey ushr 32)).toInt()
                    val moreLocals = composer.l()
                    val moreMaterialized = rj3.C(composer, moreButtonModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    hq3.j(setMeasurePolicy, composer, morePolicy)
                    hq3.j(setLocals, composer, moreLocals)
                    ev0.D(moreHash, composer, setCompositeKeyHash, composer)
                    hq3.j(setModifier, composer, moreMaterialized)
                    val iconModifier = s24.j(base, 16.0f)
                    val iconColor: Long
                    val iconAlpha: Float
                    // A hovered button draws primary at 0.85 alpha. When alwaysShowMore keeps the
                    // button visible without hover, it draws secondary at 0.62.
                    if (hovered.value as Boolean) {
                        iconColor = colors.primary
                        iconAlpha = 0.85f
                    } else {
                        iconColor = colors.secondary
                        iconAlpha = 0.62f
                    }
                    kt.c("more", iconModifier, dz.c(iconAlpha, iconColor), composer, 54)
                    composer.p(true)
                } else {
                    composer.b0(-1919668900)
                }
                composer.p(false)
                // Closes the outermost row node opened at the top of the drawing branch.
                composer.p(true)
            } else {
                composer.V()
            }

            // Restart the group with the same arguments on recomposition
            val scope = composer.t()
            if (scope != null) {
                // The restart object gets resolvedClick and showMvTag after defaults, together
                // with the original flags and defaultsMask.
                scope.d = n83(playlist, artColorScheme, isNowPlaying, modifier, resolvedClick, isSelected, showMvTag, contentStyle, onDelete, flags, defaultsMask)
            }
        }

        /**
         * Passes 0 to scrambleHash for null, so null and any object whose hashCode is 0 give the
         * same result.
         */
        @JvmStatic
        fun hashOf(o: Any?): Int {
            return scrambleHash(o?.hashCode() ?: 0)
        }

        /**
         * Draws one search-result card for kind. contentStyle selects the icon's corner treatment
         * and the subtitle fallback, and onClick is attached to the whole card.
         */
        @JvmStatic
        fun SearchPlaceholder(
            kind: ClosedMarker,
            contentStyle: String,
            onClick: u11,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // imageUrl drives both whether an image is requested and when the loaded flag is
            // recreated.
            val keyword = kind.imageUrl

            composer.d0(1741816999)
            // Unlike DrawCard, the caller's changed bits are always ORed in and all four checks
            // always run. The slots start at bits 1, 4, 7 and 10.
            val dirty = changed or (if (composer.h(kind)) 4 else 2) or (if (composer.f(contentStyle)) 32 else 16) or (if (composer.h(onClick)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)

            // Mask 0x493 keeps bit 0 and each slot's lower bit, and 1170 equals 0x492. The test is
            // false only when bit 0 is clear and all four slots hold only their lower bit.
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                val JavaUtil = composer.j(sg3.b) as PrismColors
                val KotlinInjector = composer.j(sg3.a) as hm
                // The value chosen here is passed to br2.B and li1.e, so the clipped icon and its
                // outline always agree. "artist" selects cq3.a, and every other contentStyle
                // selects cq3.b(10.0f).
                val WinterLeaves: bq3 = if (contentStyle == "artist") cq3.a else cq3.b(10.0f)

                val flow = composer.f(keyword)
                var emitter = composer.P()
                val neveranyMore = p20.a

                // openState is recreated as false whenever composer.f(keyword) returns true, not
                // only on the sentinel. joinScope below is created only on the sentinel.
                if (flow || emitter === neveranyMore) {
                    emitter = hn3.q(false)
                    composer.l0(emitter)
                }

                val openState = emitter as jf2
                var themeResolver = composer.P()
                if (themeResolver === neveranyMore) {
                    themeResolver = hn3.q(false)
                    composer.l0(themeResolver)
                }
                val joinScope = themeResolver as jf2

                val sizedModifier = t93.j(s24.f(modifier, 84.0f))
                val enumCellMessage = t93.c
                val scaledModifier = t93.d(sizedModifier, enumCellMessage, 1.022f, null, composer, 0x1B0, 4)
                var envelope = composer.P()
                if (envelope === neveranyMore) {
                    // Mirrors DrawCard's highlight: x53 wraps joinScope, yq.v0 attaches it, and
                    // t93.g later reads the same holder for the title.
                    envelope = x53(joinScope, 5)
                    composer.l0(envelope)
                }

                val trackedModifier = yq.v0(scaledModifier, envelope as w11)
                val animatedThemeColor = joinScope
                val themedModifier = sg3.C(trackedModifier, enumCellMessage, JavaUtil, KotlinInjector, null, composer, 48, 120)
                val surfaceSafe = JavaUtil.accent

                // (dirty shr 3) and 0x70 moves the onClick slot from bits 7-8 to bits 4-5, the
                // second-argument slot of t93.w.
                val paddedModifier = mi1.g0(t93.w(themedModifier, onClick, null, null, false, composer, ((dirty shr 3) and 0x70), 14), 10f)
                val rootBridge = q7.y
                val androidCompose = kq3.a(ai(12f, qt(5)), rootBridge, composer, 54)

                // Outer row node
                val rowKey = composer.T
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowMaterialized = rj3.C(composer, paddedModifier)
                composer.f0()
                val inserting = composer.S
                val factory = xl1.g0
                if (inserting) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q7.R
                hq3.j(setMeasurePolicy, composer, androidCompose)
                val setLocals = q7.Q
                hq3.j(setLocals, composer, rowLocals)
                val setCompositeKeyHash = q7.S
                hq3.j(setCompositeKeyHash, composer, rowHash)
                // The row's children are spaced by ai(12f, qt(5)), wider than DrawCard's 5.0f
                // subtitle spacing.
                hq3.i(composer)
                val setModifier = q7.P
                hq3.j(setModifier, composer, rowMaterialized)
                val base = ob2.a

                val clippedIcon = br2.B(s24.j(base, 64f), WinterLeaves)
                val iconBackground = dz.c(0.12f, surfaceSafe)
                val brush = defaultBrush
                val jBadge = nn.k(clippedIcon, iconBackground, brush)
                val iconModifier = li1.e(jBadge, 0.5f, dz.c(0.18f, surfaceSafe), WinterLeaves)
                val energized = ir.d(q7.s, false)
                val iconKey = composer.T
                val iconHash = (iconKey xor (iconKey ushr 32)).toInt()
                val iconLocals = composer.l()
                val iconMaterialized = rj3.C(composer, iconModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, energized)
                hq3.j(setLocals, composer, iconLocals)
                ev0.D(iconHash, composer, setCompositeKeyHash, composer)
                hq3.j(setModifier, composer, iconMaterialized)

                // The initial stays until the image has loaded
                val vowel = !(openState.value as Boolean)
                // The initial is c84.p0(1, kind.title) in accent colour at size 24; it is drawn
                // while openState is false.
                if (vowel) {
                    composer.b0(1344754937)
                    qf4.b(c84.p0(1, kind.title), null, JavaUtil.accent, qp3.i(24), j01.r, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                } else {
                    composer.b0(-1313518491)
                }

                composer.p(false)

                // An image is requested at 192 only when c84.U(keyword) is false. Otherwise
                // openState is never handed to anything that could change it, so the initial
                // remains.
                val hasContent = !c84.U(keyword)
                if (hasContent) {
                    composer.b0(-1262125110)
                    val painter = sg3.v(keyword, 192, null, composer, 432, 8)
                    val fillModifier = s24.b(1.0f)
                    val stateChanged = composer.f(openState)
                    var onAlpha = composer.P()
                    if (stateChanged || onAlpha === neveranyMore) {
                        // Both callbacks wrap openState and are rebuilt whenever
                        // composer.f(openState) returns true, keeping them tied to the current
                        // holder.
                        onAlpha = x53(openState, 6)
                        composer.l0(onAlpha)
                    }

                    val translate = onAlpha as w11
                    val therapyAi = composer.f(openState)
                    var highlightSafe = composer.P()
                    if (therapyAi || highlightSafe === neveranyMore) {
                        highlightSafe = x53(openState, 7)
                        composer.l0(highlightSafe)
                    }

                    fq3.a(painter, null, fillModifier, null, translate, highlightSafe as w11, composer, 432, 64120)
                } else {
                    // This else branch uses the same b0 key as the else branch of the initial.
                    composer.b0(-1313518491)
                }

                composer.p(false)
                // Closes the icon box; the column that follows takes weight 1.0 with fill true, so
                // it uses the rest of the row.
                composer.p(true)

                val weightModifier = mm1(1.0f, true)
                val columnPolicy = uz.a(ai(3f, qt(5)), q7.A, composer, 6)
                val columnKey = composer.T
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnModifier = rj3.C(composer, weightModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, columnPolicy)
                hq3.j(setLocals, composer, columnLocals)
                ev0.D(columnHash, composer, setCompositeKeyHash, composer)
                hq3.j(setModifier, composer, columnModifier)
                val singleAnimator = kind.title

                val titleColor = JavaUtil.primary
                val titleSize = qp3.i(14)
                val fontWeight = j01.r
                qf4.b(singleAnimator, t93.g(base, animatedThemeColor.value as Boolean, composer), titleColor, titleSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784)

                var subtitle = kind.subtitle
                // A blank subtitle falls back by contentStyle. For example "album" yields "搜索专辑",
                // while any value other than "artist" or "album" yields "搜索歌单".
                if (c84.U(subtitle)) {
                    subtitle = when {
                        contentStyle == "artist" -> "搜索歌手作品"
                        contentStyle == "album" -> "搜索专辑"
                        else -> "搜索歌单"
                    }
                }

                qf4.b(subtitle, null, JavaUtil.secondary, qp3.i(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818)

                // The label pill reuses defaultBrush with accent at 0.1 alpha, clipped by
                // cq3.a(50).
                val thirdValue = nn.k(br2.B(base, cq3.a(50)), dz.c(0.1f, surfaceSafe), brush)
                val semantic = mi1.h0(thirdValue, 6f, 1.5f)

                val tagPolicy = ir.d(q7.o, false)
                val tagKey = composer.T
                val tagHash = (tagKey xor (tagKey ushr 32)).toInt()
                val tagLocals = composer.l()
                val tagMaterialized = rj3.C(composer, semantic)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, tagPolicy)
                hq3.j(setLocals, composer, tagLocals)
                ev0.D(tagHash, composer, setCompositeKeyHash, composer)
                hq3.j(setModifier, composer, tagMaterialized)
                qf4.b(kind.label, null, JavaUtil.accent, qp3.i(11), fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834)

                // The three true arguments to ev0.G close the tag box, the column and the outer
                // row, in that order.
                ev0.G(composer, true, true, true)
            } else {
                composer.V()
            }

            // Restart the group with the same arguments on recomposition
            val scope = composer.t()
            if (scope != null) {
                // The restart object receives the caller's changed value rather than the computed
                // dirty mask.
                scope.d = re(kind, contentStyle, onClick, modifier, changed)
            }
        }

    }

    /**
     * Subclasses report disabled unless they override this.
     */
    open fun isEnabled(): Boolean { return false }

    /**
     * No-op by default, so overriding it is optional.
     */
    open fun onDetach() {}

    abstract fun onStop()

    abstract fun onDestroyView()

}
