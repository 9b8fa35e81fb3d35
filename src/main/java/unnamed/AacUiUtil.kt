/*
 * Holds shared constants and three independent routines: two UI builders that emit layout nodes
 * through a UiComposer, and a buffer pass that edits metadata units in place. itemCard and
 * sectionHeader each open a restart group and fold per-argument change bits into a dirty mask.
 * They then either rebuild their node tree or skip to the group end, and finally register a
 * restarter that carries their arguments. During a rebuild, every startReusableNode and replace
 * group is closed by a matching endGroup in nesting order, and the rememberedValue calls come in a
 * fixed order on each pass. neutralizeMetadataUnits reads through read-only views and writes only
 * single bytes into the buffer it was given.
 */
package unnamed

import android.media.AudioManager
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

object AacUiUtil {

    /**
     * Process-wide mutable slot that stays null until assigned, so any reader has to handle null.
     */
    @JvmField
    var audioManager: AudioManager? = null

    @JvmField
    val sampleRates: IntArray = intArrayOf(
        96000, 88200, 64000, 48000,
        44100, 32000, 24000, 22050,
        16000, 12000, 11025, 8000, 7350
    )

    @JvmField
    val channelMap: IntArray = intArrayOf(
        0, 1, 2, 3, 4, 5, 6, 8,
        -1, -1, -1, 7, 8, -1, 8, -1
    )

    /**
     * Six-byte prefix that neutralizeMetadataUnits compares against a metadata payload when
     * keepMatching is set; the loop there compares exactly this many bytes.
     */
    @JvmField
    val headerBytes: ByteArray = byteArrayOf(-75, 0, 60, 0, 1, 4)

    @JvmField
    val composableContent: ComposableBlock = ComposableBlock(-912046510, false, ContentLambdas(6))

    @JvmField
    val removedTask: NamedSymbol = NamedSymbol("REMOVED_TASK", 6)

    @JvmField
    val closedEmpty: NamedSymbol = NamedSymbol("CLOSED_EMPTY", 6)

    @JvmField
    val indexedHandler: IndexedHandler = IndexedHandler(15)

    @JvmField
    val indexedFactory: IndexedFactory = IndexedFactory(24)

    /**
     * Shape used both for the card's tinted background and for the badge overlay drawn over the
     * cover.
     */
    @JvmField
    val backgroundShape: IndexedShape = IndexedShape(2)

    @JvmField
    val sharedHolder: SharedHolder = SharedHolder()

