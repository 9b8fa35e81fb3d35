package unnamed

import android.media.AudioManager

abstract class AacUiUtil {
    companion object {
        @JvmField
        var audioManager: AudioManager? = null

        @JvmField
        val headerBytes = byteArrayOf(-75, 0, 60, 0, 1, 4)

        @JvmField
        val defaultBrush: BrushSpec

        @JvmField
        val defaultShape: ShapeSpec

        @JvmStatic
        fun LinkCard(
            title: String,
            subtitle: String?,
            description: String?,
            label: String,
            imageUrl: String,
            modifier: UiModifier?,
            highlighted: Boolean,
            onClick: Action0?,
            onLinkClick: Action1?,
            trailing: ComposableContent?,
            composer: GroupComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-652479611)
            // Change flags for the parameters that take part in skipping
            val dirty = changed or
                (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(description)) 256 else 128) or
                (if (composer.changed(label)) 2048 else 1024) or
                (if (composer.changed(imageUrl)) 16384 else 8192) or
                (if (composer.changedBoolean(highlighted)) 1048576 else 524288) or
                (if (composer.changedInstance(onClick)) 8388608 else 4194304) or
                (if (composer.changedInstance(onLinkClick)) 67108864 else 33554432)
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val shape = ShapeFactory.roundedDp(20.0f)
                val isRemote = imageUrl.startsWith("http://", false) || imageUrl.startsWith("https://", false)
                val image = AppTheme.rememberRemoteImage(imageUrl, null, composer, ((dirty shr 12) and 0xe) or 0x30)
                val currentOnClick = StateHelpers.rememberUpdated(onClick, composer)
                UiKit.container(
                    SizeModifiers.fillWidth(modifier, 1.0f),
                    null,
                    ComposeHelpers.composableLambda(
                        1475689051,
                        LinkCardContent(
                            shape,
                            colors,
                            isRemote,
                            image,
                            title,
                            description,
                            label,
                            onLinkClick,
                            trailing,
                            onClick,
                            currentOnClick,
                            subtitle,
                            highlighted,
                        ),
                        composer,
                    ),
                    composer,
                    3072,
                    6,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LinkCardRestart(
                    title,
                    subtitle,
                    description,
                    label,
                    imageUrl,
                    modifier,
                    highlighted,
                    onClick,
                    onLinkClick,
                    trailing,
                    changed,
                )
            }
        }

        @JvmStatic
        fun searchBeyondBounds(focusNode: FocusNode, direction: Int, block: Action1?): Any? {
            if (!focusNode.node.isAttached) {
                Failures.illegalState("visitAncestors called on an unattached node")
            }
            var current: ModNode? = focusNode.node.parent
            var layoutNode: LayoutNodeItem? = NodeTraversal.requireLayoutNode(focusNode)
            var found: ModNode? = null
            // Walk up the ancestors looking for the nearest focus node (kind 0x400)
            outer@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                if (((layoutNode.nodes.head as ModNode).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            found = current
                            var stack: NodeStack? = null
                            while (found != null) {
                                if (found is FocusNode) {
                                    break@outer
                                }
                                if ((found.kindSet and 0x400) != 0 && found is DelegatingModNode) {
                                    var child: ModNode? = (found as DelegatingModNode).delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = child
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<ModNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                found = NodeTraversal.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain: NodeChain? = layoutNode.nodes
                    if (chain != null) {
                        current = chain.tail as TailNode
                        continue
                    }
                }
                current = null
            }
            val target = found as FocusNode?
            if (target == null ||
                !UiKit.areEqual(NodeTraversal.beyondBoundsHandler(target), NodeTraversal.beyondBoundsHandler(focusNode))
            ) {
                val handler = NodeTraversal.beyondBoundsHandler(focusNode)
                if (handler != null) {
                    // Focus directions 1 and 2 swap; the others map to themselves
                    val layoutDirection = when (direction) {
                        5 -> 5
                        6 -> 6
                        3 -> 3
                        4 -> 4
                        1 -> 2
                        2 -> 1
                        else -> {
                            UiSupport.fail("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    return handler.searchBeyond(layoutDirection, block)
                }
            }
            return null
        }

        @JvmStatic
        fun SectionHeader(
            title: String,
            actionLabel: String?,
            onAction: Action0?,
            modifier: UiModifier?,
            large: Boolean,
            composer: GroupComposer,
            changed: Int,
            defaults: Int,
        ) {
            var isLarge = large
            composer.startRestartGroup(1003729728)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(actionLabel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            val largeDefaulted = defaults and 0x10
            if (largeDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isLarge)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (largeDefaulted != 0) {
                    isLarge = false
                }
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val base = BaseModifier.empty
                val padded = if (isLarge) {
                    UiKit.paddingEdges(SizeModifiers.fillWidth(base, 1.0f), 0.0f, 84.0f, 0.0f, 0.0f, 13)
                } else {
                    UiKit.paddingEdges(base, 6.0f, 4.0f, 0.0f, 0.0f, 12)
                }
                val horizontal = if (isLarge) ComposeUiConstants.centerAlignment else ComposeUiConstants.startAlignment
                val policy = ColumnPolicies.measurePolicy(Arrangements.top, horizontal, composer, 0)
                val keyHash = composer.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeItem.constructorFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiConstants.setMeasurePolicy, composer, policy)
                NodeUpdater.update(ComposeUiConstants.setLocalMap, composer, localMap)
                NodeUpdater.update(ComposeUiConstants.setKeyHash, composer, hash)
                NodeUpdater.syncKeyHash(composer)
                NodeUpdater.update(ComposeUiConstants.setModifier, composer, materialized)
                val textColor = colors.content
                val fontSize = TextUnits.sp(if (isLarge) 15 else 12)
                val align = if (isLarge) 3 else 5
                TextLayouts.basicText(
                    title, null, textColor, fontSize, null, null, 0L, TextAlignValue(align), 0L, 0, false, 0, 0,
                    null, null, composer, dirty and 0xe, 0, 130546,
                )
                if (actionLabel != null && onAction != null) {
                    composer.startReplaceGroup(-2049367301)
                    Spacers.spacer(composer, SizeModifiers.height(base, if (isLarge) 18.0f else 10.0f))
                    AppTheme.actionButton(
                        actionLabel, onAction, modifier, isLarge, false, null, null, null, null, 0.0f, false, false,
                        composer, (dirty shr 3) and 0x1ffe, 0, 8176,
                    )
                } else {
                    composer.startReplaceGroup(-2068004904)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionHeaderRestart(title, actionLabel, onAction, modifier, isLarge, changed, defaults)
            }
        }

        @JvmStatic
        fun skipHeaderFlags(reader: BitReader) {
            reader.skipBits(3)
            reader.skipBits(8)
            val hasFirst = reader.readBit()
            val hasSecond = reader.readBit()
            if (hasFirst) {
                reader.skipBits(5)
            }
            if (hasSecond) {
                reader.skipBits(6)
            }
        }

        @JvmStatic
        fun HeroCard(
            item: MediaItem?,
            actions: ActionSet?,
            style: HeroStyle?,
            modifier: UiModifier?,
            isPlaying: Boolean,
            isLoading: Boolean,
            showControls: Boolean,
            onClick: Action0?,
            composer: GroupComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(950020910)
            val dirty = changed or
                (if (composer.changedInstance(item)) 4 else 2) or
                (if (composer.changedInstance(actions)) 32 else 16) or
                (if (composer.changed(style)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024) or
                (if (composer.changedBoolean(isPlaying)) 16384 else 8192) or
                (if (composer.changedBoolean(isLoading)) 131072 else 65536) or
                (if (composer.changedBoolean(showControls)) 1048576 else 524288) or
                (if (composer.changedInstance(onClick)) 8388608 else 4194304)
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val performance = composer.consume(AppTheme.localPerformance) as PerformanceLevel
                val animationsEnabled = composer.consume(AppTheme.localAnimations) as Boolean
                val shape = ShapeFactory.roundedDp(18.0f)
                val palette = AppTheme.rememberPalette(item, composer)
                val invalid = composer.changed(item?.artworkKey()) or composer.changed(palette)
                var cached = composer.rememberedValue()
                if (invalid || cached === ComposerSentinel.empty) {
                    // The first palette entry, if any, tints the card
                    val first = if (item != null) CollectionHelpers.firstOrNull(palette) as Int? else null
                    cached = if (first != null) ColorValue(toColorLong(first)) else null
                    composer.updateRememberedValue(cached)
                }
                val accent = cached as ColorValue?
                val washColor = ColorAnimations.animate(
                    if (accent != null) accent.value else ColorValue.transparent,
                    UiFactories.tween(
                        if (performance != PerformanceLevel.Lite && animationsEnabled) 650 else 0,
                        2,
                        Easings.standard,
                    ),
                    "hero wash",
                    composer,
                )
                UiKit.container(
                    SizeModifiers.heightRange(SizeModifiers.fillWidth(modifier, 1.0f), 172.0f, 0.0f, 2),
                    null,
                    ComposeHelpers.composableLambda(
                        -1969033468,
                        HeroCardContent(
                            style,
                            shape,
                            colors,
                            performance,
                            item,
                            isPlaying,
                            actions,
                            onClick,
                            washColor,
                            showControls,
                            isLoading,
                        ),
                        composer,
                    ),
                    composer,
                    3072,
                    6,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HeroCardRestart(
                    item,
                    actions,
                    style,
                    modifier,
                    isPlaying,
                    isLoading,
                    showControls,
                    onClick,
                    changed,
                )
            }
        }

        @JvmStatic
        fun skipBlockData(reader: BitReader) {
            val mode = reader.readBits(2)
            if (mode == 0) {
                reader.skipBits(6)
                return
            }
            val count = readVarBits(reader, 5, 8, 16) + 1
            if (mode == 1) {
                reader.skipBits(count * 7)
                return
            }
            if (mode == 2) {
                val fine = reader.readBit()
                val step = if (fine) 1 else 5
                val indexBits = if (fine) 7 else 5
                val angleBits = if (fine) 8 else 6
                var index = 0
                while (index < count) {
                    var angle: Int
                    if (reader.readBit()) {
                        reader.skipBits(7)
                        angle = 0
                    } else {
                        if (reader.readBits(2) == 3 && reader.readBits(indexBits) * step != 0) {
                            reader.skipBit()
                        }
                        angle = reader.readBits(angleBits) * step
                        if (angle != 0 && angle != 180) {
                            reader.skipBit()
                        }
                        reader.skipBit()
                    }
                    // A flagged entry with an angle other than 0 or 180 also covers the next one
                    if (angle != 0 && angle != 180 && reader.readBit()) {
                        index++
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun FilterChip(
            label: String,
            count: Int,
            selected: Boolean,
            onClick: Action0,
            modifier: UiModifier?,
            onLongClick: Action0?,
            composer: GroupComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1337785504)
            val dirty = changed or
                (if (composer.changed(label)) 4 else 2) or
                (if (composer.changedInt(count)) 32 else 16) or
                (if (composer.changedBoolean(selected)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024) or
                (if (composer.changed(modifier)) 16384 else 8192) or
                (if (composer.changedInstance(onLongClick)) 131072 else 65536)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val shape = ShapeFactory.roundedPercent(50)
                val background = UiFactories.background(
                    ComposeHelpers.clip(
                        ModifierEffects.outlined(SizeModifiers.height(modifier, 42.0f), shape, 1.0f, null, composer, 384, 4),
                        shape,
                    ),
                    if (selected) ColorValue.withAlpha(0.1f, colors.primary) else ColorValue.transparent,
                    defaultShape,
                )
                val selectedChanged = (dirty and 0x380) == 256
                var semanticsBlock = composer.rememberedValue()
                if (selectedChanged || semanticsBlock === ComposerSentinel.empty) {
                    semanticsBlock = SelectionSemantics(5, selected)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val content = UiKit.paddingAxes(
                    ModifierEffects.clickable(
                        SemanticsModifiers.semantics(background, false, semanticsBlock as Action1),
                        onClick,
                        onLongClick,
                        null,
                        false,
                        composer,
                        ((dirty shr 6) and 0x70) or ((dirty shr 9) and 0x380),
                        12,
                    ),
                    16.0f,
                    0.0f,
                    2,
                )
                val vertical = ComposeUiConstants.centerVertically
                val policy = RowPolicies.measurePolicy(SpacedArrangement(6.0f, UiSupport(5)), vertical, composer, 54)
                val keyHash = composer.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, content)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeItem.constructorFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiConstants.setMeasurePolicy, composer, policy)
                NodeUpdater.update(ComposeUiConstants.setLocalMap, composer, localMap)
                NodeUpdater.update(ComposeUiConstants.setKeyHash, composer, hash)
                NodeUpdater.syncKeyHash(composer)
                NodeUpdater.update(ComposeUiConstants.setModifier, composer, materialized)
                TextLayouts.basicText(
                    label, null, if (selected) colors.primary else colors.content, TextUnits.sp(15),
                    if (selected) FontWeights.semiBold else FontWeights.medium, null, 0L, null, 0L, 0, false, 1, 0,
                    null, null, composer, (dirty and 0xe) or 0xc00, 3072, 122834,
                )
                if (count > 0) {
                    composer.startReplaceGroup(-1572663279)
                    TextLayouts.basicText(
                        count.toString(), null,
                        if (selected) colors.secondary else ColorValue.withAlpha(0.7f, colors.content),
                        TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072,
                        122866,
                    )
                } else {
                    composer.startReplaceGroup(-1527671522)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FilterChipRestart(label, count, selected, onClick, modifier, onLongClick, changed)
            }
        }

        @JvmStatic
        fun pruneList(list: MutableList<Any?>, filter: ElementFilter, start: Int, end: Int) {
            // Drop filtered entries after end, then everything in [start, end)
            for (index in list.size - 1 downTo end + 1) {
                if (filter.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            for (index in end - 1 downTo start) {
                list.removeAt(index)
            }
        }

        @JvmStatic
        fun TitledSection(title: String, content: ComposableContent?, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(2059963999)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                UiKit.container(
                    UiKit.paddingEdges(SizeModifiers.fillWidth(BaseModifier.empty, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7),
                    null,
                    ComposeHelpers.composableLambda(-79759543, IndexedContent(colors, title, content, 1), composer),
                    composer,
                    3078,
                    6,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestart(title, content, changed, 5)
            }
        }

        @JvmStatic
        fun mixHash(value: Int): Int {
            return ((value * -862048943L).toInt().rotateLeft(15) * 461845907L).toInt()
        }
    }
}
