/*
 * Provides static helpers of four kinds: parsing an AAC AudioSpecificConfig bit stream into an nm2
 * result, reading Boolean or string values from a JSONObject by trying several keys, filling a
 * byte array from a stream, and drawing UI blocks through a composer (Composer).
 * parseAudioSpecificConfig reads header fields strictly in stream order and looks up
 * channelCounts. The drawing routines follow one pattern: fold argument-change flags into a dirty
 * mask, build nested layout nodes only in one branch, then store an object carrying the original
 * arguments on the scope from composer.t. SourceSettingsScreen builds its page from DrawSpacer and
 * three DrawHeader cards.
 */
package unnamed

import android.media.AudioManager
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

abstract class AacUiUtil {

    companion object {

        @JvmField
        var audioManager: AudioManager? = null

        // Sampling frequencies, indexed by the sampling frequency index.
        @JvmField
        val sampleRates = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000,
                7350)

        // Channel counts, indexed by the channel configuration; -1 marks an unsupported configuration.
        @JvmField
        val channelCounts = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

        @JvmField
        val headerBytes = byteArrayOf(-75, 0, 60, 0, 1, 4)

        @JvmField
        val defaultStyle: zv

        @JvmField
        val closedEmpty: zv

        @JvmField
        val defaultBrush: xc

        @JvmField
        val applier: j30

        @JvmField
        val cardShape: k91

        @JvmField
        val defaultOwner: hm0

        /**
         * Tries the keys in the given order and returns the first value that is present, not JSON
         * null and already a Boolean. A key holding any other type, such as the string "true" or
         * the number 1, is skipped rather than converted. No keys, or no Boolean match, gives
         * null.
         */
        @JvmStatic
        fun optBooleanField(obj: JSONObject, vararg keys: String): Boolean? {
            for (k in keys) {
                if (!obj.has(k)) continue
                if (obj.isNull(k)) continue
                val v = obj.opt(k)
                // Example: with {"a":"yes","b":false} and keys ("a","b"), "a" is skipped as a
                // String and false is returned from "b".
                if (v is Boolean) return v
            }
            return null
        }

