/*
 * Static helpers for the app's screens: building a validated header list, reading an AtomicFile,
 * small modifier wrappers and several composable functions driven by a Composer. Each composable
 * opens a restart group and folds per-argument change flags into a dirty bitmask. It then either
 * runs its body or skips to the group end, and finally attaches a restart block that calls it
 * again with the original changed and defaults flags. Remembered values are read from the composer
 * in slot order and rebuilt when their inputs change or the slot holds ComposerDefaults.EMPTY, so
 * the order of rememberedValue calls in each body must stay the same between compositions.
 * showItemOptions depends on rememberStringState, and showPlaylistRow depends on
 * rememberPlaylistState.
 */
package unnamed

import android.util.AtomicFile
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import tv.prism.MainActivity

/**
 * Holds only companion members; being abstract, the class itself is never instantiated.
 */
abstract class ConfigSaver {
    companion object {
        @JvmField
        val EMPTY_SLOT: HexFormatter = HexFormatter(0)

        @JvmField
        val ANY_KEY: HexFormatter = HexFormatter(17)

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var stackTrace: Array<StackTraceElement>

        /**
         * Expects alternating name, value, name, value entries. An odd count or any null entry is
         * reported through Logger.reportError and returns null instead of throwing. Every entry is
         * trimmed before each pair goes to checkHeaderName and checkHeaderValue, so (" Accept",
         * "json ") becomes ["Accept", "json"].
         */
        @JvmStatic
        fun buildHeaders(vararg inputs: String?): Headers? {
            if (inputs.size % 2 != 0) {
                Logger.reportError("Expected alternating header names and values")
                return null
            }

            // The spread copies the vararg array, so the trimming below never writes into the
            // caller's array.
            val normalized = arrayOf(*inputs)
            for (i in normalized.indices) {
                val name = normalized[i] ?: run {
                    Logger.reportError("Headers cannot be null")
                    return null
                }
                normalized[i] = StringUtils.trim(name).toString()
            }

            // By this point the loop has replaced every slot with a non-null trimmed string, which
            // is what makes this unchecked cast hold.
            @Suppress("UNCHECKED_CAST")
            val trimmed = normalized as Array<String>
            // Step 2 visits only pair starts, and the even-size check guarantees that i + 1 is in
            // range; size 4 visits i = 0 and i = 2.
            for (i in trimmed.indices step 2) {
                val name = trimmed[i]
                val value = trimmed[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return Headers(trimmed)
        }

        /**
         * Returns false for null. Any Throwable from Requester.attempt, errors included, is caught
         * and wrapped in ErrorResult, which also maps to false. Otherwise the attempt's result is
         * returned as a Boolean.
         */
        @JvmStatic
        fun isSuccess(result: Requester?): Boolean {
            if (result == null) {
                return false
            }

            val outcome: Any =
                try {
                    Requester.attempt(result)
                } catch (th: Throwable) {
                    ErrorResult(th)
                }

            return (if (outcome is ErrorResult) false else outcome) as Boolean
        }

        /**
         * Chains a FloatOffset element after the existing modifier elements with then; the input
         * modifier itself is returned unchanged inside the chain.
         */
        @JvmStatic
        fun offset(
            modifier: Modifier,
            x: Float,
            y: Float
        ): Modifier {
            return modifier.then(FloatOffset(x, y))
        }

        /**
         * True whenever config is disabled; when it is enabled, true only if the channel, viewed
         * as a ScreenSize, reports a size other than 1. A channel that is not a ScreenSize makes
         * the cast throw ClassCastException.
         */
        @JvmStatic
        fun shouldShow(
            config: ViewConfig,
            channel: Channel
        ): Boolean {
            return (!config.enabled) || ((channel as ScreenSize).getSize() != 1)
        }

        // Bits of mask select the default 0 for x (bit 0) and y (bit 1).
        @JvmStatic
        fun offsetOrDefault(
            modifier: Modifier,
            x: Float,
            y: Float,
            mask: Int
        ): Modifier {
            // For example, mask 3 zeroes both coordinates and yields offset(0, 0), while mask 2
            // keeps x and zeroes only y.
            return offset(
                modifier,
                if ((mask and 1) != 0) 0.0f else x,
                if ((mask and 2) != 0) 0.0f else y
            )
        }

        /**
         * Renders through ThemeKit.showDialog, passing label, title, onClick, two remembered
         * Requester objects and a BannerContent lambda that captures the row's state. Bit 0x10 of
         * defaults means leadingContent was omitted, so it becomes null; bit 0x20 means
         * isSelecting was omitted, so it becomes false. The fourth argument to showDialog is the
         * second Requester while selecting and the first otherwise.
         */
        @JvmStatic
        fun showPlaylistRow(
            label: String,
            title: String?,
            onClick: Action,
            onDelete: ComposableContent2?,
            leadingContent: ComposableBodyFunction?,
            isSelecting: Boolean,
            onToggleSelect: ComposableContent2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // These are local copies so that defaulted arguments can be replaced, and the resolved
            // values are what reach the restart block.
            var leading = leadingContent
            var selecting = isSelecting
            composer.startRestartGroup(2069125924)
            // Bit flags record which arguments changed since the last composition.
            var dirty: Int
            // Each parameter owns a 3-bit slot starting at bit 1: label uses 4/2, title 32/16,
            // onClick 256/128, and so on. A slot is only compared here when the caller's changed
            // value left both of its flag bits clear.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDelete)) 2048 else 1024)
            }
            val leadingDefault = defaults and 0x10
            // A defaulted leadingContent sets both bits of its slot (0x6000). That includes its
            // unchanged bit, 8192, so omitting the argument never forces the body to run by
            // itself.
            if (leadingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(leadingContent)) 16384 else 8192)
            }
            val selectingDefault = defaults and 0x20
            if (selectingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isSelecting)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onToggleSelect)) 1048576 else 524288)
            }
            // The body runs when bit 0 is set or when any slot lacks its unchanged bit (2, 16,
            // 128, 1024, 8192, 65536, 524288). 0x92493 selects those bits plus bit 0, and 599186
            // is 0x92492, the state where everything is unchanged. If only title changed, bit 5
            // (32) is set instead of 16, the comparison fails and the body runs.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Defaults are applied only on the executing path; when the body is skipped, the
                // restart block still receives the resolved locals.
                if (leadingDefault != 0) {
                    leading = null
                }
                if (selectingDefault != 0) {
                    selecting = false
                }
                val palette = composer.consume(ThemeKit.localPalette) as ColorPalette
                val scrollState = rememberPlaylistState(composer)
                // The slot order here is the playlist state's own slots, then the task scope, then
                // two Requester slots; reordering these reads would make each one pick up another
                // value's slot.
                var scopeValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (scopeValue === empty) {
                    scopeValue = Effects.createScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val taskScope = scopeValue as TaskScope
                val firstCached = composer.rememberedValue()
                val firstRequester = (if (firstCached === empty) RequesterFactory.create(composer) else firstCached) as Requester
                val secondCached = composer.rememberedValue()
                val secondRequester = (if (secondCached === empty) RequesterFactory.create(composer) else secondCached) as Requester
                // scrolled is true once the playlist position passes 0, so position 3 yields true
                // and position 0 yields false.
                val scrolled = scrollState.position.getIntValue() > 0
                val densityKey = Locals.density
                // Both sizes are converted to pixels with the same ScreenDensity local: 40 goes to
                // BannerContent as outerPx and 24 as innerPx.
                val outerPx = (composer.consume(densityKey) as ScreenDensity).toPx(40.0f)
                val innerPx = (composer.consume(densityKey) as ScreenDensity).toPx(24.0f)
                // The flags given to showDialog reuse this call's slots for label, title and
                // onClick (masks 0xe, 0x70 and 0x380), because those three go into the same
                // argument positions; the fixed 0x1b6000 covers the remaining arguments.
                ThemeKit.showDialog(
                    label,
                    title,
                    onClick,
                    if (selecting) secondRequester else firstRequester,
                    560.0f,
                    secondRequester,
                    UiUtils.composableLambda(
                        -503792255,
                        BannerContent(
                            selecting,
                            scrolled,
                            firstRequester,
                            scrollState,
                            taskScope,
                            innerPx,
                            outerPx,
                            leading,
                            onDelete,
                            palette,
                            onToggleSelect
                        ),
                        composer
                    ),
                    composer,
                    (dirty and 0xe) or 0x1b6000 or (dirty and 0x70) or (dirty and 0x380),
                    0
                )
            } else {
                // Skipping keeps the previous output and evaluates none of the body, including the
                // remembered lookups.
                composer.skipToGroupEnd()
            }
            // When the composer returns a scope, the block re-invokes this function with the
            // resolved leading and selecting values plus the original changed and defaults, so
            // defaults are applied again on restart.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ShowPlaylistRowRestart(
                    label,
                    title,
                    onClick,
                    onDelete,
                    leading,
                    selecting,
                    onToggleSelect,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Wraps onClick in a ClickHandler element chained after the given modifier.
         */
        @JvmStatic
        fun clickable(modifier: Modifier, onClick: ValueCallback): Modifier {
            return modifier.then(ClickHandler(onClick))
        }

        /**
         * Remembers a single BackPressHandler that captures all sixteen arguments and registers it
         * through NodeTraversal.register. The first ten parameters use 3-bit slots in dirtyA and
         * dirtyB, from playlists at bits 4-6 up to onFavoriteInputChange at bits 28-30. The last
         * six get their own slots from bit 1 in dirtyC. Unlike showPlaylistRow, every argument is
         * compared unconditionally.
         */
        @JvmStatic
        fun showPlaylistMenu(
            activity: MainActivity?,
            playlists: LibraryState?,
            homeState: PlayerUiState?,
            onViewChange: Callback2?,
            onSelectPlaylist: Callback2?,
            playlistNameInput: String?,
            onPlaylistNameChange: InputState?,
            scope: TaskScope,
            onFavoritePlaylistId: Action,
            onFavoriteInputChange: ValueCallback,
            onDismiss: ValueCallback,
            onClearFeedback: Action,
            createPlaylist: Action,
            addFavorite: ValueCallback,
            addingFavorite: Action,
            deletePlaylist: Action,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-515600369)
            val dirtyA = changed or
                (if (composer.changedInstance(activity)) 4 else 2) or
                (if (composer.changed(playlists)) 32 else 16) or
                (if (composer.changed(homeState)) 256 else 128) or
                (if (composer.changed(onViewChange)) 2048 else 1024) or
                (if (composer.changed(onSelectPlaylist)) 16384 else 8192)
            val dirtyB = dirtyA or
                (if (composer.changed(playlistNameInput)) 131072 else 65536) or
                (if (composer.changed(onPlaylistNameChange)) 1048576 else 524288) or
                (if (composer.changedInstance(scope)) 8388608 else 4194304) or
                (if (composer.changedInstance(onFavoritePlaylistId)) 67108864 else 33554432) or
                (if (composer.changedInstance(onFavoriteInputChange)) 536870912 else 268435456)
            // dirtyC does not include changed, so its slots reflect only these six comparisons.
            val dirtyC = (if (composer.changedInstance(onDismiss)) 4 else 2) or
                (if (composer.changedInstance(onClearFeedback)) 32 else 16) or
                (if (composer.changedInstance(createPlaylist)) 256 else 128) or
                (if (composer.changedInstance(addFavorite)) 2048 else 1024) or
                (if (composer.changedInstance(addingFavorite)) 16384 else 8192) or
                (if (composer.changedInstance(deletePlaylist)) 131072 else 65536)

            // 306783378 is 0x12492492 and 74898 is 0x12492, the patterns where every slot in
            // dirtyB or dirtyC holds its unchanged bit. The body runs if bit 0 of dirtyB is set or
            // if either mask departs from its pattern.
            if (composer.shouldExecute(
                    dirtyB and 1,
                    (dirtyB and 0x12492493) != 306783378 || (0x12493 and dirtyC) != 74898
                )
            ) {
                // Each term tests one slot for the changed value, which is 4 shifted into that
                // slot: (dirtyB and 0x70) == 32 means playlists changed, and (dirtyC and 0xe) == 4
                // means onDismiss changed. activity and scope are checked through changedInstance
                // instead.
                val invalid = ((dirtyB and 0x70000000) == 536870912) or
                    (((dirtyC and 0x70000) == 131072) or
                        (composer.changedInstance(activity) or
                            ((dirtyB and 0x1c00) == 2048) or
                            ((dirtyC and 0xe) == 4) or
                            ((dirtyC and 0x70) == 32) or
                            ((dirtyC and 0x380) == 256) or
                            ((0x380000 and dirtyB) == 1048576) or
                            ((dirtyC and 0x1c00) == 2048) or
                            ((dirtyB and 0x380) == 256) or
                            ((dirtyC and 0xe000) == 16384) or
                            ((dirtyB and 0xe000) == 16384) or
                            ((dirtyB and 0x70000) == 131072)) or
                        ((dirtyB and 0x70) == 32) or
                        ((0xe000000 and dirtyB) == 67108864) or
                        composer.changedInstance(scope))
                // The handler keeps its identity across recompositions unless an argument it
                // captures changed or its slot is still empty, so it never holds stale arguments.
                var backPressHandler = composer.rememberedValue()
                if (invalid || backPressHandler === ComposerDefaults.EMPTY) {
                    val backPressHandler2 =
                        BackPressHandler(
                            activity,
                            onViewChange,
                            onDismiss,
                            onClearFeedback,
                            createPlaylist,
                            onPlaylistNameChange,
                            addFavorite,
                            homeState,
                            addingFavorite,
                            onSelectPlaylist,
                            playlistNameInput,
                            deletePlaylist,
                            playlists,
                            onFavoritePlaylistId,
                            scope,
                            onFavoriteInputChange
                        )
                    composer.updateRememberedValue(backPressHandler2)
                    backPressHandler = backPressHandler2
                }

                // The remembered handler is registered rather than a fresh object, so the
                // registered action only changes when one of its captured arguments changes.
                NodeTraversal.register(
                    false,
                    backPressHandler as Action,
                    composer,
                    0,
                    1
                )
            } else {
                composer.skipToGroupEnd()
            }

            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup == null) {
                return
            }
            // The restart block passes the original changed value; dirtyA, dirtyB and dirtyC are
            // recomputed on every call.
            endRestartGroup.block = ShowPlaylistMenuRestart(
                activity,
                playlists,
                homeState,
                onViewChange,
                onSelectPlaylist,
                playlistNameInput,
                onPlaylistNameChange,
                scope,
                onFavoritePlaylistId,
                onFavoriteInputChange,
                onDismiss,
                onClearFeedback,
                createPlaylist,
                addFavorite,
                addingFavorite,
                deletePlaylist,
                changed
            )
        }

        /**
         * Reads the whole file into memory, and use closes the stream even if readBytes throws.
         * Null is returned only when openRead reports the file missing and neither the base file
         * nor a ".bak" sibling exists, for example before anything has been written. In every
         * other missing-file case the FileNotFoundException reaches the caller.
         */
        @JvmStatic
        fun readFileBytes(file: AtomicFile): ByteArray? {
            try {
                val stream: FileInputStream = file.openRead()
                return stream.use { StreamUtils.readBytes(it) }
            } catch (missing: FileNotFoundException) {
                // A missing file is only an error while a base or backup copy exists.
                val z =
                    file.baseFile.exists() ||
                        File(file.baseFile.path + ".bak").exists()

                if (z) {
                    throw missing
                }

                return null
            }
        }

        /**
         * Passes key and a RenderItemContent lambda, built from index, box and key, to
         * holder.provide; holder must be a StateHolder or the cast throws. 0x493 selects bit 0 and
         * the unchanged bits of the four slots, and 1170 (0x492) means all four arguments are
         * unchanged, which is the only case that skips.
         */
        @JvmStatic
        fun renderItem(
            box: ListScope,
            holder: Any?,
            index: Int,
            key: Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1439843069)
            val dirty = (if (composer.changed(box)) 4 else 2) or changed or
                (if (composer.changed(holder)) 32 else 16) or
                (if (composer.changedInt(index)) 256 else 128) or
                (if (composer.changed(key)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                (holder as StateHolder).provide(
                    key,
                    UiUtils.composableLambda(980966366, RenderItemContent(index, box, key), composer),
                    composer,
                    48
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RenderItemRestart(box, holder, index, key, changed)
            }
        }

        /**
         * Creates one PageState in the first composition and returns the same remembered instance
         * after that; attach(0, composer) runs on every call, recompositions included.
         */
        @JvmStatic
        fun rememberPageState(
            key: String?,
            composer: Composer
        ): PageState {
            var rememberedValue = composer.rememberedValue()

            if (rememberedValue === ComposerDefaults.EMPTY) {
                rememberedValue = PageState()
                composer.updateRememberedValue(rememberedValue)
            }

            val pageState = rememberedValue as PageState
            pageState.attach(0, composer)
            return pageState
        }

        /**
         * Emits a column with 8 spacing that holds one card column per TrackInfo, each showing the
         * track title and a link with break points inserted. Every node is built by hand in the
         * same order: start a reusable node, then create or reuse it, then set the measure policy,
         * locals, key hash and modifier, then emit children and close with end(true).
         */
        @JvmStatic
        fun showTrackList(
            list: List<TrackInfo>,
            compact: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val setModifier = UiConstants.setModifier
            val setKeyHash = UiConstants.setKeyHash
            val setLocals = UiConstants.setLocals
            val setMeasurePolicy = UiConstants.setMeasurePolicy
            val start = UiConstants.start
            composer.startRestartGroup(-1212406625)
            val dirty = changed or (if (composer.changedInstance(list)) 4 else 2)
            // The body is skipped only when the masked value equals 18 (0x12): bit 0 clear, list's
            // unchanged bit 2 set and bit 4 set from changed.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val palette = composer.consume(ThemeKit.localPalette) as ColorPalette
                val base = EmptyModifier.INSTANCE
                val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                val columnPolicy = ColumnLayout.measurePolicy(SpacedArrangement(8.0f, Logger(5)), start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = RuntimeUtils.materializeModifier(composer, fillWidth)
                composer.startReusableNode()
                val inserting = composer.inserting
                // Folds the 64-bit compound key into an Int by XORing its high and low halves;
                // 0x1_0000_0002 becomes 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val factory = LayoutNodes.factory
                // While inserting, this position has no node yet, so one is created from factory;
                // otherwise the existing node is reused and NodeUpdater writes only the properties
                // that changed.
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(setLocals, composer, locals)
                NodeUpdater.set(setKeyHash, composer, hash)
                NodeUpdater.updateKey(composer)
                NodeUpdater.set(setModifier, composer, materialized)
                // A replace group wraps the loop so the number of cards can differ from one
                // composition to the next.
                composer.startReplaceGroup(3344653)
                for (track in list) {
                    // Card styling is full width, clipped to a 12 rounded shape, filled with
                    // foreground at 4% alpha, bordered with a 1-wide outline at 50% alpha, then
                    // padded 14 and 11.
                    val cardModifier = Paddings.padding(
                        Borders.border(
                            Backgrounds.background(
                                UiUtils.clip(SizeModifiers.fillMaxWidth(base, 1.0f), Shapes.rounded(12.0f)),
                                Colors.withAlpha(0.04f, palette.foreground),
                                ShapeDefaults.rectangle
                            ),
                            1.0f,
                            Colors.withAlpha(0.5f, palette.outline),
                            Shapes.rounded(12.0f)
                        ),
                        14.0f,
                        11.0f
                    )
                    // Each card repeats the node sequence of the outer column, but with 5 spacing
                    // and its own key hash, locals and modifier.
                    val itemPolicy = ColumnLayout.measurePolicy(SpacedArrangement(5.0f, Logger(5)), start, composer, 6)
                    val itemKeyHash = composer.compoundKeyHash
                    val itemHash = (itemKeyHash xor (itemKeyHash ushr 32)).toInt()
                    val itemLocals = composer.currentLocals()
                    val itemModifier = RuntimeUtils.materializeModifier(composer, cardModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, itemPolicy)
                    NodeUpdater.set(setLocals, composer, itemLocals)
                    NodeUpdater.set(setKeyHash, composer, itemHash)
                    NodeUpdater.updateKey(composer)
                    NodeUpdater.set(setModifier, composer, itemModifier)
                    TextComposable.text(
                        track.title,
                        null,
                        palette.accent,
                        DecoderFactory.sp(11),
                        null,
                        null,
                        DecoderFactory.em(1.2),
                        null,
                        DecoderFactory.sp(15),
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12585984,
                        6,
                        129906
                    )

                    // For example, "a/b?c=d" gets a zero-width space after the /, ? and =; the
                    // extra 16 of capacity lets several insertions fit without the builder
                    // regrowing.
                    val link = track.link
                    val builder = StringBuilder(link.length + 16)
                    val length = link.length
                    for (index in 0 until length) {
                        val ch = link[index]
                        builder.append(ch)
                        // A zero-width space after separators lets long links wrap.
                        if (ch == '&' || ch == '/' || ch == '=' || ch == '?') {
                            builder.append('\u200b')
                        }
                    }
                    val wrapped = builder.toString()
                    val textColor = Colors.withAlpha(0.86f, palette.foreground)
                    val fontSize = DecoderFactory.sp(12)
                    val lineHeight = DecoderFactory.sp(18)
                    // In compact mode the link may take 4 lines; otherwise it is limited to 2.
                    val lineLimit = if (compact) 4 else 2
                    TextComposable.text(
                        wrapped,
                        null,
                        textColor,
                        fontSize,
                        null,
                        FontWeights.medium,
                        0L,
                        null,
                        lineHeight,
                        2,
                        false,
                        lineLimit,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        54,
                        119730
                    )
                    // Closes this card's node before the next iteration starts its own.
                    composer.end(true)
                }
                // The replace group closes first with end(false) and the outer column node second
                // with end(true), mirroring the order in which they were started.
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ListSectionRestart(list, compact, changed, 1)
            }
        }

        /**
         * Keeps a text state and a loading flag, both recreated whenever key changes, so a new key
         * starts with empty text and loading set to true. A StateSetter on loading is run through
         * Effects.keyedEffect keyed on key. Returns the current text paired with a StateCallback
         * that captures onFocused, loading and text.
         */
        @JvmStatic
        fun rememberStringState(
            key: String?,
            onFocused: ValueCallback?,
            composer: Composer
        ): ValuePair {
            val keyChanged = composer.changed(key)
            var textValue = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY

            if (keyChanged || textValue === empty) {
                textValue = StateFactory.mutableStateOf("")
                composer.updateRememberedValue(textValue)
            }

            val text: ValueHolder = textValue as MutableValue

            val loadingChanged = composer.changed(key)
            var loadingValue = composer.rememberedValue()

            if (loadingChanged || loadingValue === empty) {
                loadingValue = StateFactory.mutableStateOf(true)
                composer.updateRememberedValue(loadingValue)
            }

            val loading = loadingValue as MutableValue

            // The setter is rebuilt only when the loading state object itself is replaced, which
            // happens together with a key change.
            val resetChanged = composer.changed(loading)
            var reset = composer.rememberedValue()

            if (resetChanged || reset === empty) {
                reset = StateSetter(loading, 12)
                composer.updateRememberedValue(reset)
            }

            Effects.keyedEffect(key, reset as ValueCallback, composer)
            val value = text.getValue() as String

            // The callback is rebuilt whenever any object it captures is replaced, so it never
            // writes to a discarded state or calls an outdated onFocused.
            val callbackChanged =
                composer.changed(loading) or composer.changed(text) or composer.changed(onFocused)

            var callback = composer.rememberedValue()

            if (callbackChanged || callback === empty) {
                callback = StateCallback(onFocused, loading, text, 2)
                composer.updateRememberedValue(callback)
            }

            return ValuePair(value, callback as ValueCallback)
        }

        /**
         * Builds a page header for one item with up to three action chips. A details chip appears
         * when a PluginInfo with the same key exists; a favorite toggle appears for every type
         * except "chart"; a refresh chip appears only for "chart" items that have a match. Chips
         * collect in labelCache and are frozen with CollectionFactory.build before
         * Effects.pageHeader.
         */
        @JvmStatic
        fun showItemOptions(
            activity: MainActivity,
            options: FavoriteItem,
            playlistState: Candidates,
            favoritePlaylists: List<PluginInfo>,
            onAddFavorite: Action,
            onRemoveFavorite: Action,
            composer: Composer,
            changed: Int
        ) {
            val type = options.type
            composer.startRestartGroup(1853356200)
            // The slots are activity at bits 1-3, options 4-6, playlistState 7-9,
            // favoritePlaylists 10-12, onAddFavorite 13-15 and onRemoveFavorite 16-18. The last
            // two are always compared, ignoring what changed says.
            var i3 = (if (composer.changedInstance(activity)) 4 else 2) or changed or
                (if (composer.changedInstance(options)) 32 else 16)

            if ((changed and 0x180) == 0) {
                i3 = i3 or (if (composer.changedInstance(playlistState)) 256 else 128)
            }

            val dirty = (if ((changed and 0xc00) == 0) {
                i3 or (if (composer.changedInstance(favoritePlaylists)) 2048 else 1024)
            } else {
                i3
            }) or (if (composer.changedInstance(onAddFavorite)) 16384 else 8192) or
                (if (composer.changedInstance(onRemoveFavorite)) 131072 else 65536)

            // 0x12493 selects bit 0 and each slot's unchanged bit; 74898 (0x12492) means all six
            // arguments are unchanged, which is the only case that skips.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val idChanged = composer.changed(options.getId())
                var savingValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY

                // The saving flag is reset to false whenever the item id changes, so a saving
                // state does not carry over to a different item.
                if (idChanged || savingValue === empty) {
                    savingValue = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(savingValue)
                }

                val saving: ValueHolder = savingValue as MutableValue
                val id = options.getId()
                val loaderChanged = composer.changedInstance(activity) or composer.changedInstance(options)
                var loader = composer.rememberedValue()

                if (loaderChanged || loader === empty) {
                    loader = FavoriteLoader(activity, 12, options)
                    composer.updateRememberedValue(loader)
                }

                // Keying the text state on the item id resets the text and loading flag when the
                // item changes.
                val stringState = rememberStringState(id, loader as ValueCallback, composer)
                val currentName = stringState.first as String
                val toggleFavorite = stringState.second as ValueCallback

                // Favorite status compares ids, and each entry of favorites is cast to
                // FavoriteItem.
                val isFavorited =
                    playlistState.favorites.any {
                        (it as FavoriteItem).key() == options.key()
                    }

                // Matching uses key rather than id, and the first match wins if several share a
                // key.
                val matchingPlaylist =
                    favoritePlaylists.firstOrNull {
                        it.key == options.key
                    }

                val headerTitle = options.getTitle()
                val headerSubtitle = if (type == "chart") "\u699c\u5355" else options.getSubtitle()

                // Each optional chip has its own replace group with a per-branch key, and every
                // path calls end(false), so the group structure stays balanced whichever chips
                // appear.
                composer.startReplaceGroup(-1336095638)
                val labelCache = CollectionFactory.createList()
                // Types other than artist, album and chart fall through to the else label and the
                // list icon.
                val pageLabel = when (type) {
                    "artist" -> "\u6b4c\u624b\u8be6\u60c5"
                    "album" -> "\u4e13\u8f91\u8be6\u60c5"
                    "chart" -> "\u699c\u5355\u8be6\u60c5"
                    else -> "\u6b4c\u5355\u8be6\u60c5"
                }
                val pageIcon = when (type) {
                    "artist" -> "artist"
                    "album" -> "album"
                    else -> "list"
                }

                if (matchingPlaylist != null) {
                    composer.startReplaceGroup(1287136922)
                    // (dirty and 0xe000) == 16384 means onAddFavorite changed, and (dirty and
                    // 0x70000) == 131072 means onRemoveFavorite changed.
                    val openChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or
                        composer.changedInstance(options) or composer.changedInstance(activity) or
                        composer.changedInstance(matchingPlaylist)
                    var openDetails = composer.rememberedValue()

                    if (openChanged || openDetails === empty) {
                        openDetails =
                            DetailsActivityUtil(
                                onAddFavorite,
                                onRemoveFavorite,
                                options,
                                activity,
                                matchingPlaylist
                            )

                        composer.updateRememberedValue(openDetails)
                    }

                    labelCache.add(ChipItem(pageLabel, pageIcon, false, null, false, null, openDetails as Action, 492))
                } else {
                    composer.startReplaceGroup(1239914437)
                }
                composer.end(false)

                if (type != "chart") {
                    composer.startReplaceGroup(1287150632)
                    // The label for the saving state takes precedence over favorite status while
                    // saving is true.
                    val favoriteLabel = if (saving.getValue() as Boolean) {
                        "\u6b63\u5728\u4fdd\u5b58\u2026"
                    } else {
                        if (isFavorited) {
                            "\u53d6\u6d88\u6536\u85cf"
                        } else {
                            "\u6536\u85cf"
                        }
                    }
                    val favoriteIcon = if (isFavorited) {
                        "heartFilled"
                    } else {
                        "heart"
                    }
                    val toggleChanged = composer.changed(saving) or composer.changed(toggleFavorite) or
                        composer.changedInstance(activity) or composer.changedInstance(options)
                    var toggleAction = composer.rememberedValue()

                    if (toggleChanged || toggleAction === empty) {
                        // The toggle captures saving as well as toggleFavorite, and is rebuilt
                        // whenever either of those objects is replaced.
                        toggleAction = ItemAction(toggleFavorite, activity, options, saving, 1)
                        composer.updateRememberedValue(toggleAction)
                    }

                    labelCache.add(
                        ChipItem(favoriteLabel, favoriteIcon, isFavorited, null, false, null, toggleAction as Action, 376)
                    )
                } else {
                    composer.startReplaceGroup(1239914437)
                }
                composer.end(false)

                // Refresh needs both the chart type and a matching entry, so a chart item without
                // a match gets no refresh chip.
                if (type == "chart" && matchingPlaylist != null) {
                    composer.startReplaceGroup(1287170341)
                    val refreshChanged = ((dirty and 0x70000) == 131072) or composer.changedInstance(activity) or
                        composer.changedInstance(matchingPlaylist) or composer.changedInstance(options)

                    var refreshAction = composer.rememberedValue()

                    if (refreshChanged || refreshAction === empty) {
                        refreshAction = ItemAction(onRemoveFavorite, activity, matchingPlaylist, options, 2)
                        composer.updateRememberedValue(refreshAction)
                    }

                    labelCache.add(
                        ChipItem(
                            "\u5237\u65b0\u66f2\u76ee",
                            "refresh",
                            false,
                            null,
                            false,
                            null,
                            refreshAction as Action,
                            508
                        )
                    )
                } else {
                    composer.startReplaceGroup(1239914437)
                }
                composer.end(false)

                val actions = CollectionFactory.build(labelCache)
                // This closes the outer replace group that holds the three chip groups, after the
                // list has been built.
                composer.end(false)
                // (dirty shr 3) and 0xe000 moves onRemoveFavorite's slot from bits 16-18 to bits
                // 13-15, its fifth-argument position in pageHeader; a changed flag of 131072
                // becomes 16384.
                Effects.pageHeader(
                    headerTitle,
                    headerSubtitle,
                    null,
                    actions,
                    onRemoveFavorite,
                    currentName,
                    null,
                    null,
                    composer,
                    (dirty shr 3) and 0xe000,
                    196
                )
            } else {
                composer.skipToGroupEnd()
            }

            val endRestartGroup = composer.endRestartGroup()

            if (endRestartGroup == null) {
                return
            }

            // The restart block repeats the original arguments and changed; dirty is recomputed
            // when it runs.
            endRestartGroup.block = DetailsRestart(
                activity,
                options,
                playlistState,
                favoritePlaylists,
                onAddFavorite,
                onRemoveFavorite,
                changed,
                1
            )
        }

        /**
         * Remembers a StateInitializer(16) and passes it, with NavigationState.saver and an empty
         * inputs array, to StateFactory.rememberSaveable. The returned NavigationState is then
         * stored through the saver and restored from it.
         */
        @JvmStatic
        fun rememberPlaylistState(composer: Composer): NavigationState {
            val inputs: Array<Any?> =
                arrayOfNulls<Any>(0)

            val invalid =
                composer.changedInt(0)

            var rememberedValue =
                composer.rememberedValue()

            if (invalid || rememberedValue === ComposerDefaults.EMPTY) {
                rememberedValue =
                    StateInitializer(16)

                composer.updateRememberedValue(rememberedValue)
            }

            return StateFactory.rememberSaveable(
                inputs,
                NavigationState.saver,
                rememberedValue as Action,
                composer,
                0
            ) as NavigationState
        }
    }
}