    /** Card with a cover box, an optional badge and check mark, a title and a subtitle. */
    @JvmStatic
    fun itemCard(
        title: String,
        coverSource: String,
        subtitle: String,
        modifier: UiModifier,
        checked: Boolean?,
        compact: Boolean,
        secondaryAction: NoArgCallback?,
        active: Boolean?,
        onToggle: ValueCallback?,
        badgeText: String?,
        onClick: NoArgCallback,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        // The key identifies this restart group across passes; endRestartGroup near the end of the
        // method closes it.
        composer.startRestartGroup(-223008802)
        // Each argument owns a three-bit slot in dirty, starting at bit 1. The lower value (2, 16,
        // 128, ...) records an unchanged argument and the next bit (4, 32, 256, ...) a changed
        // one, ORed onto the caller's own bits. Example: an unchanged title and a changed
        // coverSource put 2 | 32 into the first two slots.
        var dirty = changed or (if (composer.changed(title)) 4 else 2) or
            (if (composer.changed(coverSource)) 32 else 16) or
            (if (composer.changed(subtitle)) 256 else 128) or
            (if (composer.changed(modifier)) 2048 else 1024)
        val checkedDefault = defaults and 0x10
        var checkedValue = checked
        // A defaulted argument sets both bits of its slot instead of asking the composer; here
        // 0x6000 covers 8192 and 16384.
        dirty = if (checkedDefault != 0) {
            dirty or 0x6000
        } else {
            dirty or (if (composer.changed(checked)) 16384 else 8192)
        }
        val compactDefault = defaults and 0x20
        var isCompact = compact
        if (compactDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedValue(compact)) 131072 else 65536)
        }
        val secondaryDefault = defaults and 0x40
        var secondary = secondaryAction
        dirty = if (secondaryDefault != 0) {
            dirty or 0x180000
        } else {
            dirty or (if (composer.changedInstance(secondaryAction)) 1048576 else 524288)
        }
        val activeDefault = defaults and 0x80
        var activeValue = active
        dirty = if (activeDefault != 0) {
            dirty or 0xc00000
        } else {
            dirty or (if (composer.changed(active)) 8388608 else 4194304)
        }
        val toggleDefault = defaults and 0x100
        dirty = if (toggleDefault != 0) {
            dirty or 0x6000000
        } else {
            dirty or (if (composer.changedInstance(onToggle)) 67108864 else 33554432)
        }
        val badgeDefault = defaults and 0x200
        dirty = if (badgeDefault != 0) {
            dirty or 0x30000000
        } else {
            dirty or (if (composer.changed(badgeText)) 536870912 else 268435456)
        }
        // onClick's change state goes into a separate mask because the ten slots starting at bit 1
        // already fill dirty up to bit 30.
        val clickDirty = if (composer.changedInstance(onClick)) 4 else 2
        // Masking with 0x12492493 keeps bit 0 and the unchanged bit of every slot. The result
        // equals 306783378 when bit 0 is clear and every argument is unchanged or defaulted, and
        // together with clickDirty of 2 this allows a skip. Example: if all arguments are
        // unchanged, dirty is 0x12492492 and the body is skipped; a changed title sets 4 instead
        // of 2 and breaks the match.
        var badge: String?
        var toggle: ValueCallback?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (clickDirty and 3) != 2)) {
            // The rebuild resolves defaults first by replacing each defaulted argument with its
            // fallback; these resolved values are what the restarter captures at the end.
            badge = null
            if (checkedDefault != 0) {
                checkedValue = null
            }
            if (compactDefault != 0) {
                isCompact = false
            }
            secondary = if (secondaryDefault != 0) null else secondary
            if (activeDefault != 0) {
                activeValue = null
            }
            val empty: UiMarker = ComposerConstants.empty
            // A defaulted onToggle becomes a callback kept in a remembered slot, so later passes
            // reuse the same instance.
            if (toggleDefault != 0) {
                var created = composer.rememberedValue()
                if (created === empty) {
                    created = IndexedCallback(0)
                    composer.updateRememberedValue(created)
                }
                toggle = created as ValueCallback
            } else {
                toggle = onToggle
            }
            if (badgeDefault == 0) {
                badge = badgeText
            }
            val colors = composer.consume(ThemeUi.localColors) as ThemeColors
            val style = composer.consume(ThemeUi.localStyle) as VisualStyle
            // The internal selection flag is created false on the first pass and kept in a
            // remembered slot. It only drives the card while active is null.
            var stateHolder = composer.rememberedValue()
            if (stateHolder === empty) {
                stateHolder = StateFactory.newMutableState(false)
                composer.updateRememberedValue(stateHolder)
            }
            val activeState: ObservableValue = stateHolder as MutableValue
            val trackerHolder = composer.rememberedValue()
            // Reuses the remembered interaction tracker, or gets one from ComposeSupport on the
            // first pass; its hover state feeds the border choice below.
            val tracker = (if (trackerHolder === empty) ComposeSupport.newInteractionTracker(composer) else trackerHolder) as InteractionTracker
            val hovered: ObservableValue = StreamUtil.collectHoveredState(tracker, composer)
            // Example: active = true highlights the card whatever the internal flag says, while
            // active = null follows activeState.
            val highlighted = activeValue ?: (activeState.value as Boolean)
            val isActive = LayoutUtil.areEqual(activeValue, true)
            val lite = VisualStyle.Lite
            val root: ModifierRoot = ModifierRoot.instance
            val frame: UiModifier
            // Active true, or a non-null active with checked true, gets the strong frame: a solid
            // 2.0 accent border in the Lite style, otherwise a 1.8 gradient. Otherwise, a hovered
            // card with non-null active gets a 45% accent outline, a checked card a 1.0 accent
            // outline, and the rest no border. Example: active false with checked true takes the
            // strong frame; active null with checked true gets the 1.0 outline.
            if (!isActive && (activeValue == null || !LayoutUtil.areEqual(checkedValue, true))) {
                if (activeValue != null && hovered.value as Boolean) {
                    frame = BorderUtil.border(
                        root,
                        if (style == lite) 2.0f else 1.8f,
                        ColorValue.withAlpha(0.45f, colors.accent),
                        ShapeUtil.roundedShape
                    )
                } else {
                    frame = if (LayoutUtil.areEqual(checkedValue, true)) {
                        BorderUtil.border(root, 1.0f, colors.accent, ShapeUtil.roundedShape)
                    } else {
                        root
                    }
                }
            } else if (style == lite) {
                frame = BorderUtil.border(root, 2.0f, colors.accent, ShapeUtil.roundedShape)
            } else {
                val accent = colors.accent
                // The gradient runs top to bottom. It starts with the accent mixed with neutral at
                // 0.26 at 96% alpha, passes plain accent at 88% at 0.55, and ends with accent at
                // 65%.
                val firstStop = ColorStop(0.0f, ColorValue(ColorValue.withAlpha(0.96f, lerpColor(accent, ColorValue.neutral, 0.26f))))
                val secondStop = ColorStop(0.55f, ColorValue(ColorValue.withAlpha(0.88f, accent)))
                val thirdStop = ColorStop(1.0f, ColorValue(ColorValue.withAlpha(0.65f, accent)))
                val brush = UiMarker.verticalGradient(arrayOf(firstStop, secondStop, thirdStop), 0L, 14)
                val borderShape = ShapeUtil.roundedShape
                frame = GradientBorder(1.8f, brush, borderShape)
            }
            // The fixed width of 132 is applied to the caller's modifier before the placeholder or
            // hover layer.
            val sized = SizeUtil.width(modifier, 132.0f)
            val placeholder: UiModifier
            // The two branches use distinct replace-group keys, so the placeholder effect's slots
            // stay apart from the hover branch when active switches between null and non-null.
            if (activeValue == null) {
                composer.startReplaceGroup(436956727)
                placeholder = ShapeUtil.placeholderEffect(root, ShapeUtil.roundedShape, 0.0f, null, composer, 54, 6)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(436958004)
                composer.endGroup(false)
                placeholder = HoverUtil.hoverable(root, tracker)
            }
            val combined = sized.then(placeholder)
            // The handler is rebuilt only when onToggle or active is marked changed (bit 26 alone
            // in the toggle slot, bit 23 alone in the active slot), or when nothing is remembered
            // yet. A defaulted onToggle masks to 0x6000000, not 67108864, so it counts as
            // unchanged.
            val toggleChanged = (if ((dirty and 0xe000000) == 67108864) 1 else 0) or
                (if ((dirty and 0x1c00000) == 8388608) 1 else 0)
            var handler = composer.rememberedValue()
            if (toggleChanged != 0 || handler === empty) {
                handler = SelectionToggle(activeValue, toggle, activeState, 21)
                composer.updateRememberedValue(handler)
            }
            // The handler receives the card's events, and the rounded clip, tinted background and
            // frame are layered over that.
            val clipped = ClipUtil.clip(EventUtil.onEvent(combined, handler as ValueCallback), ShapeUtil.roundedShape)
            // The tint is 12% accent when the card is highlighted or checked, and transparent
            // otherwise.
            val background = if (!highlighted && !LayoutUtil.areEqual(checkedValue, true)) {
                ColorValue.clear
            } else {
                ColorValue.withAlpha(0.12f, colors.accent)
            }
            val shape = backgroundShape
            val decorated = BackgroundUtil.background(clipped, background, shape).then(frame)
            // Shifting by 12 moves the checked slot (bits 13-15) to bits 1-3 and the
            // secondaryAction slot (bits 19-21) to bits 7-9. The clickable flags use the latter as
            // the third slot, with onClick's bits moved into the second slot by shl 3.
            val shifted = dirty shr 12
            val content = LayoutUtil.padding(
                ShapeUtil.clickable(
                    decorated, onClick, secondary, null, false, composer,
                    clickDirty shl 3 and 0x70 or (shifted and 0x380), 12
                ),
                6.0f
            )

            // Outer column
            val top: UiMarker = Arrangements.verticalTop
            val startAlign: HorizontalAlignment = UiKeys.alignStart
            val columnPolicy = ColumnPolicies.measurePolicy(top, startAlign, composer, 0)
            val columnHash = composer.compoundKeyHash
            // Folds the compound hash with itself shifted right by 32 and narrows it to Int; this
            // key is later written to the node.
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.currentLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, content)
            // Nodes are emitted in this order: start a reusable node, create it when inserting or
            // reuse the existing one, then set measure policy, locals, key hash and modifier. The
            // box, cover, overlay and text nodes below repeat this pattern, and each is closed by
            // endGroup(true).
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = NodeFactories.layoutNodeFactory
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = UiKeys.setMeasurePolicy
            NodeUpdater.update(setPolicy, composer, columnPolicy)
            val setLocals = UiKeys.setLocalMap
            NodeUpdater.update(setLocals, composer, columnLocals)
            val setKeyHash = UiKeys.setCompositeKeyHash
            NodeUpdater.update(setKeyHash, composer, columnKey)
            NodeUpdater.finishKeyHash(composer)
            val setModifier = UiKeys.setModifier
            NodeUpdater.update(setModifier, composer, columnModifier)

            // Cover box
            val boxModifier = AspectUtil.square(SizeUtil.fillMaxWidth(root, 1.0f))
            // The box is full width and square. The cover inside it fills the box and is clipped
            // with the compact shape or a 10-unit rounded corner.
            val topStart = UiKeys.alignTopStart
            val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
            val boxHash = composer.compoundKeyHash
            val boxKey = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocals = composer.currentLocalMap()
            val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(setPolicy, composer, boxPolicy)
            NodeUpdater.update(setLocals, composer, boxLocals)
            ComposeSupport.applyCompositeKeyHash(boxKey, composer, setKeyHash, composer)
            NodeUpdater.update(setModifier, composer, boxMaterialized)
            val scope = StackScope.instance
            val coverModifier = ClipUtil.clip(
                scope.fillParent(),
                if (isCompact) CornerShapes.compactShape else CornerShapes.rounded(10.0f)
            )
            val coverPolicy = BoxPolicies.measurePolicy(topStart, false)
            val coverHash = composer.compoundKeyHash
            val coverKey = (coverHash xor (coverHash ushr 32)).toInt()
            val coverLocals = composer.currentLocalMap()
            val coverMaterialized = ModifierMaterializer.materialize(composer, coverModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(setPolicy, composer, coverPolicy)
            NodeUpdater.update(setLocals, composer, coverLocals)
            ComposeSupport.applyCompositeKeyHash(coverKey, composer, setKeyHash, composer)
            NodeUpdater.update(setModifier, composer, coverMaterialized)
            var rest: UiModifier
            // Without a badge the cover image is drawn. With a badge, a 9% accent overlay centred
            // on the cover holds a 34-size badge instead of the image.
            if (badge == null) {
                composer.startReplaceGroup(-125956214)
                // Passes the change bits of title and coverSource in their own first two slots,
                // and sets both bits of the third slot, the same pattern defaulted slots use.
                ThemeUi.coverImage(title, coverSource, scope.fillParent(), 280, composer, dirty and 0xe or 0xc00 or (dirty and 0x70))
                composer.endGroup(false)
                rest = root
            } else {
                composer.startReplaceGroup(-125953017)
                val overlay = BackgroundUtil.background(scope.fillParent(), ColorValue.withAlpha(0.09f, colors.accent), shape)
                val overlayPolicy = BoxPolicies.measurePolicy(UiKeys.alignCenter, false)
                val overlayHash = composer.compoundKeyHash
                val overlayKey = (overlayHash xor (overlayHash ushr 32)).toInt()
                val overlayLocals = composer.currentLocalMap()
                val overlayMaterialized = ModifierMaterializer.materialize(composer, overlay)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(setPolicy, composer, overlayPolicy)
                NodeUpdater.update(setLocals, composer, overlayLocals)
                ComposeSupport.applyCompositeKeyHash(overlayKey, composer, setKeyHash, composer)
                NodeUpdater.update(setModifier, composer, overlayMaterialized)
                rest = root
                // Shifting by 27 brings the badge slot (bits 28-30) down to the first slot of
                // Badges.badge.
                Badges.badge(badge, SizeUtil.size(rest, 34.0f), colors.accent, composer, dirty shr 27 and 0xe or 0x30)
                // Closes the overlay node; the next call closes the replace group around it.
                composer.endGroup(true)
                composer.endGroup(false)
            }
            // Closes the cover node, so the check indicator below becomes the box's second child,
            // aligned to its corner.
            composer.endGroup(true)
            if (checkedValue != null) {
                composer.startReplaceGroup(-1412028119)
                // Masking the shifted value with 0xe hands over checked's slot. When checked is
                // null, an empty group with a different key is emitted instead.
                checkIndicator(
                    checkedValue,
                    LayoutUtil.padding(scope.alignIn(UiKeys.alignCorner), 6.0f),
                    22.0f,
                    composer,
                    shifted and 0xe or 0x180,
                    0
                )
            } else {
                composer.startReplaceGroup(-838834104)
            }
            composer.endGroup(false)
            // Closes the square box; the spacer and the text column follow inside the outer
            // column.
            composer.endGroup(true)
            Spacers.spacer(composer, SizeUtil.height(rest, 8.0f))

            // Text column
            val minHeight = minRowHeight(composer)
            // Non-compact cards get at least minRowHeight; compact ones have no minimum.
            val textModifier = SizeUtil.heightIn(SizeUtil.fillMaxWidth(rest, 1.0f), if (isCompact) 0.0f else minHeight, 0.0f, 2)
            val textPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(3.0f, IndexedAlignment(5)), startAlign, composer, 6)
            val textHash = composer.compoundKeyHash
            val textKey = (textHash xor (textHash ushr 32)).toInt()
            val textLocals = composer.currentLocalMap()
            val textMaterialized = ModifierMaterializer.materialize(composer, textModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(setPolicy, composer, textPolicy)
            NodeUpdater.update(setLocals, composer, textLocals)
            ComposeSupport.applyCompositeKeyHash(textKey, composer, setKeyHash, composer)
            NodeUpdater.update(setModifier, composer, textMaterialized)
            val titleColor = colors.textPrimary
            // Compact cards use a 15 sp title with 20 sp line height on one line; regular cards
            // use 14 sp and 18 sp on up to two lines.
            val titleSize = if (isCompact) TextUnits.sp(15) else TextUnits.sp(14)
            val weight = TextWeight.titleWeight
            val lineHeight = TextUnits.sp(if (isCompact) 20 else 18)
            val maxLines = if (isCompact) 1 else 2
            // Only compact titles get the selection-aware modifier, and each case has its own
            // group key.
            if (isCompact) {
                composer.startReplaceGroup(-74697915)
                rest = ShapeUtil.selectionAware(rest, highlighted, composer)
            } else {
                composer.startReplaceGroup(-74696878)
            }
            composer.endGroup(false)
            TextUi.text(
                title, rest, titleColor, titleSize, weight, null, 0L, null, lineHeight, 2, false, maxLines, 0, null, null,
                composer, dirty and 0xe or 0x30000, 48, 119760
            )
            // Shifting by 6 moves the subtitle slot (bits 7-9) to the first slot of this text
            // call.
            TextUi.text(
                subtitle, null, colors.textSecondary, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(16), 2, false, 1,
                0, null, null, composer, dirty shr 6 and 0xe or 0xc00, 3126, 119794
            )
            // Closes the text column, and the next call closes the outer column opened before the
            // cover box.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            // On a skipped pass nothing is emitted, and the caller's raw toggle and badge are kept
            // for the restarter.
            composer.skipToGroupEnd()
            toggle = onToggle
            badge = badgeText
        }
        // A non-null scope means the group can be rerun. The restarter replays this call with the
        // resolved arguments and the original changed and defaults masks.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = ItemCardRestarter(
                title, coverSource, subtitle, modifier, checkedValue, isCompact, secondary, activeValue, toggle, badge,
                onClick, changed, defaults
            )
        }
    }

    /** Row with a title, an optional count with its suffix and an action button when the label is not blank. */
    @JvmStatic
    fun sectionHeader(
        title: String,
        count: Int?,
        actionLabel: String,
        onAction: NoArgCallback,
        focusTarget: FocusTarget?,
        modifier: UiModifier,
        secondaryLabel: String?,
        emphasized: Boolean,
        countSuffix: String,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-164586416)
        // Unlike in itemCard, the first four slots ask the composer only when the caller's mask
        // leaves that slot clear; otherwise the caller's bits are taken as they are.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(count)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(actionLabel)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
        }
        val focusDefault = defaults and 0x10
        var focus = focusTarget
        // focusTarget and modifier are compared whenever they are not defaulted, whatever the
        // caller's bits say.
        dirty = if (focusDefault != 0) {
            dirty or 0x6000
        } else {
            dirty or (if (composer.changed(focusTarget)) 16384 else 8192)
        }
        val modifierDefault = defaults and 0x20
        var mod = modifier
        dirty = if (modifierDefault != 0) {
            dirty or 0x30000
        } else {
            dirty or (if (composer.changed(modifier)) 131072 else 65536)
        }
        val labelDefault = defaults and 0x40
        if (labelDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(secondaryLabel)) 1048576 else 524288)
        }
        val emphasisDefault = defaults and 0x80
        var isEmphasized = emphasized
        if (emphasisDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedValue(emphasized)) 8388608 else 4194304)
        }
        val suffixDefault = defaults and 0x100
        if (suffixDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changed(countSuffix)) 67108864 else 33554432)
        }
        var labelValue: String?
        val suffix: String
        // There are nine slots here. Masked with 0x2492493, the value equals 38347922 when bit 0
        // is clear and every argument is unchanged or defaulted, which allows a skip. Example: a
        // changed count sets 32 instead of 16, so the row is rebuilt.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            labelValue = null
            if (focusDefault != 0) {
                focus = null
            }
            val root: UiModifier = ModifierRoot.instance
            if (modifierDefault != 0) {
                mod = root
            }
            if (labelDefault == 0) {
                labelValue = secondaryLabel
            }
            if (emphasisDefault != 0) {
                isEmphasized = false
            }
            // A defaulted countSuffix falls back to a fixed literal.
            suffix = if (suffixDefault != 0) "\u9996" else countSuffix
            val colors = composer.consume(ThemeUi.localColors) as ThemeColors
            // A full-width, padded row whose children are start-arranged and centred vertically:
            // title, optional count, weighted spacer, then the action button.
            val rowModifier = LayoutUtil.paddingDefaults(SizeUtil.fillMaxWidth(root, 1.0f), 0.0f, 0.0f, 0.0f, 6.0f, 7)
            val centerVertically = UiKeys.alignCenterVertically
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.horizontalStart, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(UiKeys.setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.update(UiKeys.setLocalMap, composer, rowLocals)
            NodeUpdater.update(UiKeys.setCompositeKeyHash, composer, rowKey)
            NodeUpdater.finishKeyHash(composer)
            NodeUpdater.update(UiKeys.setModifier, composer, rowMaterialized)
            TextUi.text(
                title, null, colors.textPrimary, TextUnits.sp(19), TextWeight.headerWeight, null, 0L, null, 0L, 0, false, 1,
                0, null, null, composer, dirty and 0xe or 0x30c00, 3072, 122834
            )
            // The count is shown as "<count> <suffix>". A count of 0 is still shown; only null
            // hides it.
            if (count != null) {
                composer.startReplaceGroup(1515581465)
                Spacers.spacer(composer, SizeUtil.width(root, 8.0f))
                TextUi.text(
                    "$count $suffix", null, colors.textSecondary, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058
                )
            } else {
                composer.startReplaceGroup(1498372342)
            }
            composer.endGroup(false)
            // The weighted spacer takes the leftover width and pushes the action button to the
            // row's end.
            Spacers.spacer(composer, WeightModifier(1.0f, true))
            // A blank label emits an empty group in place of the button.
            if (!TextCheck.isBlank(actionLabel)) {
                composer.startReplaceGroup(1515955480)
                // When a focus target is given, its requester comes before the caller's modifier,
                // followed by padding. The flags move the actionLabel and onAction slots down to
                // the button's first two slots and the emphasized slot to its fourth.
                ThemeUi.actionButton(
                    actionLabel,
                    onAction,
                    LayoutUtil.paddingDefaults(
                        (if (focus != null) FocusUtil.focusRequester(root, focus) else root).then(mod),
                        0.0f, 0.0f, 6.0f, 0.0f, 11
                    ),
                    isEmphasized, false, null, labelValue, null, null, 0.0f, false, false, composer,
                    dirty shr 6 and 0x7e or (dirty shr 12 and 0x1c00) or (dirty shl 3 and 0x1c00000), 0, 8048
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1498372342)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            // A skipped pass keeps the caller's label and suffix, so the restarter replays the
            // call as it was received.
            composer.skipToGroupEnd()
            labelValue = secondaryLabel
            suffix = countSuffix
        }
        val restartScope = composer.endRestartGroup()
        // The restarter captures focus, modifier and emphasis after defaults are resolved,
        // together with the original masks.
        if (restartScope != null) {
            restartScope.updateScope = SectionHeaderRestarter(
                title, count, actionLabel, onAction, focus, mod, labelValue, isEmphasized, suffix, changed, defaults
            )
        }
    }

    /**
     * Overwrites the header byte of every unit of type 5 whose payload type is 4 with 31, except units
     * whose payload starts with [headerBytes] when [keepMatching] is set.
     */
    @JvmStatic
    fun neutralizeMetadataUnits(buffer: ByteBuffer, keepMatching: Boolean) {
        // Splitting works on a read-only view, so the caller's buffer position and limit are left
        // alone. Later edits use absolute puts, which also leave the position unchanged.
        val units = StreamUtil.splitUnits(buffer.asReadOnlyBuffer())
        val size = units.size
        var index = 0
        units@ while (index < size) {
            val item = units[index]
            index++
            val unit = item as ByteUnit
            val type = unit.type
            val data = unit.data
            // Only type 5 units are candidates; all other units pass through untouched.
            if (type != 5) {
                continue
            }
            val isMetadata = type == 5
            // The LEB128 value is read from a separate read-only view, so the unit's own data
            // position still marks where to write. Data that ends before the value is complete
            // throws BufferUnderflowException and the unit is left unchanged, as is any unit whose
            // value is not 4.
            val payload = try {
                ClipUtil.checkArgument(isMetadata)
                val readOnly = data.asReadOnlyBuffer()
                if (StreamUtil.readLeb128(readOnly) != 4) {
                    continue
                }
                readOnly
            } catch (e: BufferUnderflowException) {
                continue
            }
            // With keepMatching, a payload with at least six bytes after the value is compared
            // with headerBytes using absolute reads, and a full match keeps the unit by continuing
            // the outer loop. Shorter payloads are never compared, so they are always overwritten.
            // Example: a payload with five remaining bytes, or one that differs at offset 3,
            // reaches the write.
            if (keepMatching && payload.remaining() >= 6) {
                val position = payload.position()
                var offset = 0
                while (true) {
                    if (offset >= 6) {
                        continue@units
                    }
                    if (payload.get(position + offset) != headerBytes[offset]) {
                        break
                    }
                    offset++
                }
            }
            // Writes at data.position() in the caller's buffer, which relies on the split units'
            // data views sharing the caller's index space. The caller's buffer must be writable.
            buffer.put(data.position(), 31.toByte())
        }
    }
}