        /**
         * Takes each argument's change state from `changed` or works it out through the composer.
         * It then either builds the content through DrawSlider or skips it, and in both cases
         * stores a c90 holding the original arguments.
         */
        @JvmStatic
        fun DrawItem(
            targetState: Any?,
            modifier: Modifier?,
            config: xk4?,
            label: String?,
            content: t10?,
            composer: Composer,
            changed: Int,
        ) {
            composer.d0(-513216493)
            // Each argument has a three-bit slot in `changed`: targetState uses bits 1-2, modifier
            // 4-6, config 7-9, label 10-12 and content 13-15. If a slot is zero, the composer's
            // answer sets the slot's upper flag (4, 256, 2048, 16384) or its lower flag (2, 128,
            // 1024, 8192). The modifier slot is always set to 0x30 without a comparison, and bit 3
            // of `changed` picks between composer.f and composer.h for targetState.
            var dirty = (if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(targetState) else composer.h(targetState)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(config)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(label)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(content)) 16384 else 8192)
            }
            val finalModifier: Modifier?
            if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Keeps targetState's slot and moves label's slot from bits 10-12 down to 4-6,
                // matching label's position as second argument to sl3.p. For example, label's
                // 0x800 becomes 0x20.
                val state = sl3.p(targetState, label, composer, (dirty and 0xe) or ((dirty shr 6) and 0x70))
                val defaultModifier = ob2.a
                // 0xe3f0 passes on only the modifier, config and content slots. These line up with
                // DrawSlider's second, third and fifth parameters, and the targetState and label
                // slots are dropped. The argument `modifier` itself is not forwarded in this
                // branch; ob2.a is.
                DrawSlider(state, defaultModifier, config, null, content, composer, dirty and 0xe3f0)
                finalModifier = defaultModifier
            } else {
                composer.V()
                // Only in this branch does the caller's modifier reach the stored c90.
                finalModifier = modifier
            }
            val scope = composer.t()
            if (scope != null) {
                // Uses the untouched `changed`, not `dirty`, so the stored call starts from the
                // caller's original flags.
                scope.d = c90(targetState, finalModifier, config, label, content, changed, 0)
            }
        }

        @JvmStatic
        fun optStringField(obj: JSONObject, keys: Array<String>, limit: Int): String {
            for (key in keys) {
                // Starts from "" for each key, so an unusable value never carries text over into
                // the next key's check.
                var value = ""
                if (obj.has(key) && !obj.isNull(key)) {
                    val raw = obj.opt(key)
                    if (raw is String) {
                        value = c84.r0(raw).toString()
                    } else if (raw is Number) {
                        val doubleValue = raw.toDouble()
                        // Skips NaN and infinite values.
                        if (Math.abs(doubleValue) <= Double.MAX_VALUE) {
                            // Int and Long always go through toLong. Other numbers become integer
                            // text only when they have no fractional part and fit in a long.
                            // Examples: 3.0 gives "3" and 2.5 gives "2.5". 1e20 saturates toLong
                            // to Long.MAX_VALUE, fails the equality and stays "1.0E20".
                            value = if (raw !is Int && raw !is Long && doubleValue != doubleValue.toLong().toDouble()) {
                                raw.toString()
                            } else {
                                raw.toLong().toString()
                            }
                        }
                    }
                    if (!c84.U(value)) {
                        return c84.p0(limit, value)
                    }
                }
            }
            return ""
        }

        @JvmStatic
        fun DrawSpacer(changed: Int, composer: Composer) {
            composer.d0(-1903842743)
            // SourceSettingsScreen calls this with changed = 0, which makes both arguments zero
            // and false.
            if (composer.S(changed and 1, changed != 0)) {
                val colors = composer.j(sg3.b) as u83
                val shape = cq3.b(14.0f)
                val modifier = li1.e(
                    nn.k(br2.B(s24.k(ob2.a, 158.0f, 134.0f), shape), colors.b, cardShape),
                    1.0f,
                    lerpColor(colors.g, colors.h, 0.18f),
                    shape,
                )
                val measurePolicy = ir.d(q7.o, false)
                val keyHash = composer.T
                // Folds the 64-bit key hash into an int.
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = rj3.C(composer, modifier)
                // Opens a layout node that the later composer.p(true) closes. The measure policy,
                // locals map, composite key and materialized modifier are applied between those
                // two calls.
                composer.f0()
                if (composer.S) {
                    composer.k(xl1.g0)
                } else {
                    composer.o0()
                }
                hq3.j(q7.R, composer, measurePolicy)
                hq3.j(q7.Q, composer, localMap)
                hq3.j(q7.S, composer, compositeKey)
                hq3.i(composer)
                hq3.j(q7.P, composer, materialized)
                val fillModifier = s24.b(1.0f)
                val colorsChanged = composer.f(colors)
                // Reuses the value returned by composer.P unless colors reported a change or that
                // value is the p20.a marker. Otherwise it builds a new i83 from colors and hands
                // it to composer.l0.
                var painter = composer.P()
                if (colorsChanged || painter === p20.a) {
                    painter = i83(colors, 0)
                    composer.l0(painter)
                }
                ComposableContent(fillModifier, painter as w11, composer, 6)
                val alignment = q7.s
                qf4.b("YOUR MUSIC, YOUR WAY", yq.u0(ur.a.a(alignment), 0.0f, 39.0f, 1), colors.e, qp3.i(8), null, null,
                        qp3.i(1), null, 0L, 0, false, 0, 0, null, null, composer, 12585990, 0, 130928)
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = wr1(changed, 2)
            }
        }

        @JvmStatic
        fun parseAudioSpecificConfig(bitArray: tv_2, forceReadToEnd: Boolean): nm2 {
            // The value 31 is an escape: a 6-bit extension follows, and the real type is that
            // value plus 32. For example, an extension of 4 gives type 36.
            var audioObjectType = bitArray.g(5)
            if (audioObjectType == 31) {
                audioObjectType = bitArray.g(6) + 32
            }
            var sampleRate = parseAacSamplingRate(bitArray)
            var channelConfiguration = bitArray.g(4)
            // Built from the first object type read, so for types 5 and 29 the codecs value still
            // reflects 5 or 29, not the underlying type read next.
            val codecs = lw0.y(audioObjectType, "mp4a.40.")
            // Types 5 (SBR) and 29 (PS) signal an extension explicitly. The second sampling rate
            // read replaces the first, and the underlying object type follows with the same 31
            // escape.
            if (audioObjectType == 5 || audioObjectType == 29) {
                sampleRate = parseAacSamplingRate(bitArray)
                val extensionType = bitArray.g(5)
                audioObjectType = if (extensionType == 31) bitArray.g(6) + 32 else extensionType
                // Only an underlying type 22 carries its own channel configuration here, which
                // overrides the one read earlier.
                if (audioObjectType == 22) {
                    channelConfiguration = bitArray.g(4)
                }
            }
            // When false, parsing stops after the basic fields, and the trailing GA-specific data
            // is neither checked nor read.
            if (forceReadToEnd) {
                // Accepts types 1-4, 6, 7, 17 and 19-23; any other type is rejected with the
                // exception from kr2.d.
                if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4 &&
                    audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17
                ) {
                    when (audioObjectType) {
                        19, 20, 21, 22, 23 -> {
                        }
                        else -> throw kr2.d("Unsupported audio object type: $audioObjectType")
                    }
                }
                // A set frameLengthFlag is only logged; parsing goes on.
                if (bitArray.f()) {
                    o02.U("AacUtil", "Unexpected frameLengthFlag = 1")
                }
                // This flag is dependsOnCoreCoder; when it is set, a 14-bit core coder delay
                // follows and is skipped.
                if (bitArray.f()) {
                    bitArray.o(14)
                }
                val extensionFlag = bitArray.f()
                // Configuration 0 defers the channel layout to a program config element, which
                // this code doesn't parse, so it throws.
                if (channelConfiguration == 0) {
                    throw UnsupportedOperationException()
                }
                // Types 6 and 20 carry a 3-bit layer number here.
                if (audioObjectType == 6 || audioObjectType == 20) {
                    bitArray.o(3)
                }
                if (extensionFlag) {
                    // For type 22 the extension carries 16 bits of sub-frame and layer-length
                    // fields.
                    if (audioObjectType == 22) {
                        bitArray.o(16)
                    }
                    // These error-resilient types carry three 1-bit resilience flags.
                    if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                        bitArray.o(3)
                    }
                    // The final 1-bit extension flag closes the extension block.
                    bitArray.o(1)
                }
                // Error-resilient types end with a 2-bit epConfig; values 2 and 3 are rejected and
                // 0 or 1 pass.
                when (audioObjectType) {
                    17, 19, 20, 21, 22, 23 -> {
                        val epConfig = bitArray.g(2)
                        if (epConfig == 2 || epConfig == 3) {
                            throw kr2.d("Unsupported epConfig: $epConfig")
                        }
                    }
                    else -> {
                    }
                }
            }
            // channelCounts has 16 entries, so every 4-bit configuration maps without going out of
            // bounds. When forceReadToEnd is false, configuration 0 reaches this lookup and yields
            // a channel count of 0.
            val channelCount = channelCounts[channelConfiguration]
            // Configurations 8, 9, 10, 13 and 15 map to -1 and end in the exception from kr2.a.
            if (channelCount == -1) {
                throw kr2.a(null, null)
            }
            return nm2(codecs, sampleRate, channelCount, 2)
        }

        @JvmStatic
        fun DrawHeader(number: String?, title: String?, description: String?, composer: Composer, changed: Int) {
            composer.d0(-1180927777)
            // 0x493 masks bit 0 plus the lower flags of the first three slots, which are 2, 16 and
            // 128, and 1024. Example: SourceSettingsScreen passes 3510, and 3510 and 0x493 is
            // 1170, so the second argument is false for those calls.
            if (composer.S(changed and 1, (changed and 0x493) != 1170)) {
                val colors = composer.j(sg3.b) as u83
                val cardModifier = mi1.g0(
                    li1.e(
                        nn.k(s24.a(tl2.u(1.0f), 1.0f), colors.b, cq3.b(12.0f)),
                        1.0f,
                        dz.c(0.75f, colors.g),
                        cq3.b(12.0f),
                    ),
                    14.0f,
                )
                // Opens the outer row, the first of three nested nodes. The badge box closes after
                // the number text, then the text column and the row close in reverse order of
                // opening.
                val rowPolicy = kq3.a(ai(8.0f, qt(5)), q7.x, composer, 6)
                val keyHash = composer.T
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = rj3.C(composer, cardModifier)
                composer.f0()
                val inserting = composer.S
                val nodeFactory = xl1.g0
                if (inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q7.R
                hq3.j(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = q7.Q
                hq3.j(setLocalMap, composer, localMap)
                val setCompositeKey = q7.S
                hq3.j(setCompositeKey, composer, compositeKey)
                hq3.i(composer)
                val setModifier = q7.P
                hq3.j(setModifier, composer, materialized)
                val base = ob2.a
                val badgeModifier = nn.k(s24.j(base, 26.0f), lerpColor(colors.b, colors.h, 0.16f), cq3.b(8.0f))
                val badgePolicy = ir.d(q7.s, false)
                val badgeKeyHash = composer.T
                val badgeKey = (badgeKeyHash xor (badgeKeyHash ushr 32)).toInt()
                val badgeLocalMap = composer.l()
                val badgeMaterialized = rj3.C(composer, badgeModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, badgePolicy)
                hq3.j(setLocalMap, composer, badgeLocalMap)
                ev0.D(badgeKey, composer, setCompositeKey, composer)
                hq3.j(setModifier, composer, badgeMaterialized)
                qf4.b(number, null, colors.e, qp3.i(12), j01.s, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        199686, 0, 131026)
                composer.p(true)
                val textPolicy = uz.a(ai(4.0f, qt(5)), q7.A, composer, 6)
                val textKeyHash = composer.T
                val textKey = (textKeyHash xor (textKeyHash ushr 32)).toInt()
                val textLocalMap = composer.l()
                val textMaterialized = rj3.C(composer, base)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, textPolicy)
                hq3.j(setLocalMap, composer, textLocalMap)
                ev0.D(textKey, composer, setCompositeKey, composer)
                hq3.j(setModifier, composer, textMaterialized)
                qf4.b(title, null, colors.c, qp3.i(15), j01.r, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        199686, 0, 131026)
                qf4.b(description, null, colors.d, qp3.i(12), null, null, 0L, null, qp3.i(17), 0, false, 0, 0, null, null,
                        composer, 3078, 6, 130034)
                composer.p(true)
                // Closes the outer row; the line before closes the text column.
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // Stores the three strings and the original `changed` in a ud for the scope.
                scope.d = ud(number, title, description, changed, 6)
            }
        }

        // Height of 52sp in pixels plus 3px.
        @JvmStatic
        fun rowHeightPx(composer: Composer): Float {
            return (composer.j(l30.h) as mg0).I(qp3.i(52)) + 3.0f
        }

        @JvmStatic
        fun SourceSettingsScreen(
            hasInstalledSources: Boolean,
            primaryModifier: Modifier,
            secondaryModifier: Modifier,
            onPrimaryClick: u11,
            onSecondaryClick: d63?,
            showGuide: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.d0(-1339433776)
            // Each of the six arguments sets the upper or lower flag of its slot, ORed onto
            // `changed`, without checking whether the caller already filled the slot. Booleans are
            // compared with composer.g, modifiers with composer.f and callbacks with composer.h.
            val dirty = changed or (if (composer.g(hasInstalledSources)) 4 else 2) or
                (if (composer.f(primaryModifier)) 32 else 16) or
                (if (composer.f(secondaryModifier)) 256 else 128) or
                (if (composer.h(onPrimaryClick)) 2048 else 1024) or
                (if (composer.h(onSecondaryClick)) 16384 else 8192) or
                (if (composer.g(showGuide)) 131072 else 65536)
            // 0x12493 masks bit 0 plus the lower flags 2, 16, 128, 1024, 8192 and 65536; their sum
            // without bit 0 is 74898.
            if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.X()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                }
                composer.q()
                val colors = composer.j(sg3.b) as u83
                val heroShape = cq3.b(18.0f)
                val outerSpacing = pt4.C0(10.0f)
                val columnAlignment = q7.A
                // Opens the outer column. The nodes inside it nest as: hero row, text column, then
                // the welcome row and button row inside the text column, followed by DrawSpacer as
                // the hero row's second child.
                val outerPolicy = uz.a(outerSpacing, columnAlignment, composer, 6)
                val keyHash = composer.T
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val base = ob2.a
                val outerMaterialized = rj3.C(composer, base)
                composer.f0()
                val inserting = composer.S
                val nodeFactory = xl1.g0
                if (inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q7.R
                hq3.j(setMeasurePolicy, composer, outerPolicy)
                val setLocalMap = q7.Q
                hq3.j(setLocalMap, composer, localMap)
                val setCompositeKey = q7.S
                hq3.j(setCompositeKey, composer, compositeKey)
                hq3.i(composer)
                val setModifier = q7.P
                hq3.j(setModifier, composer, outerMaterialized)
                val heroBase = s24.d(base, 1.0f)
                val background = colors.b
                val border = colors.g
                val gradientStart = lerpColor(background, colors.h, 0.06f)
                val startColor = dz(gradientStart)
                val endBackground = colors.b
                val heroModifier = mi1.h0(
                    li1.e(
                        nn.j(heroBase, lh.p(z9.o0(arrayOf(startColor, dz(endBackground))), 0.0f, 0.0f, 14), heroShape, 4),
                        1.0f,
                        border,
                        heroShape,
                    ),
                    24.0f,
                    16.0f,
                )
                val rowAlignment = q7.y
                val heroPolicy = kq3.a(pt4.a, rowAlignment, composer, 48)
                val heroKeyHash = composer.T
                val heroKey = (heroKeyHash xor (heroKeyHash ushr 32)).toInt()
                val heroLocalMap = composer.l()
                val heroMaterialized = rj3.C(composer, heroModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, heroPolicy)
                hq3.j(setLocalMap, composer, heroLocalMap)
                ev0.D(heroKey, composer, setCompositeKey, composer)
                hq3.j(setModifier, composer, heroMaterialized)
                val textColumnModifier = tl2.u(1.0f)
                val textPolicy = uz.a(pt4.C0(5.0f), columnAlignment, composer, 6)
                val textKeyHash = composer.T
                val textKey = (textKeyHash xor (textKeyHash ushr 32)).toInt()
                val textLocalMap = composer.l()
                val textMaterialized = rj3.C(composer, textColumnModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, textPolicy)
                hq3.j(setLocalMap, composer, textLocalMap)
                ev0.D(textKey, composer, setCompositeKey, composer)
                hq3.j(setModifier, composer, textMaterialized)
                val welcomePolicy = kq3.a(pt4.C0(7.0f), rowAlignment, composer, 54)
                val welcomeKeyHash = composer.T
                val welcomeKey = (welcomeKeyHash xor (welcomeKeyHash ushr 32)).toInt()
                val welcomeLocalMap = composer.l()
                val welcomeMaterialized = rj3.C(composer, base)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, welcomePolicy)
                hq3.j(setLocalMap, composer, welcomeLocalMap)
                ev0.D(welcomeKey, composer, setCompositeKey, composer)
                hq3.j(setModifier, composer, welcomeMaterialized)
                zo3.a(composer, nn.k(s24.j(base, 5.0f), colors.e, cq3.a))
                qf4.b("\u6b22\u8fce\u6765\u5230 PrismAura", null, colors.e, qp3.i(12), null, null, qp3.h(0.6), null, 0L, 0,
                        false, 0, 0, null, null, composer, 12585990, 0, 130930)
                composer.p(true)
                // The headline, body text and both button labels all switch on
                // hasInstalledSources.
                val headline = if (hasInstalledSources) {
                    "\u542f\u7528\u97f3\u6e90\uff0c\u7ee7\u7eed\u542c\u6b4c"
                } else {
                    "\u5148\u6dfb\u52a0\u97f3\u6e90\uff0c\u5f00\u59cb\u542c\u6b4c"
                }
                val headlineColor = colors.c
                val headlineSize = qp3.i(28)
                val headlineSpacing = qp3.h(-0.6)
                val bold = j01.r
                qf4.b(headline, null, headlineColor, headlineSize, bold, null, headlineSpacing, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 130898)
                qf4.b(
                    if (hasInstalledSources) {
                        "\u5df2\u5b89\u88c5\u7684\u97f3\u6e90\u5747\u5df2\u505c\u7528\uff0c\u53ef\u5728\u8bbe\u7f6e\u4e2d\u91cd\u65b0\u542f\u7528\u3002"
                    } else {
                        "\u97f3\u6e90\u8fde\u63a5\u97f3\u4e50\u670d\u52a1\u3002\u6dfb\u52a0\u540e\uff0c\u5c31\u80fd\u63a2\u7d22\u5b83\u63d0\u4f9b\u7684\u6b4c\u66f2\u548c\u6b4c\u5355\u3002"
                    },
                    null, colors.d, qp3.i(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058,
                )
                zo3.a(composer, s24.f(base, 3.0f))
                val buttonSpacing = pt4.C0(12.0f)
                val buttonRowAlignment = q7.x
                val buttonPolicy = kq3.a(buttonSpacing, buttonRowAlignment, composer, 6)
                val buttonKeyHash = composer.T
                val buttonKey = (buttonKeyHash xor (buttonKeyHash ushr 32)).toInt()
                val buttonLocalMap = composer.l()
                val buttonMaterialized = rj3.C(composer, base)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                hq3.j(setMeasurePolicy, composer, buttonPolicy)
                hq3.j(setLocalMap, composer, buttonLocalMap)
                ev0.D(buttonKey, composer, setCompositeKey, composer)
                hq3.j(setModifier, composer, buttonMaterialized)
                // Moves onPrimaryClick's slot from bits 10-12 down to 4-6 and primaryModifier's
                // from 4-6 up to 7-9, matching their second and third positions in sg3.l. 0xc00
                // marks the constant `true` in the fourth position.
                sg3.l(if (hasInstalledSources) "\u7ba1\u7406\u97f3\u6e90" else "\u6dfb\u52a0\u97f3\u6e90", onPrimaryClick,
                        primaryModifier, true, false, null, null, null, null, 0.0f, false, false, composer,
                        ((dirty shr 6) and 0x70) or 0xc00 or ((dirty shl 3) and 0x380), 0, 8176)
                // onSecondaryClick's slot shifts from bits 13-15 down to 4-6, and
                // secondaryModifier's slot already sits at 0x380.
                sg3.l(if (hasInstalledSources) "\u67e5\u770b\u4f7f\u7528\u6307\u5357" else "\u6211\u8fd8\u6ca1\u6709\u97f3\u6e90",
                        onSecondaryClick, secondaryModifier, false, false, null, null, null, null, 0.0f, false, false,
                        composer, ((dirty shr 9) and 0x70) or (dirty and 0x380), 0, 8184)
                // Closes the button row, and the next call closes the text column.
                composer.p(true)
                composer.p(true)
                DrawSpacer(0, composer)
                // Closes the hero row, whose children are the text column and the DrawSpacer card.
                composer.p(true)
                // Both branches open a group through composer.b0 with different keys. The shared
                // composer.p(false) after them closes whichever group was opened.
                if (!hasInstalledSources && showGuide) {
                    composer.b0(-336591240)
                    qf4.b("\u4e09\u6b65\u5f00\u59cb\u542c\u6b4c", null, colors.c, qp3.i(18), bold, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199686, 0, 131026)
                    val stepsModifier = ju2.S(s24.d(base, 1.0f))
                    val stepsPolicy = kq3.a(pt4.C0(10.0f), buttonRowAlignment, composer, 6)
                    val stepsKeyHash = composer.T
                    val stepsKey = (stepsKeyHash xor (stepsKeyHash ushr 32)).toInt()
                    val stepsLocalMap = composer.l()
                    val stepsMaterialized = rj3.C(composer, stepsModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    hq3.j(setMeasurePolicy, composer, stepsPolicy)
                    hq3.j(setLocalMap, composer, stepsLocalMap)
                    ev0.D(stepsKey, composer, setCompositeKey, composer)
                    hq3.j(setModifier, composer, stepsMaterialized)
                    // Each card gets 3510, which makes DrawHeader's masked check come out false,
                    // as traced there.
                    DrawHeader("01", "\u627e\u5230\u53ef\u4fe1\u7684\u97f3\u6e90",
                            "\u5230\u53ef\u4fe1\u7684 MusicFree \u63d2\u4ef6\u4f5c\u8005\u4e3b\u9875\uff0c\u590d\u5236\u63d2\u4ef6\u6216\u8ba2\u9605\u5730\u5740\u3002",
                            composer, 3510)
                    DrawHeader("02", "\u6dfb\u52a0\u5230\u7535\u89c6",
                            "\u8fdb\u5165\u8bbe\u7f6e \u2192 \u97f3\u6e90\u3002\u957f\u5730\u5740\u53ef\u4ee5\u7528\u624b\u673a\u626b\u7801\u4ee3\u586b\u3002",
                            composer, 3510)
                    DrawHeader("03", "\u5f00\u59cb\u63a2\u7d22\u97f3\u4e50",
                            "\u6253\u5f00\u641c\u7d22\uff0c\u8f93\u5165\u6b4c\u540d\u6216\u6b4c\u624b\uff0c\u9009\u4e2d\u6b4c\u66f2\u6309\u786e\u5b9a\u64ad\u653e\u3002",
                            composer, 3510)
                    composer.p(true)
                    // A thin full-width divider tinted from the border colour at 0.65 and shaped
                    // with cardShape separates the steps row from the explanation block.
                    zo3.a(composer, nn.k(s24.f(s24.d(base, 1.0f), 1.0f), dz.c(0.65f, border), cardShape))
                    val guideModifier = mi1.i0(base, 2.0f, 0.0f, 2)
                    val guidePolicy = uz.a(pt4.C0(3.0f), columnAlignment, composer, 6)
                    val guideKeyHash = composer.T
                    val guideKey = (guideKeyHash xor (guideKeyHash ushr 32)).toInt()
                    val guideLocalMap = composer.l()
                    val guideMaterialized = rj3.C(composer, guideModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    hq3.j(setMeasurePolicy, composer, guidePolicy)
                    hq3.j(setLocalMap, composer, guideLocalMap)
                    ev0.D(guideKey, composer, setCompositeKey, composer)
                    hq3.j(setModifier, composer, guideMaterialized)
                    qf4.b("\u97f3\u6e90\u662f\u4ec0\u4e48\uff1f", null, colors.e, qp3.i(16), j01.s, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199686, 0, 131026)
                    qf4.b("\u97f3\u6e90\u662f\u5e2e PrismAura \u4ece\u97f3\u4e50\u670d\u52a1\u91cc\u627e\u6b4c\u3001\u64ad\u653e\u6b4c\u66f2\u7684\u63d2\u4ef6\u3002\u6dfb\u52a0\u65f6\u8bf7\u7528\u63d2\u4ef6\u4f5c\u8005\u63d0\u4f9b\u7684\u5730\u5740\u3002",
                            null, colors.c, qp3.i(14), null, null, 0L, null, qp3.i(20), 0, false, 0, 0, null, null,
                            composer, 3078, 6, 130034)
                    composer.p(true)
                } else {
                    composer.b0(-391337860)
                }
                composer.p(false)
                // Closes the outer column opened at the top of the drawing branch.
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // Stores every argument plus the original `changed` in a uy2 when composer.t
                // returns a scope.
                scope.d = uy2(hasInstalledSources, primaryModifier, secondaryModifier, onPrimaryClick, onSecondaryClick,
                        showGuide, changed)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream, length: Int): ByteArray? {
            val bytes = ByteArray(length)
            var offset = 0
            while (offset < length) {
                // InputStream.read may return fewer bytes than asked for, so the loop keeps asking
                // for the remaining length - offset until the array is full.
                val read = stream.read(bytes, offset, length - offset)
                // -1 marks end of stream, reached before `length` bytes arrived.
                if (read < 0) {
                    qt.l(lw0.y(length, "Not enough bytes to read: "))
                    return null
                }
                offset += read
            }
            return bytes
        }
    }
}
