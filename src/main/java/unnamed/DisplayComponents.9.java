/*
 * Builds a settings bottom sheet for the current track with three pages: a main list (quality
 * stepper, track actions, lyric, play mode, radio), a lyric page (font size, toggles, source, time
 * offset) and a lyric-source page listing providers with their load state. SettingsContent first
 * folds every argument into per-parameter change flags and skips all work when nothing changed.
 * Otherwise it reads ambient values, restores remembered state and effects, derives the three item
 * lists and picks the visible one from the remembered page index. Step and key handlers are
 * rebuilt only when an input they capture changed, and a restarter can re-run the function with
 * the same arguments.
 */
package unnamed;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Only static members are declared, so the abstract class acts as a holder for shared data and the
 * one composable entry point.
 */
public abstract class DisplayComponents {
    /**
     * Four font-size labels in step order. The lyric page looks up the current size label here, so
     * its position decides whether the shrink and grow buttons are enabled, and a label not in the
     * list is treated as the first entry.
     */
    public static final List sizeLabels = PlayerUtils2.asListOrEmpty(new String[]{"小", "标准", "大", "特大"});
    public static final List LyricSizeOptions;
    public static final PolicyFlag ContentTextStyle;
    public static final PolicyFlag HighlightTextStyle;

    /**
     * Go by how each parameter is used rather than its name. For example, viewportHeight marks a
     * quality switch in progress, viewportWidth is the play mode, providerCount is the lyric load
     * state, showTitle maps source keys to their load states and contentCount is the lyric offset
     * in milliseconds. Must be called during composition with composer, and changed carries the
     * caller's flags for the first parameter word.
     */
    public static final void SettingsContent(Song track, String focusedLine, String currentTime, String currentQuality,
            String currentProgress, String selectedQuality, MusicSource musicSource, List qualityOptions,
            List sourceType, boolean playlistVisible, String viewportHeight, String sourceLabel,
            EntryRecord viewportWidth, boolean thinHeight, boolean useDarkIcons, boolean text, boolean darkTheme,
            boolean wide, ValueCallback onSelect, String dynamicColors, boolean name, long contentCount, boolean y,
            String titleText, String artistText, String highlightLine, boolean durationMs, boolean showTranslations,
            boolean showConflationId, LyricState providerCount, Map showTitle, Action onBack, ValueCallback onClose,
            ValueCallback currentPos, ValueCallback onRefresh, Action onSourceChange, Action onShowSheet,
            Action isThinHeight, Action onPlayPause, Action isPlaying, ValueCallback banState,
            ValueCallback isOverflowVisible, ValueCallback onPlayFromQueue, Action secondaryAction,
            ValueCallback keyCallback, Action radioAction, String dismiss, Composer composer, int changed) {
        // Iterable view of sourceType, used when qualityOptions is empty so the quality candidates
        // fall back to sourceType itself.
        Iterable sourceTypes = sourceType;
        // Opens the restart group closed by endRestartGroup at the end; both the running path and
        // the skipping path must reach that call.
        composer.startRestartGroup(1104973142);
        // change flags, three bits per parameter
        int dirty = changed | (composer.changedInstance(track) ? 4 : 2);
        dirty |= composer.changed(focusedLine) ? 32 : 16;
        dirty |= composer.changed(currentTime) ? 256 : 128;
        dirty |= composer.changed(currentQuality) ? 2048 : 1024;
        dirty |= composer.changed(currentProgress) ? 16384 : 8192;
        dirty |= composer.changed(selectedQuality) ? 131072 : 65536;
        dirty |= composer.changed(musicSource == null ? -1 : musicSource.ordinal()) ? 1048576 : 524288;
        dirty |= composer.changedInstance(qualityOptions) ? 8388608 : 4194304;
        dirty |= composer.changedInstance(sourceType) ? 67108864 : 33554432;
        dirty |= composer.changed(playlistVisible) ? 536870912 : 268435456;
        // The second word covers the next ten parameters, viewportHeight through dynamicColors, in
        // the same layout starting again at the lowest slot.
        int dirty1 = (composer.changed(viewportHeight) ? 4 : 2) | (composer.changed(sourceLabel) ? 32 : 16)
                | (composer.changed(viewportWidth.ordinal()) ? 256 : 128) | (composer.changed(thinHeight) ? 2048 : 1024)
                | (composer.changed(useDarkIcons) ? 16384 : 8192) | (composer.changed(text) ? 131072 : 65536)
                | (composer.changed(darkTheme) ? 1048576 : 524288) | (composer.changed(wide) ? 8388608 : 4194304)
                | (composer.changedInstance(onSelect) ? 67108864 : 33554432)
                | (composer.changed(dynamicColors) ? 536870912 : 268435456);
        int dirty2 = (composer.changed(name) ? 4 : 2) | (composer.changed(contentCount) ? 32 : 16)
                | (composer.changed(y) ? 256 : 128) | (composer.changed(titleText) ? 2048 : 1024)
                | (composer.changed(artistText) ? 16384 : 8192) | (composer.changed(highlightLine) ? 131072 : 65536)
                | (composer.changed(durationMs) ? 1048576 : 524288) | (composer.changed(showTranslations) ? 8388608 : 4194304)
                | (composer.changed(showConflationId) ? 67108864 : 33554432)
                | (composer.changed(providerCount) ? 536870912 : 268435456);
        // 0xc00 fills the slot of currentPos with a constant instead of a comparison, so a new
        // currentPos alone never counts as a change. It only reaches the close effect and the
        // restarter.
        int dirty3 = 0xc00 | (composer.changedInstance(showTitle) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)
                | (composer.changedInstance(onClose) ? 256 : 128) | (composer.changedInstance(onRefresh) ? 16384 : 8192)
                | (composer.changedInstance(onSourceChange) ? 131072 : 65536)
                | (composer.changedInstance(onShowSheet) ? 1048576 : 524288)
                | (composer.changedInstance(isThinHeight) ? 8388608 : 4194304)
                | (composer.changedInstance(onPlayPause) ? 67108864 : 33554432)
                | (composer.changedInstance(isPlaying) ? 536870912 : 268435456);
        // The last word holds only seven parameters, so its skip test below uses the shorter mask
        // 0x92493.
        int dirty4 = (composer.changedInstance(banState) ? 4 : 2) | (composer.changedInstance(isOverflowVisible) ? 32 : 16)
                | (composer.changedInstance(onPlayFromQueue) ? 256 : 128)
                | (composer.changedInstance(secondaryAction) ? 2048 : 1024)
                | (composer.changedInstance(keyCallback) ? 16384 : 8192)
                | (composer.changedInstance(radioAction) ? 131072 : 65536) | (composer.changed(dismiss) ? 1048576 : 524288);
        // The masks pick the 'same' bit of every slot plus bit 0. Each comparison is true when
        // some slot in that word is not exactly 'same', meaning an argument changed or its state
        // is unknown. When the S call returns false, the body is skipped and the previous output
        // is kept.
        if (composer.S(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378
                || (dirty3 & 0x12492493) != 306783378 || (dirty4 & 0x92493) != 599186)) {
            // Ambient inputs read on every run: the palette, the animation switch, the performance
            // scheme, the toggle state and the input mode source.
            PrismColors colors = (PrismColors) composer.consume(AuraUi.getPaletteLocal());
            boolean animationsEnabled = (Boolean) composer.consume(AuraUi.getAnimationsEnabledLocal());
            ColorScheme performance = (ColorScheme) composer.consume(AuraUi.performanceLocal);
            ToggleState toggleState = (ToggleState) composer.consume(ToggleLocals.getLocal());
            InputModeSource inputModeSource = (InputModeSource) composer.consume(PlatformLocals.getInputModeLocal());
            boolean focusMode;
            // focusMode needs both the toggle to be on and input mode 1. It keys the toggle sync
            // effect and is passed to the body.
            if (toggleState.isOn() && ((InputModeSourceImpl) inputModeSource).getMode() == 1) {
                focusMode = true;
            } else {
                focusMode = false;
            }
            // Every rememberedValue call reads the next remembered slot in order, so these
            // remember blocks must stay unconditional and in this order. The empty marker means a
            // slot has never been written. toggleOffState starts as the negation of the toggle,
            // and because it is stored once, it does not follow later toggle changes by itself.
            Object rememberedToggle = composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.EMPTY;
            if (rememberedToggle == empty) {
                rememberedToggle = AnimateKt.mutableStateOf(!toggleState.isOn());
                composer.updateRememberedValue(rememberedToggle);
            }
            MutableState toggleOffState = (MutableState) rememberedToggle;
            boolean animateSheet;
            // The sheet animates only when animations are enabled and the performance scheme is
            // not Lite. This also picks the starting progress below.
            if (animationsEnabled && performance != ColorScheme.Lite) {
                animateSheet = true;
            } else {
                animateSheet = false;
            }
            // The page starts at 1, which selects the main list further down. Page 2 selects the
            // lyric page, and any other value selects the source page.
            Object rememberedPage = composer.rememberedValue();
            if (rememberedPage == empty) {
                rememberedPage = DelayHelper.intStateOf(1);
                composer.updateRememberedValue(rememberedPage);
            }
            IntState page = (IntState) rememberedPage;
            // Row height in pixels: 32 dp converted with the current density, passed to the body.
            float itemHeightPx = ((Density) composer.consume(PlatformLocals.LocalDensity)).toPx(Dimens.dp(32));
            // Three remembered indices all start at 0. selectedIndex is the focused row of the
            // visible page, while secondaryIndex and tertiaryIndex are only passed on to the
            // handlers and the body.
            Object rememberedSelected = composer.rememberedValue();
            if (rememberedSelected == empty) {
                rememberedSelected = DelayHelper.intStateOf(0);
                composer.updateRememberedValue(rememberedSelected);
            }
            IntState selectedIndex = (IntState) rememberedSelected;
            Object rememberedSecondary = composer.rememberedValue();
            if (rememberedSecondary == empty) {
                rememberedSecondary = DelayHelper.intStateOf(0);
                composer.updateRememberedValue(rememberedSecondary);
            }
            IntState secondaryIndex = (IntState) rememberedSecondary;
            Object rememberedTertiary = composer.rememberedValue();
            if (rememberedTertiary == empty) {
                rememberedTertiary = DelayHelper.intStateOf(0);
                composer.updateRememberedValue(rememberedTertiary);
            }
            IntState tertiaryIndex = (IntState) rememberedTertiary;
            Object rememberedScope = composer.rememberedValue();
            // The scope is created only when the slot is empty. It goes to the toggle effect and
            // to the body.
            EffectScope scope = (EffectScope) (rememberedScope == empty ? ComposerSupport.createScope(composer) : rememberedScope);
            Boolean focusModeKey = focusMode;
            // The toggle effect object is rebuilt whenever focusMode changed and is launched with
            // focusMode as its key.
            boolean focusModeChanged = composer.changed(focusMode);
            Object toggleEffect = composer.rememberedValue();
            if (focusModeChanged || toggleEffect == empty) {
                toggleEffect = new ToggleSyncEffect(focusMode, scope, null, 1);
                composer.updateRememberedValue(toggleEffect);
            }
            Effects.launchedEffect((SuspendBlock) toggleEffect, composer, focusModeKey);
            Object rememberedProgress = composer.rememberedValue();
            if (rememberedProgress == empty) {
                // Progress starts at 0 when the sheet animates in, and at 1 when it should appear
                // already open.
                rememberedProgress = UiFactories.animatable(animateSheet ? 0.0F : 1.0F);
                composer.updateRememberedValue(rememberedProgress);
            }
            FloatAnimatable sheetProgress = (FloatAnimatable) rememberedProgress;
            // The fade effect object is rebuilt when animateSheet or the progress holder changes,
            // but it is launched with the constant UnitKey key.
            boolean fadeChanged = composer.changed(animateSheet) | composer.changedInstance(sheetProgress);
            Object fadeEffect = composer.rememberedValue();
            if (fadeChanged || fadeEffect == empty) {
                fadeEffect = new FadeInEffect(animateSheet, sheetProgress, null, 3);
                composer.updateRememberedValue(fadeEffect);
            }
            Effects.launchedEffect((SuspendBlock) fadeEffect, composer, UnitKey.INSTANCE);
            Object rememberedClose = composer.rememberedValue();
            if (rememberedClose == empty) {
                // closeRequested and pendingCallback start as false and null. They are shared by
                // the close effect, the step, key, back and reset handlers, and the body.
                rememberedClose = AnimateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedClose);
            }
            MutableState closeRequested = (MutableState) rememberedClose;
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == empty) {
                rememberedCallback = AnimateKt.mutableStateOf(null);
                composer.updateRememberedValue(rememberedCallback);
            }
            MutableState pendingCallback = (MutableState) rememberedCallback;
            Boolean closeRequestedValue = (Boolean) closeRequested.getValue();
            // The close effect captures currentPos, closeRequested and pendingCallback. It is
            // keyed on the closeRequested value read just above, so flipping that flag launches it
            // with a new key.
            boolean closeChanged = composer.changed(animateSheet) | composer.changedInstance(sheetProgress);
            Object closeEffect = composer.rememberedValue();
            if (closeChanged || closeEffect == empty) {
                closeEffect = new SheetVisibilityEffect(animateSheet, sheetProgress, currentPos, closeRequested,
                        pendingCallback, null);
                composer.updateRememberedValue(closeEffect);
            }
            Effects.launchedEffect((SuspendBlock) closeEffect, composer, closeRequestedValue);
            // Quality candidates are qualityOptions when it has entries, otherwise sourceType
            // itself.
            Iterable qualitySource = qualityOptions.isEmpty() ? sourceTypes : qualityOptions;
            List qualities;
            // With playlistVisible false, the list is always empty. Otherwise a candidate is kept
            // when sourceType is empty or contains it. Example: qualityOptions [a, b, c] with
            // sourceType [b] keeps only b, and empty qualityOptions with sourceType [a, b] keeps
            // both.
            if (playlistVisible) {
                ArrayList filtered = new ArrayList<>();
                qualities = filtered;
                for (Object option : qualitySource) {
                    String quality = (String) option;
                    if (sourceType.isEmpty() || sourceType.contains(quality)) {
                        filtered.add(option);
                    }
                }
            } else {
                qualities = EmptyItems.INSTANCE;
            }
            String currentQualityKey;
            // A blank selectedQuality falls back to the first quality, or to an empty string when
            // there are none.
            if (Strings.isBlank(selectedQuality)) {
                currentQualityKey = (String) CollectionUtils.firstOrNull(qualities);
                if (currentQualityKey == null) {
                    currentQualityKey = "";
                }
            } else {
                currentQualityKey = selectedQuality;
            }
            // Linear search for currentQualityKey. qualityIndex ends at its position, or at -1
            // when the key is absent, which includes an empty list.
            Iterator qualityIterator = qualities.iterator();
            int qualityIndex = 0;
            while (true) {
                if (!qualityIterator.hasNext()) {
                    qualityIndex = -1;
                    break;
                }
                if (Equality.areEqual((String) qualityIterator.next(), currentQualityKey)) {
                    break;
                }
                qualityIndex++;
            }
            int hasNextQuality;
            // Stepping up is allowed when the key sits before the last entry, and an absent key
            // opens both directions as long as the list is not empty. Example: [a, b, c] with key
            // c gives index 2, so up is off and down is on; key x gives -1, so both are on.
            if (qualityIndex < 0 ? !qualities.isEmpty() : qualityIndex < PlayerUtils2.getLastIndex(qualities)) {
                hasNextQuality = 1;
            } else {
                hasNextQuality = 0;
            }
            int hasPrevQuality;
            if (qualityIndex < 0 ? !qualities.isEmpty() : qualityIndex > 0) {
                hasPrevQuality = 1;
            } else {
                hasPrevQuality = 0;
            }
            // A non-blank viewportHeight means a quality switch is in progress. It then supplies
            // the hint, shows the switching value and disables both step directions.
            boolean notSwitching = Strings.isBlank(viewportHeight);
            String qualityHint;
            // Hint order when not switching: playlistVisible false gives the local-file text, an
            // empty list gives the no-quality text, one entry gives the single-level text, and two
            // or more give an empty hint.
            if (!notSwitching) {
                qualityHint = StreamQualityUtils.getQualityLabel(viewportHeight);
            } else if (!playlistVisible) {
                qualityHint = "本地文件";
            } else if (qualities.isEmpty()) {
                qualityHint = "本音源未提供音质";
            } else {
                qualityHint = qualities.size() < 2 ? "仅此一档" : "";
            }
            // Shows the switching text while switching, a dash for a blank key, and otherwise the
            // label for the key.
            String qualityValue = !notSwitching ? "切换中…"
                    : Strings.isBlank(currentQualityKey) ? "—" : StreamQualityUtils.getQualityLabel(currentQualityKey);
            ItemList mainItems = PlayerUtils2.newListBuilder();
            // qualityLocked is true only when no switch is in progress and neither direction is
            // open, as with a single quality or an empty list.
            boolean qualityLocked = notSwitching && hasNextQuality == 0 && hasPrevQuality == 0;
            boolean canRaiseQuality = hasNextQuality != 0 && notSwitching;
            boolean canLowerQuality = hasPrevQuality != 0 && notSwitching;
            ItemKind stepKind = ItemKind.Step;
            mainItems.add(new SettingsItem("quality", "音源档位", qualityValue, qualityLocked, stepKind, false, "fader",
                    canRaiseQuality, canLowerQuality, qualityHint, 0, 32));
            ItemKind openKind = ItemKind.Open;
            // Optional main rows: songActions needs both a track and onSourceChange, artist and
            // album follow the text and darkTheme flags, sources needs onPlayPause and mv needs
            // isPlaying to be non-null. The lyric, mode and radio rows are always added.
            if (track != null && onSourceChange != null) {
                mainItems.add(new SettingsItem("songActions", "添加到歌单 / 更多", "", false, openKind, false,
                        "plus", false, false, null, 1, 928));
            }
            if (text) {
                mainItems.add(new SettingsItem("artist", "查看歌手", "", false, openKind, false, "artist", false, false,
                        null, 1, 928));
            }
            if (darkTheme) {
                mainItems.add(new SettingsItem("album", "查看专辑", "", false, openKind, false, "album", false, false, null,
                        1, 928));
            }
            if (onPlayPause != null) {
                mainItems.add(new SettingsItem("sources", "其他音源", "", false, openKind, false, "layers", false, false,
                        null, 1, 928));
            }
            if (isPlaying != null) {
                mainItems.add(new SettingsItem("mv", "观看 MV", "", false, openKind, false, "mv", false, false, null, 1, 928));
            }
            // The lyric row shows dynamicColors, the same value the font row looks up in
            // sizeLabels.
            mainItems.add(new SettingsItem("lyric", "歌词", dynamicColors, false, openKind, false, "lyric", false, false, null, 2, 928));
            String modeLabel = viewportWidth.label;
            int ordinal = viewportWidth.ordinal();
            String modeIcon;
            // Maps the play mode by ordinal to an icon key: 0 list, 1 repeat, 2 repeatOne, 3
            // shuffle. Any other ordinal throws UnknownStateException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new UnknownStateException();
                        }
                        modeIcon = "shuffle";
                    } else {
                        modeIcon = "repeatOne";
                    }
                } else {
                    modeIcon = "repeat";
                }
            } else {
                modeIcon = "list";
            }
            mainItems.add(new SettingsItem("mode", "播放模式", modeLabel, false, stepKind, false, modeIcon, false, false, null, 2, 928));
            // The radio row shows a status value only while useDarkIcons is set. It passes
            // useDarkIcons in the position where the quality row passes qualityLocked, and takes
            // its toggle state from thinHeight.
            String radioValue = useDarkIcons ? "准备中" : "";
            ItemKind toggleKind = ItemKind.Toggle;
            mainItems.add(new SettingsItem("radio", "极光电台", radioValue, useDarkIcons, toggleKind, thinHeight, "radio",
                    false, false, null, 2, 896));
            ItemList mainList = PlayerUtils2.buildList(mainItems);
            // Rebuilds the focus effect when the main list instance changed or when dismiss was
            // flagged as changed in its slot of dirty4. The effect is keyed on dismiss.
            boolean focusItemChanged = composer.changedInstance(mainList) | (dirty4 & 0x380000) == 1048576;
            Object focusEffect = composer.rememberedValue();
            if (focusItemChanged || focusEffect == empty) {
                focusEffect = new FocusItemEffect(mainList, dismiss, selectedIndex, null, 10);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect((SuspendBlock) focusEffect, composer, dismiss);
            ItemList lyricItems = PlayerUtils2.newListBuilder();
            List fontSizes = DisplayComponents.sizeLabels;
            // Position of the current size label, raised to 0 when indexOf returns -1. Example:
            // the third label gives 2, so shrinking and growing are both enabled; the fourth gives
            // 3, the last index, so only shrinking is.
            int fontIndex = Ranges.coerceAtLeast(fontSizes.indexOf(dynamicColors), 0);
            boolean canShrinkFont = fontIndex > 0;
            boolean canGrowFont = fontIndex < PlayerUtils2.getLastIndex(fontSizes);
            // The grow and shrink flags are passed in the same order as in the quality row: up
            // before down.
            lyricItems.add(new SettingsItem("font", "字号", dynamicColors, false, stepKind, false, "fontSize", canGrowFont,
                    canShrinkFont, null, 0, 1568));
            lyricItems.add(new SettingsItem("heading", "隐藏片头信息", "", false, toggleKind, wide, "eyeOff", false,
                    false, null, 0, 1920));
            lyricItems.add(new SettingsItem("sub", "翻译与注音", "", false, toggleKind, name, "layers", false, false, null,
                    0, 1920));
            String sourceValue;
            // The source value prefers artistText, then the display name for titleText, then the
            // automatic text when both are blank.
            if (Strings.isBlank(artistText)) {
                if (Strings.isBlank(titleText)) {
                    sourceValue = "自动";
                } else {
                    ProviderRegistry registry = LyricProviders.INSTANCE;
                    sourceValue = LyricProviders.displayName(titleText);
                }
            } else {
                sourceValue = artistText;
            }
            String lyricStatus;
            // Maps the lyric state to a status text. Any state other than the four handled ones
            // throws UnknownStateException.
            if (Equality.areEqual(providerCount, LyricLoading.INSTANCE)) {
                lyricStatus = "加载中…";
            } else if (Equality.areEqual(providerCount, LyricLoaded.INSTANCE)) {
                lyricStatus = "已加载";
            } else if (Equality.areEqual(providerCount, LyricFailed.INSTANCE)) {
                lyricStatus = "加载失败";
            } else {
                if (!(providerCount instanceof LyricEmpty)) {
                    throw new UnknownStateException();
                }
                lyricStatus = "暂无歌词";
            }
            // The source row appears only when at least one of the three provider flags is on; the
            // same flags build the provider list below.
            if (durationMs || showTranslations || showConflationId) {
                lyricItems.add(new SettingsItem("source", "歌词来源", sourceValue, false, openKind, false, "list", false, false,
                        lyricStatus, 0, 1440));
            }
            if (y) {
                // Shows the offset in milliseconds as signed seconds with one decimal. Example:
                // 1500 gives +1.5s and -200 gives -0.2s, while 0 is special-cased without a sign.
                // Up stays enabled below 5000 ms and down above -5000 ms.
                String offsetLabel = contentCount == 0L ? "0.0s"
                        : String.format("%+.1fs", Arrays.copyOf(new Object[]{Float.valueOf(contentCount / 1000.0F)}, 1));
                lyricItems.add(new SettingsItem("calibrate", "时间校准", offsetLabel, false, stepKind, false, "history",
                        contentCount < 5000L, contentCount > -5000L, null, 0, 1568));
            }
            ItemList visibleItems = PlayerUtils2.buildList(lyricItems);
            // Key and label pairs, added in a fixed order and only for enabled flags. Their order
            // settles score ties below.
            ItemList providerItems = PlayerUtils2.newListBuilder();
            if (durationMs) {
                providerItems.add(Pairs.of("lrclib", "LRCLIB"));
            }
            if (showTranslations) {
                providerItems.add(Pairs.of("kugou", "酷狗音乐"));
            }
            if (showConflationId) {
                providerItems.add(Pairs.of("netease", "网易云音乐"));
            }
            ItemList providers = PlayerUtils2.buildList(providerItems);
            // best ready provider by score; none while any source is still loading
            String bestProvider;
            // Example: p1 READY with score 40, p2 READY with score 70 and p3 FAILED give p2. Any
            // LOADING value, or an empty map, gives null. Only keys from the provider list count,
            // so the plugin entry is never chosen here.
            findBest: {
                if (!showTitle.isEmpty()) {
                    Iterable states = showTitle.values();
                    checkLoading: {
                        // Scans every state. Finding one LOADING jumps straight to a null result;
                        // otherwise the loop ends and scoring continues.
                        if (!(states instanceof Collection) || !((Collection) states).isEmpty()) {
                            Iterator stateIterator = states.iterator();
                            do {
                                if (!stateIterator.hasNext()) {
                                    break checkLoading;
                                }
                            } while (((SourceState) stateIterator.next()).status != LoadStatus.LOADING);
                            bestProvider = null;
                            break findBest;
                        }
                    }
                    int keyCapacity = CollectionSizes.sizeOrDefault(providers, 10);
                    ArrayList providerKeys = new ArrayList<>(keyCapacity);
                    Iterator providerKeyIterator = providers.iterator();
                    while (providerKeyIterator.hasNext()) {
                        providerKeys.add((String) ((KeyLabel) providerKeyIterator.next()).getFirst());
                    }
                    // Keeps the provider keys whose state is READY, in provider order. Keys
                    // missing from the map are skipped.
                    ArrayList readyKeys = new ArrayList<>();
                    int keyCount = providerKeys.size();
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        Object key = providerKeys.get(keyIndex);
                        keyIndex++;
                        SourceState state = (SourceState) showTitle.get((String) key);
                        if ((state != null ? state.status : null) == LoadStatus.READY) {
                            readyKeys.add(key);
                        }
                    }
                    Iterator readyIterator = readyKeys.iterator();
                    Object best;
                    if (!readyIterator.hasNext()) {
                        best = null;
                    } else {
                        best = readyIterator.next();
                        if (readyIterator.hasNext()) {
                            SourceState bestState = (SourceState) showTitle.get((String) best);
                            LyricResult bestResult;
                            int bestScore;
                            // A READY state without a result scores Integer.MIN_VALUE, so it wins
                            // only when no other ready key has a result.
                            if (bestState != null && (bestResult = bestState.result) != null) {
                                bestScore = bestResult.score;
                            } else {
                                bestScore = Integer.MIN_VALUE;
                            }
                            do {
                                Object candidate = readyIterator.next();
                                SourceState candidateState = (SourceState) showTitle.get((String) candidate);
                                LyricResult candidateResult;
                                int candidateScore;
                                if (candidateState != null && (candidateResult = candidateState.result) != null) {
                                    candidateScore = candidateResult.score;
                                } else {
                                    candidateScore = Integer.MIN_VALUE;
                                }
                                // The strict comparison keeps the earlier key when scores are
                                // equal.
                                if (bestScore < candidateScore) {
                                    best = candidate;
                                    bestScore = candidateScore;
                                }
                            } while (readyIterator.hasNext());
                        }
                    }
                    bestProvider = (String) best;
                } else {
                    bestProvider = null;
                }
            }
            // The preferred source is titleText when it is set, otherwise highlightLine.
            String preferredProvider;
            if (Strings.isBlank(titleText)) {
                preferredProvider = highlightLine;
            } else {
                preferredProvider = titleText;
            }
            ItemList sourceItems = PlayerUtils2.newListBuilder();
            // The restore row is offered only when titleText holds an explicit source choice.
            if (!Strings.isBlank(titleText)) {
                ItemKind selectKind = ItemKind.Select;
                sourceItems.add(new SettingsItem("restore", "恢复自动选择", "", false, selectKind, false, "lyric",
                        false, false, "插件优先", 0, 1440));
            }
            // The plugin entry is added before the providers, so it heads the source page. Each
            // call receives the preferred and best keys.
            addLyricSourceItems(showTitle, sourceItems, preferredProvider, bestProvider, "plugin", "音源插件");
            Iterator providerIterator = providers.iterator();
            while (providerIterator.hasNext()) {
                KeyLabel provider = (KeyLabel) providerIterator.next();
                addLyricSourceItems(showTitle, sourceItems, preferredProvider, bestProvider, (String) provider.component1(),
                        (String) provider.component2());
            }
            ItemList sourceList = PlayerUtils2.buildList(sourceItems);
            // Page 1 shows the main list, page 2 keeps the lyric list assigned above, and any
            // other page shows the source list.
            int pageIndex = currentPage(page);
            if (pageIndex != 1) {
                if (pageIndex != 2) {
                    visibleItems = sourceList;
                }
            } else {
                visibleItems = mainList;
            }
            // Clamps the remembered selection to the visible list so a shorter page never leaves
            // it past the end. Example: index 7 on a six-row page becomes 5.
            int selected = Ranges.coerceIn(selectedIndex.getIntValue(), 0, PlayerUtils2.getLastIndex(visibleItems));
            ListScrollState listState = ListStates.remember(composer);
            int handlePage = currentPage(page);
            int itemCount = visibleItems.size();
            // Keeps one focus handle per visible row. Handles are recreated when the page or row
            // count changes, so handles and rows stay aligned by index.
            boolean handlesChanged = composer.changed(handlePage) | composer.changed(itemCount);
            Object rememberedHandles = composer.rememberedValue();
            if (handlesChanged || rememberedHandles == empty) {
                int handleCount = visibleItems.size();
                ArrayList newHandles = new ArrayList<>(handleCount);
                rememberedHandles = newHandles;
                for (int index = 0; index < handleCount; index++) {
                    newHandles.add(new ItemFocusHandle());
                }
                composer.updateRememberedValue(rememberedHandles);
            }
            List handles = (List) rememberedHandles;
            Integer pageKey = currentPage(page);
            Integer selectedKey = selected;
            Integer sizeKey = visibleItems.size();
            // The scroll effect is rebuilt when the selection, list state, items or handles
            // change, and it is launched keyed on page, selection and size.
            boolean scrollChanged = composer.changed(selected) | composer.changed(listState)
                    | composer.changedInstance(visibleItems) | composer.changedInstance(handles);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                ScrollToSelectedEffect effect = new ScrollToSelectedEffect(selected, listState, visibleItems, handles, null, 1);
                composer.updateRememberedValue(effect);
                scrollEffect = effect;
            }
            Effects.launchedEffect3(pageKey, selectedKey, sizeKey, (SuspendBlock) scrollEffect, composer);
            boolean itemsChanged = composer.changedInstance(visibleItems);
            // These extracts reuse the slot flags computed at entry. Comparing a slot with its
            // changed value tests whether that argument changed without calling changed again.
            int playlistBits = dirty & 0x70000000;
            int viewportHeightBits = dirty1 & 0xe;
            boolean stepInputsChanged = itemsChanged | playlistBits == 536870912 | viewportHeightBits == 4
                    | composer.changedInstance(qualities) | composer.changed(currentQualityKey);
            int onRefreshBits = dirty3 & 0xe000;
            int onSourceChangeBits = dirty3 & 0x70000;
            int onShowSheetBits = dirty3 & 0x380000;
            int isThinHeightBits = dirty3 & 0x1c00000;
            int isOverflowBits = dirty4 & 0x70;
            int nameBits = dirty2 & 0xe;
            int onBackBits = dirty3 & 0x70;
            int onCloseBits = dirty3 & 0x380;
            int onPlayPauseBits = dirty3 & 0xe000000;
            int isPlayingBits = dirty3 & 0x70000000;
            int secondaryActionBits = dirty4 & 0x1c00;
            int useDarkIconsBits = dirty1 & 0xe000;
            int radioActionBits = dirty4 & 0x70000;
            int dynamicColorsBits = dirty1 & 0x70000000;
            int banStateBits = dirty4 & 0xe;
            int onSelectBits = dirty1 & 0xe000000;
            int wideBits = dirty1 & 0x1c00000;
            // The step action is rebuilt when any argument it captures changed. Each argument is
            // checked either by its entry flag or by a fresh changed or changedInstance call for
            // derived values such as qualities, currentQualityKey and the items.
            boolean stepHandlerChanged = stepInputsChanged | onRefreshBits == 16384 | onSourceChangeBits == 131072
                    | onShowSheetBits == 1048576 | isThinHeightBits == 8388608 | onPlayPauseBits == 67108864
                    | isPlayingBits == 536870912 | secondaryActionBits == 2048 | useDarkIconsBits == 16384
                    | radioActionBits == 131072 | dynamicColorsBits == 536870912 | banStateBits == 4
                    | onSelectBits == 67108864 | wideBits == 8388608 | isOverflowBits == 32 | nameBits == 4
                    | onBackBits == 32 | onCloseBits == 256 | composer.changedInstance(showTitle);
            int onPlayFromQueueBits = dirty4 & 0x380;
            int contentCountBits = dirty2 & 0x70;
            boolean stepChanged = stepHandlerChanged | onPlayFromQueueBits == 256 | contentCountBits == 32;
            Object rememberedStep = composer.rememberedValue();
            // StepAction captures the current values plus the shared state holders.
            // rememberUpdatedState below wraps it so the body reads the newest instance through
            // one holder.
            if (stepChanged || rememberedStep == empty) {
                rememberedStep = new StepAction(visibleItems, playlistVisible, viewportHeight, qualities, currentQualityKey,
                        onRefresh, onSourceChange, onShowSheet, isThinHeight, onPlayPause, isPlaying, secondaryAction,
                        useDarkIcons, radioAction, dynamicColors, banState, onSelect, wide, isOverflowVisible, name, onBack,
                        onClose, showTitle, onPlayFromQueue, contentCount, closeRequested, pendingCallback, secondaryIndex,
                        page, selectedIndex, tertiaryIndex);
                composer.updateRememberedValue(rememberedStep);
            }
            MutableState stepHandler = AnimateKt.rememberUpdatedState((ValueCallback) rememberedStep, composer);
            // The key handler uses the same test, extended with the slots of keyCallback and
            // thinHeight because it also captures them.
            boolean keyHandlerChanged = composer.changedInstance(visibleItems) | playlistBits == 536870912
                    | viewportHeightBits == 4 | composer.changedInstance(qualities) | composer.changed(currentQualityKey)
                    | onRefreshBits == 16384 | (dirty4 & 0xe000) == 16384 | useDarkIconsBits == 16384
                    | (dirty1 & 0x1c00) == 2048 | radioActionBits == 131072 | dynamicColorsBits == 536870912
                    | banStateBits == 4 | onSelectBits == 67108864 | isOverflowBits == 32 | onPlayFromQueueBits == 256
                    | contentCountBits == 32 | onSourceChangeBits == 131072 | onShowSheetBits == 1048576
                    | isThinHeightBits == 8388608 | onPlayPauseBits == 67108864 | isPlayingBits == 536870912
                    | secondaryActionBits == 2048 | wideBits == 8388608 | nameBits == 4 | onBackBits == 32
                    | onCloseBits == 256 | composer.changedInstance(showTitle);
            Object rememberedKeys = composer.rememberedValue();
            if (keyHandlerChanged || rememberedKeys == empty) {
                rememberedKeys = new KeyEventHandler(visibleItems, keyCallback, useDarkIcons, thinHeight, radioAction,
                        onSelect, isOverflowVisible, onPlayFromQueue, contentCount, playlistVisible, viewportHeight,
                        qualities, currentQualityKey, onRefresh, dynamicColors, banState, onSourceChange, onShowSheet,
                        isThinHeight, onPlayPause, isPlaying, secondaryAction, wide, name, onBack, onClose, showTitle,
                        closeRequested, pendingCallback, secondaryIndex, page, selectedIndex, tertiaryIndex);
                composer.updateRememberedValue(rememberedKeys);
            }
            MutableState keyHandler = AnimateKt.rememberUpdatedState((SuspendBlock) rememberedKeys, composer);
            // The back action and the reset handler capture only state holders that are created
            // once above, so each is built only on the first pass.
            Object rememberedBack = composer.rememberedValue();
            if (rememberedBack == empty) {
                rememberedBack = new BackAction(page, secondaryIndex, selectedIndex, tertiaryIndex, closeRequested,
                        pendingCallback);
                composer.updateRememberedValue(rememberedBack);
            }
            MutableState backHandler = AnimateKt.rememberUpdatedState((Action) rememberedBack, composer);
            Object rememberedReset = composer.rememberedValue();
            if (rememberedReset == empty) {
                rememberedReset = new StateResetHandler(closeRequested, pendingCallback, 0);
                composer.updateRememberedValue(rememberedReset);
            }
            MutableState resetHandler = AnimateKt.rememberUpdatedState((ValueCallback) rememberedReset, composer);
            // The dismiss action wraps the back handler holder and is rebuilt only if that holder
            // changes.
            boolean backChanged = composer.changed(backHandler);
            Object rememberedDismiss = composer.rememberedValue();
            if (backChanged || rememberedDismiss == empty) {
                rememberedDismiss = new StateActionInvoker(backHandler, 13);
                composer.updateRememberedValue(rememberedDismiss);
            }
            // Shows the sheet with the dismiss action. Its content is a composable lambda built
            // from SettingsBody with every derived list, state holder and handler, so the body
            // renders from values already computed here.
            AuraUi.BottomSheet((Action) rememberedDismiss, false,
                    UiFactories.composableLambda(-1083835566,
                    new SettingsBody(sheetProgress, resetHandler, colors, performance, scope, selected, visibleItems,
                    playlistVisible, viewportHeight, qualities, currentQualityKey, onRefresh, keyCallback, useDarkIcons,
                    thinHeight, radioAction, dynamicColors, banState, onSelect, isOverflowVisible, onPlayFromQueue,
                    contentCount, onSourceChange, onShowSheet, isThinHeight, onPlayPause, isPlaying, secondaryAction,
                    wide, name, onBack, onClose, showTitle, closeRequested, page, secondaryIndex, selectedIndex,
                    tertiaryIndex, pendingCallback, toggleOffState, focusMode, track, focusedLine, itemHeightPx,
                    sourceLabel, currentProgress, musicSource, currentTime, currentQuality, backHandler, listState,
                    toggleState, handles, stepHandler, keyHandler), composer), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this call cannot be restarted; otherwise a restarter
        // is registered.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restarter stores every argument and the original changed flags, so the function
            // can be called again on its own with the same inputs.
            restartScope.updateScope(new SettingsContentRestarter(track, focusedLine, currentTime, currentQuality,
                    currentProgress, selectedQuality, musicSource, qualityOptions, sourceType, playlistVisible,
                    viewportHeight, sourceLabel, viewportWidth, thinHeight, useDarkIcons, text, darkTheme, wide, onSelect,
                    dynamicColors, name, contentCount, y, titleText, artistText, highlightLine, durationMs,
                    showTranslations, showConflationId, providerCount, showTitle, onBack, onClose, currentPos, onRefresh,
                    onSourceChange, onShowSheet, isThinHeight, onPlayPause, isPlaying, banState, isOverflowVisible,
                    onPlayFromQueue, secondaryAction, keyCallback, radioAction, dismiss, changed));
        }
    }
}
