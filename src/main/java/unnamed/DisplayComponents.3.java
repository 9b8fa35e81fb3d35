/*
 * Builds the whole now-playing screen inside a constraints scope. It first turns the available
 * size and insets into a responsive layout: content size, short and narrow flags, paddings, cover,
 * info and lyrics boxes. It then emits, in a fixed order, a background, an optional blurred cover,
 * a backdrop, a header row of mode buttons, the animated cover with track info, optional lyrics, a
 * bottom column with progress bar, status row and playback controls, a reveal layer, a dimming
 * scrim, two animated overlays and an optional details panel. Handlers are cached with
 * rememberedValue and rebuilt only when their inputs report a change. Shared focus, visibility,
 * seek and mode state lives in the caller's MutableValueState arguments, which these handlers read
 * and write.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Only static members are shown here, and as an abstract class it cannot be instantiated directly.
 */
public abstract class DisplayComponents {
    /**
     * Fixed list of four text labels, built once when the class is initialised and shared by every
     * caller.
     */
    public static final List sizeLabels = CollectionUtils.asList(new String[]{"\u5c0f", "\u6807\u51c6", "\u5927", "\u7279\u5927"});
    /**
     * Static final with no initialiser on this line, so the language requires it to be assigned
     * exactly once during class initialisation.
     */
    public static final List LyricSizeOptions;
    public static final StyleSpec HighlightTextStyle;

    /**
     * Composable entry point that takes every input as a flat argument and returns nothing.
     * Layout, callbacks and state all come from the caller, which keeps ownership of every
     * MutableValueState passed in. It must run inside a composition driven by composer. changed
     * carries the caller's change bits, and this method adds the constraints bit before deciding
     * whether to render.
     */
    public static final void PlayerContent(float insetStart, float insetEnd, float insetTop, float insetBottom, float horizontalPadding, boolean showLyrics, DeviceProfile deviceProfile, boolean animate, Song track,
            Song trackMeta, String artist, String subtitle, PlayerColors colors, ModifierChain headerModifier, ValueState chromeAlpha, ModifierChain chromeModifier, FloatAnimator coverAnimator, List lyricLines, LyricsInfo lyricsInfo, ValueState lyricScroll, LyricsStyle lyricsStyle,
            boolean showTranslation, boolean immersive, long positionMs, boolean interactive, boolean seekable, MutableValueState seekingState, MutableValueState seekPreviewState, ModifierChain bottomModifier, boolean showOverlay, boolean showCompactOverlay,
            Action onArtistClick, String albumName, Action onAlbumClick, boolean hasMv, Action onMvClick, String composerName, String lyricistName, List genres, List tags, boolean lossless,
            String bitrateText, String formatText, AudioQuality audioQuality, boolean favorite, boolean downloaded, boolean showQueueEntry, Callback onQualitySelected, String releaseDate, long durationMs, String sampleRateText,
            String bitDepthText, String channelText, boolean canFavorite, boolean canDownload, boolean canShare, Map extras, Action onFavoriteClick, Callback onTagClick, Callback onGenreClick, Action onRetry,
            Callback onSpeedChange, Callback onTimerChange, Callback onEffectChange, Action onDownloadClick, Callback onShareTarget, Action onShareClick, boolean showBackButton, Action onBack, int queueSize, int queueIndex, boolean mvLoading, FocusTarget mvFocus,
            ModifierChain buttonModifier, FocusTarget immersionFocus, FocusTarget galleryFocus, boolean focusMode, boolean focusGlow, boolean focusScale, boolean focusBorder, MutableValueState highlightState, MutableValueState controlsVisibleState, MutableValueState detailsVisibleState,
            MutableValueState pressedState, FocusTarget progressFocus, MutableValueState lastFocusState, MutableValueState focusedControlState, MutableValueState displayModeState, CoroutineScope scope, boolean hideLyricsLabel, ValueState currentLineIndex, MutableValueState dragPositionState, Callback onSeek, Action onConfirm,
            String confirmLabel, Action onPlayPause, boolean keyControlsEnabled, LoadStatus loadStatus, String errorMessage, MutableValueState progressFocusedState, FocusTarget playPauseFocus, ValueState durationState, boolean playing, String statusMessage,
            String hintText, boolean liked, FocusTarget likeFocus, Action onLikeClick, FocusTarget previousFocus, Action onPrevious, Action onNext, FocusTarget nextFocus, MutableValueState centerControlsState, FocusTarget retryFocus, FocusTarget queueFocus,
            Action onQueueClick, FocusTarget detailsFocus, MutableValueState detailsSectionState, boolean overlayLyricsEnabled, LyricsStyle overlayLyricsStyle, FocusTarget overlayFocus, CoroutineScope overlayScope, MutableValueState overlayScrollState, MutableValueState overlayOffsetState, CoroutineScope listScope, SuspendBlock onTrackAction,
            MutableValueState returnFocusState, ConstraintsScope constraints, UiComposer composer, int changed) {
        // Shared alignment for the info box beside the cover and for the left-hand box of the wide
        // controls row.
        BoxAlignment centerStart = UiConstants.centerStart;
        // Flag value passed when the centre and right control blocks are invoked with a spacing
        // argument.
        Integer lambdaFlags = 54;
        // Calling getClass on a null constraints throws NullPointerException here, before any
        // group or node is opened.
        constraints.getClass();
        // Flag value passed when the left control block is invoked without a spacing argument.
        Integer blockFlags = 6;
        // Only when the bits under mask 6 are still clear does this pass record whether
        // constraints changed: 4 for changed, 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(constraints) ? 4 : 2;
        }
        // The second argument is false only when the masked bits equal exactly 18. For example,
        // changed equal to 2 masks to 2, so rendering is still considered. When shouldRender
        // returns false, the else branch at the end skips the whole group.
        if (composer.shouldRender(changed & 1, (changed & 0x13) != 18)) {
            float maxWidth = constraints.maxWidth();
            float maxHeight = constraints.maxHeight();
            float contentWidth;
            // With no horizontal insets the full width is used. Otherwise the insets are
            // subtracted and the result is floored at 240. For example, 800 minus 40 and 40 gives
            // 720, while 300 minus 40 and 40 gives 220, which is raised to 240 even though that
            // exceeds the space.
            if (DpValue.same(insetStart, 0.0F) && DpValue.same(insetEnd, 0.0F)) {
                contentWidth = maxWidth;
            } else {
                contentWidth = ((DpValue) Ranges.atLeast(DpValue.of(maxWidth - insetStart - insetEnd), DpValue.of(240.0F))).unbox();
            }
            float contentHeight;
            // Same rule as the width, floored at 180 instead. For example, 400 minus 100 and 150
            // gives 150, which is raised to 180.
            if (DpValue.same(insetTop, 0.0F) && DpValue.same(insetBottom, 0.0F)) {
                contentHeight = maxHeight;
            } else {
                contentHeight = ((DpValue) Ranges.atLeast(DpValue.of(maxHeight - insetTop - insetBottom), DpValue.of(180.0F))).unbox();
            }
            // Short screens stack the cover above the lyrics instead of centring it
            int shortScreen;
            // A content height under 520 selects the short layout. It is held as an int flag where
            // 1 means short and 0 means tall.
            if (DpValue.compare(contentHeight, 520.0F) < 0) {
                shortScreen = 1;
            } else {
                shortScreen = 0;
            }
            boolean narrow;
            // A content width under 600 selects the narrow layout, which changes padding, header
            // spacing and the controls row arrangement.
            if (DpValue.compare(contentWidth, 600.0F) < 0) {
                narrow = true;
            } else {
                narrow = false;
            }
            // On narrow widths the caller's horizontalPadding is overwritten with 16 for the rest
            // of the method, including the header, the lyrics width and the bottom column.
            if (narrow) {
                horizontalPadding = 16.0F;
            }
            float verticalPadding;
            // Short screens use tighter vertical padding (10 against 18), and that padding also
            // feeds lyricsTop.
            if (shortScreen != 0) {
                verticalPadding = 10.0F;
            } else {
                verticalPadding = 18.0F;
            }
            float bottomPadding;
            // The bottom padding (12 against 20) is added to the fixed 114 reserved for the bottom
            // column when lyricsHeight is computed.
            if (shortScreen != 0) {
                bottomPadding = 12.0F;
            } else {
                bottomPadding = 20.0F;
            }
            // isLarge picks the header height allowance (48 against 44) here and, further down,
            // the progress bar height (36 against 28).
            boolean large = deviceProfile.isLarge();
            // Allowance added to the subtitle width when the track has a badge. Without a badge
            // the allowance is 26.
            float badgeWidth = 44.0F;
            // lyricsTop starts below the top inset, the vertical padding, the header allowance and
            // an 8 gap. For example, inset 0, tall (18) and large (48) gives 74; short (10) and
            // not large (44) gives 62.
            float lyricsTop = insetTop + (verticalPadding + (large ? 48.0F : 44.0F) + 8.0F);
            // Space left between lyricsTop and the bottom reserve, floored at 120. For example,
            // maxHeight 480, insetBottom 0, short and not large gives 480 - 0 - 126 - 62 = 292. On
            // tall screens this value is used only for the cover sizes below and is replaced
            // afterwards.
            float lyricsHeight = ((DpValue) Ranges.atLeast(DpValue.of(maxHeight - insetBottom - (114.0F + bottomPadding) - lyricsTop), DpValue.of(120.0F))).unbox();
            float infoGap;
            // The gap between the side cover and the info below it is 8 on short screens and 14
            // otherwise. It is also subtracted when sizing the side cover.
            if (shortScreen != 0) {
                infoGap = 8.0F;
            } else {
                infoGap = 14.0F;
            }
            float coverSize;
            // The centred cover is capped at 29% of the width. Short screens also cap it by the
            // lyrics height minus 12, floored at 112. For example, w 800 and lyricsHeight 292 give
            // min(232, 280) = 232, while a tall 1280 by 720 gives min(371.2, 360) = 360.
            if (shortScreen != 0) {
                coverSize = ((DpValue) UiMath.minOf(DpValue.of(0.29F * contentWidth), Ranges.atLeast(DpValue.of(lyricsHeight - 12.0F), DpValue.of(112.0F)))).unbox();
            } else {
                coverSize = ((DpValue) UiMath.minOf(DpValue.of(0.29F * contentWidth), DpValue.of(0.5F * contentHeight))).unbox();
            }
            float sideCoverSize;
            // The side cover, used when lyrics show, must leave 74 plus infoGap below it for the
            // track info. For example, short with w 800 and lyricsHeight 292 gives min(233.6,
            // max(210, 96)) = 210.
            if (shortScreen != 0) {
                sideCoverSize = ((DpValue) UiMath.minOf(DpValue.of(0.292F * contentWidth), Ranges.atLeast(DpValue.of(lyricsHeight - 74.0F - infoGap), DpValue.of(96.0F)))).unbox();
            } else {
                sideCoverSize = ((DpValue) UiMath.minOf(DpValue.of(0.292F * contentWidth), DpValue.of(0.49F * contentHeight))).unbox();
            }
            float infoWidth;
            // The side info column width is 30% of the width at most. On short screens it is at
            // least the side cover plus 8, or 180, whichever is larger. For example, w 800 and
            // side cover 210 give min(240, 218) = 218.
            if (shortScreen != 0) {
                infoWidth = ((DpValue) UiMath.minOf(DpValue.of(0.3F * contentWidth), UiMath.maxOf(DpValue.of(sideCoverSize + 8.0F), DpValue.of(180.0F)))).unbox();
            } else {
                infoWidth = ((DpValue) UiMath.minOf(DpValue.of(0.3F * contentWidth), DpValue.of(0.52F * contentHeight))).unbox();
            }
            // On short screens the side cover aligns with the lyrics top. On tall screens it sits
            // 12% down the content height.
            float sideCoverTop = shortScreen != 0 ? lyricsTop : 0.12F * contentHeight + insetTop;
            // The large centred cover is the target when lyrics are hidden, and the smaller side
            // cover when they show.
            float targetCoverSize = !showLyrics ? coverSize : sideCoverSize;
            // With animate false the duration is 0, so the size jumps straight to the target
            // instead of tweening.
            int sleeveDuration = animate ? 460 : 0;
            ValueState coverSizeState = Animations.animateDp(targetCoverSize, Ui.tween(sleeveDuration, 2, Easings.standard()), "sleeve", composer);
            // Ceiling for the measured info block: 33% of the width but never over 420. For
            // example, w 800 gives 264.
            float maxInfoWidth = ((DpValue) UiMath.minOf(DpValue.of(0.33F * contentWidth), DpValue.of(420.0F))).unbox();
            String title;
            // With no track, the title falls back to a fixed placeholder string, so the
            // measurement below never sees null.
            if (track != null) {
                title = track.getTitle();
            } else {
                title = "\u97f3\u4e50\uff0c\u5373\u5c06\u54cd\u8d77";
            }
            TextMeasuring measurer = TextTools.rememberMeasurer(0, 1, composer);
            Density density = (Density) composer.readLocal(Locals.density);
            long titleFontSize = TextUnits.sp(27);
            long titleLineHeight = TextUnits.sp(34);
            Weight heavyWeight = Weight.heavy;
            Weight titleWeight = ModifierExt.semiBold();
            // Title style shared with the measurement below, so the cached width matches what
            // TrackInfo draws.
            TextStyleSpec titleStyle = new TextStyleSpec(0L, titleFontSize, titleWeight, 0L, null, 0, titleLineHeight, 16646137);
            // Whether a badge exists changes the subtitle allowance, so it takes part in the cache
            // check below.
            boolean hasBadge = (trackMeta != null ? trackMeta.getBadge() : null) != null;
            // The non-short-circuit | runs every changed call on every pass rather than stopping
            // at the first true one.
            boolean infoChanged = composer.changed(measurer) | composer.changed(density) | composer.changed(title) | composer.changed(artist) | composer.changed(subtitle) | composer.changedBoolean(hasBadge) | composer.changedFloat(maxInfoWidth);
            Object infoWidthValue = composer.rememberedValue();
            // Sentinel returned by rememberedValue when nothing has been stored in the slot yet.
            // It is compared against on every cache lookup in this method.
            UiValues empty = Slots.empty;
            // Width of the text block beside the cover, from the widest measured line
            if (infoChanged || infoWidthValue == empty) {
                // Measurement constraints with a maximum width equal to maxInfoWidth in pixels.
                long textConstraints = ConstraintsFactory.create(0, density.toPx(maxInfoWidth), 0, 0, 13);
                // The high 32 bits of the packed size are taken as the measured width in pixels.
                // The title may wrap to two lines.
                int titleWidthPx = (int) (TextMeasuring.measure(measurer, title, titleStyle, 2, textConstraints, 972).size >> 32);
                int artistWidthPx;
                // A null artist contributes zero width.
                if (artist != null) {
                    artistWidthPx = (int) (TextMeasuring.measure(measurer, artist, new TextStyleSpec(0L, TextUnits.sp(13), null, 0L, null, 0, 0L, 16777213), 1, textConstraints, 972).size
                            >> 32);
                } else {
                    artistWidthPx = 0;
                }
                // A blank subtitle contributes zero. Otherwise its one-line width gets 26 dp
                // added, or badgeWidth when the track has a badge.
                int subtitleWidthPx = !Strings.isBlank(subtitle)
                        ? (int) (TextMeasuring.measure(measurer, subtitle, new TextStyleSpec(0L, TextUnits.sp(11), null, 0L, null, 0, 0L, 16777213), 1, textConstraints, 972).size
                        >> 32) + density.toPx((trackMeta != null ? trackMeta.getBadge() : null) == null ? 26.0F : badgeWidth) : 0;
                // The widest of title, artist and subtitle, floored at 168. For example, 150, 90
                // and 100 dp give 168.
                Comparable widest = UiMath.maxOfAll(DpValue.of(density.toDp(titleWidthPx)),
                        (Comparable[]) new DpValue[]{DpValue.of(density.toDp(artistWidthPx)), DpValue.of(density.toDp(subtitleWidthPx)), DpValue.of(168.0F)});
                // The result is capped at maxInfoWidth. For example, 168 stays under a ceiling of
                // 264, while a 300 dp title would be cut to 264.
                infoWidthValue = DpValue.of(((DpValue) Ranges.atMost(DpValue.of(maxInfoWidth), widest)).unbox());
                composer.updateRememberedValue(infoWidthValue);
            }
            float infoBlockWidth = ((DpValue) infoWidthValue).unbox();
            // Left edge of the cover when lyrics show: 10% of the content width in from the start
            // inset.
            float coverStart = 0.1F * contentWidth + insetStart;
            // Runs from 0 when lyrics show to 1 when they are hidden, and drives the horizontal
            // slide of the cover.
            ValueState layoutState = Animations.animateFloat(!showLyrics ? 1.0F : 0.0F, Ui.tween(animate ? 460 : 0, 2, Easings.standard()), "cover layout", composer);
            // Offset from coverStart to the x that centres cover, a 40 gap and the info block,
            // never left of insetStart + 16. For example, w 800, inset 0, cover 232 and info 168
            // give (800 - 440) / 2 = 180, so the shift is 180 - 80 = 100.
            float coverShift = ((DpValue) Ranges.atLeast(DpValue.of((contentWidth - (coverSize + 40.0F + infoBlockWidth)) / 2.0F + insetStart), DpValue.of(insetStart + 16.0F))).unbox() - coverStart;
            // Linear blend between the side and centred positions. For example, progress 0.5 with
            // coverStart 80 and shift 100 gives 130.
            float coverX = currentFloat(layoutState) * coverShift + coverStart;
            // Lyrics hidden on a short screen centres the cover in the lyrics band, never above
            // its top. Hidden on a tall screen, the cover centres on 44% of the height. With
            // lyrics shown it moves to sideCoverTop.
            ValueState coverYState = Animations.animateDp(!showLyrics
                    ? shortScreen != 0 ? ((DpValue) Ranges.atLeast(DpValue.of((lyricsHeight - coverSize) / 2.0F), DpValue.of(0.0F))).unbox() + lyricsTop
                    : 0.44F * contentHeight + insetTop - coverSize / 2.0F : sideCoverTop, Ui.tween(animate ? 460 : 0, 2, Easings.standard()), "identity y", composer);
            // The lyrics column starts right of the side info column.
            float lyricsStart = coverStart + infoWidth;
            // Room to the right of the info column, floored at 160, then narrowed to 94% of that
            // room or 56% of the content width. For example, maxWidth 800, padding 24 and
            // lyricsStart 298 give room 478 and width min(449.3, 448) = 448.
            float lyricsAvailable = ((DpValue) Ranges.atLeast(DpValue.of(maxWidth - insetEnd - horizontalPadding - lyricsStart), DpValue.of(160.0F))).unbox();
            float lyricsWidth = ((DpValue) UiMath.minOf(DpValue.of(0.94F * lyricsAvailable), DpValue.of(0.56F * contentWidth))).unbox();
            // Centres the column within the available room. Continuing the example, (478 - 448) /
            // 2 + 298 = 313.
            float lyricsX = (lyricsAvailable - lyricsWidth) / 2.0F + lyricsStart;
            // On tall screens the lyrics box is repositioned only after the cover sizes above have
            // used the earlier values. Moving these lines up would change the cover sizing.
            if (shortScreen == 0) {
                lyricsTop = 0.16F * contentHeight + insetTop;
            }
            if (shortScreen == 0) {
                lyricsHeight = contentHeight * 0.62F;
            }
            // The solid background is emitted first, so everything after it draws on top.
            ModifierChain backgroundModifier = Sizing.fillMaxSize();
            Boxes.emptyBox(Ui.solidBackground(colors.background(), backgroundModifier), composer, 0);
            String coverUrl;
            if (track != null) {
                coverUrl = track.getCoverUrl();
            } else {
                coverUrl = null;
            }
            // Starts empty and is replaced by the track description only if the details panel
            // shows and a description exists.
            String description = "";
            // Null becomes empty, so the prefix checks below never receive null.
            if (coverUrl == null) {
                coverUrl = "";
            }
            // Blurred cover behind everything, only for remote or content URIs
            if (!StringChecks.startsWith(coverUrl, "http") && !StringChecks.startsWith(coverUrl, "content")) {
                composer.startGroup(1736262983);
                composer.endGroup();
            } else {
                composer.startGroup(1787641546);
                Object imageStateValue = composer.rememberedValue();
                // State holder created once per slot. The image callback writes into it, and
                // coverEffect reads it.
                if (imageStateValue == empty) {
                    imageStateValue = States.mutableState(null);
                    composer.updateRememberedValue(imageStateValue);
                }
                MutableValueState imageState = (MutableValueState) imageStateValue;
                Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.getLocalContext());
                boolean requestChanged = composer.changed(context) | composer.changed(coverUrl);
                Object request = composer.rememberedValue();
                // Rebuilt when the context or URL changes. The 64 size keeps the decoded image
                // small because it is only shown blurred.
                if (requestChanged || request == empty) {
                    CoverRequestBuilder builder = new CoverRequestBuilder(context);
                    builder.data(coverUrl);
                    builder.size(64);
                    builder.crossfade();
                    builder.scale(ScalingOptions.fit);
                    request = builder.build();
                    composer.updateRememberedValue(request);
                }
                CoverRequest coverRequest = (CoverRequest) request;
                ModifierChain imageBase = Sizing.fillMaxSize();
                Object blurLayer = composer.rememberedValue();
                // Blur layer created once. It takes no changing input, so it is never rebuilt.
                if (blurLayer == empty) {
                    blurLayer = new CoverBlurLayer(10);
                    composer.updateRememberedValue(blurLayer);
                }
                ModifierChain imageModifier = ComposeSupport.graphicsLayer(imageBase, (Callback) blurLayer);
                ImageEffect imageEffect = coverEffect(imageState);
                Object onImageState = composer.rememberedValue();
                if (onImageState == empty) {
                    onImageState = new StateUpdater(imageState, 23);
                    composer.updateRememberedValue(onImageState);
                }
                RemoteImage.render(coverRequest, null, imageModifier, imageEffect, (Callback) onImageState, null, composer, 12587440, 64368);
                // Brush layer from the player colours drawn over the blurred image.
                Boxes.emptyBox(Ui.brushBackground(Sizing.fillMaxSize(), scrimBrush(colors), null, 6), composer, 0);
                composer.endGroup();
            }
            // The backdrop receives the cover centre as a fraction of the screen. For example,
            // cover 232 at x 80 on an 800 width gives (116 + 80) / 800 = 0.245.
            float focusX = (currentDp(coverSizeState) / 2.0F + coverX) / maxWidth;
            float coverY = ((DpValue) coverYState.getValue()).value;
            Backdrop(track, focusX, (currentDp(coverSizeState) / 2.0F + coverY) / maxHeight, Sizing.fillMaxSize(), composer, 3072);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Header row: full width, then the caller's header modifier, padded on all sides.
            ModifierChain headerPadded = LayoutModifiers.padding(Sizing.fillMaxWidth(base).then(headerModifier), horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            boolean alphaChanged = composer.changed(chromeAlpha);
            Object headerLayer = composer.rememberedValue();
            // Rebuilt when chromeAlpha changes. The bottom column uses the same state and
            // chromeModifier, so header and controls fade together.
            if (alphaChanged || headerLayer == empty) {
                headerLayer = new AlphaLayer(chromeAlpha, 8);
                composer.updateRememberedValue(headerLayer);
            }
            ModifierChain headerRowModifier = ComposeSupport.graphicsLayer(headerPadded, (Callback) headerLayer).then(chromeModifier);
            VerticalAlignment centerVertically = UiConstants.centerVertically;
            UiValues start = LayoutSupport.start;
            RowPolicy headerPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
            int headerKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            LocalMap headerLocals = composer.currentLocalMap();
            ModifierChain headerMaterialized = ModifierNodes.materialize(composer, headerRowModifier);
            UiNode.companion.getClass();
            // Every node emission checks the applier first. This same sequence repeats for each
            // node below.
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            boolean inserting = composer.isInserting();
            NodeFactory nodeConstructor = NodeFactories.nodeConstructor;
            // The node is created on the first insertion and reused on later passes. Its policy,
            // locals, key hash and modifier are then applied in the same order each time.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiConstants.setMeasurePolicy;
            Updaters.set(setPolicy, composer, headerPolicy);
            NodeSetter setLocals = UiConstants.setLocalMap;
            Updaters.set(setLocals, composer, headerLocals);
            Integer headerKeyBoxed = headerKey;
            NodeSetter setKeyHash = UiConstants.setKeyHash;
            Updaters.set(setKeyHash, composer, headerKeyBoxed);
            Updaters.finishKeyHash(composer);
            NodeSetter setModifier = UiConstants.setModifier;
            Updaters.set(setModifier, composer, headerMaterialized);
            // Optional back button followed by a gap of 6 on narrow widths or 8 otherwise. Both
            // branches open a group that is closed once after the if.
            if (showBackButton) {
                composer.startGroup(1733164391);
                LeadingButton(onBack, interactive, null, null, composer, 0, 12);
                Spacers.spacer(composer, Sizing.width(base, narrow ? 6.0F : 8.0F));
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            PlayingIndicator.draw(0, 3, composer, null, false);
            // The caption label is dropped on narrow widths to save space.
            if (!narrow) {
                RowScopeHelpers.groupSpacer(composer, 1733442926, base, 18.0F, composer);
                Texts.text("\u6b63\u5728\u8046\u542c", null, colors.onBackground(), TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058);
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            // The queue counter shows only for a non-empty queue and is 1-based. For example,
            // index 2 of 15 prints 03 / 15, because %02d pads to two digits. queueIndex is not
            // checked against queueSize.
            if (queueSize > 0) {
                composer.startGroup(1733605893);
                Spacers.spacer(composer, Sizing.width(base, narrow ? 8.0F : 10.0F));
                TextStyleSpec countStyle;
                Texts.text(String.format("%02d / %d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(queueIndex + 1), Integer.valueOf(queueSize)}, 2)), null,
                        Colors.withAlpha(0.7F, colors.onBackground()), TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        countStyle = new TextStyleSpec(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 3072, 1572864, 65522);
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            // Weighted spacer that pushes the mode buttons to the row's end.
            Spacers.spacer(composer, RowScopeHelpers.weight(1.0F));
            // The MV button appears only when hasMv. While mvLoading it shows an ellipsis and a
            // different title.
            if (hasMv) {
                composer.startGroup(1734029601);
                String mvLabel = "MV";
                String mvTitle = mvLoading ? "\u6b63\u5728\u89e3\u6790 MV" : "MV";
                boolean mvClickChanged = composer.changed(onMvClick);
                Object mvClick = composer.rememberedValue();
                if (mvClickChanged || mvClick == empty) {
                    mvClick = new ClickAction(onMvClick, 9);
                    composer.updateRememberedValue(mvClick);
                }
                Action onMvButtonClick = (Action) mvClick;
                // Focus requester, shared highlight and caller's button modifier, in that order.
                // The immersion, gallery and progress controls follow the same pattern.
                ModifierChain mvModifier = FocusModifiers.focusRequester(base, mvFocus).then(focusHighlight(mvFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
                Object mvNavigation = composer.rememberedValue();
                if (mvNavigation == empty) {
                    // Directional focus targets for the MV button, created once because
                    // progressFocus and immersionFocus are not tracked for change.
                    mvNavigation = new FocusNavigation(progressFocus, immersionFocus, 7);
                    composer.updateRememberedValue(mvNavigation);
                }
                ModifierChain mvNavModifier = FocusSupport.focusProperties(mvModifier, (Callback) mvNavigation);
                Object mvFocusTracker = composer.rememberedValue();
                if (mvFocusTracker == empty) {
                    // Records this button in lastFocusState and focusedControlState when it gains
                    // focus. The status hint and other navigation read these states.
                    mvFocusTracker = new FocusTracker(lastFocusState, focusedControlState, 14);
                    composer.updateRememberedValue(mvFocusTracker);
                }
                ModeButton("mv", mvTitle, onMvButtonClick, mvNavModifier, false, (Action) mvFocusTracker, mvLoading ? "\u2026" : mvLabel, 0.0F, false, composer, 196614, 400);
                Spacers.spacer(composer, Sizing.width(base, narrow ? 6.0F : 10.0F));
            } else {
                composer.startGroup(1680501963);
            }
            composer.endGroup();
            Object immersionClick = composer.rememberedValue();
            if (immersionClick == empty) {
                // Writes a display mode into displayModeState through scope. The immersion and
                // gallery buttons differ only in the first ModeSwitch argument.
                immersionClick = new ModeSwitch(3, displayModeState, scope);
                composer.updateRememberedValue(immersionClick);
            }
            Action onImmersionClick = (Action) immersionClick;
            ModifierChain immersionModifier = FocusModifiers.focusRequester(base, immersionFocus).then(focusHighlight(immersionFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
            boolean hasMvChanged = composer.changedBoolean(hasMv);
            Object immersionNavigation = composer.rememberedValue();
            // Immersion navigation depends on whether an MV button exists, so it is rebuilt when
            // hasMv changes.
            if (hasMvChanged || immersionNavigation == empty) {
                immersionNavigation = new ImmersionNavigation(progressFocus, hasMv, mvFocus, galleryFocus);
                composer.updateRememberedValue(immersionNavigation);
            }
            ModifierChain immersionNavModifier = FocusSupport.focusProperties(immersionModifier, (Callback) immersionNavigation);
            Object immersionTracker = composer.rememberedValue();
            if (immersionTracker == empty) {
                immersionTracker = new FocusTracker(lastFocusState, focusedControlState, 15);
                composer.updateRememberedValue(immersionTracker);
            }
            ModeButton("immersion", "\u6c89\u6d78", onImmersionClick, immersionNavModifier, false, (Action) immersionTracker, null, 0.0F, false, composer, 197046, 464);
            Spacers.spacer(composer, Sizing.width(base, narrow ? 6.0F : 10.0F));
            Object galleryClick = composer.rememberedValue();
            if (galleryClick == empty) {
                galleryClick = new ModeSwitch(1, displayModeState, scope);
                composer.updateRememberedValue(galleryClick);
            }
            Action onGalleryClick = (Action) galleryClick;
            ModifierChain galleryModifier = FocusModifiers.focusRequester(base, galleryFocus).then(focusHighlight(galleryFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
            Object galleryNavigation = composer.rememberedValue();
            if (galleryNavigation == empty) {
                galleryNavigation = new FocusNavigation(progressFocus, immersionFocus, 6);
                composer.updateRememberedValue(galleryNavigation);
            }
            ModifierChain galleryNavModifier = FocusSupport.focusProperties(galleryModifier, (Callback) galleryNavigation);
            Object galleryTracker = composer.rememberedValue();
            if (galleryTracker == empty) {
                galleryTracker = new FocusTracker(lastFocusState, focusedControlState, 13);
                composer.updateRememberedValue(galleryTracker);
            }
            ModeButton("gallery", "\u753b\u6846", onGalleryClick, galleryNavModifier, false, (Action) galleryTracker, null, 0.0F, false, composer, 197046, 464);
            // Closes the header row node opened earlier.
            composer.endNode();
            boolean coverAnimatorChanged = composer.changedInstance(coverAnimator);
            Object coverClick = composer.rememberedValue();
            // Cover click routed through coverAnimator, rebuilt only when that animator instance
            // changes.
            if (coverAnimatorChanged || coverClick == empty) {
                coverClick = new CoverClick(0, coverAnimator);
                composer.updateRememberedValue(coverClick);
            }
            Action onCoverClick = (Action) coverClick;
            // The transform layer depends on all cover geometry and is rebuilt whenever any of it
            // changes, including the animated size and y states.
            boolean coverChanged = composer.changedInstance(coverAnimator) | composer.changedFloat(maxWidth) | composer.changedFloat(coverX) | composer.changed(coverSizeState) | composer.changedFloat(maxHeight) | composer.changed(coverYState);
            Object coverTransform = composer.rememberedValue();
            if (coverChanged || coverTransform == empty) {
                coverTransform = new CoverTransform(coverAnimator, maxWidth, coverX, maxHeight, coverSizeState, coverYState);
                composer.updateRememberedValue(coverTransform);
            }
            ModifierChain coverLayer = ComposeSupport.graphicsLayer(base, (Callback) coverTransform);
            // Places and sizes the cover box from the animated x, y and size. The transform layer
            // is applied last.
            ModifierChain coverModifier = Sizing.size(ModifierExt.offset(base, coverX, ((DpValue) coverYState.getValue()).value), currentDp(coverSizeState)).then(coverLayer);
            BoxPolicy coverPolicy = Boxes.measurePolicy(UiConstants.topStart, false);
            int coverKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            LocalMap coverLocals = composer.currentLocalMap();
            ModifierChain coverMaterialized = ModifierNodes.materialize(composer, coverModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, coverPolicy);
            Updaters.set(setLocals, composer, coverLocals);
            NodeUpdaters.applyKeyHash(coverKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, coverMaterialized);
            CoverArt(track, Sizing.fillMaxSize(), composer, 48);
            composer.endNode();
            // Lyrics hidden: the info block sits 40 right of the cover, with the cover's height
            // and vertically centred. The lyrics label is blanked when hideLyricsLabel is set.
            if (!showLyrics) {
                composer.startGroup(1792232429);
                ModifierChain infoModifier = Sizing.height(Sizing.width(ModifierExt.offset(base, currentDp(coverSizeState) + coverX + 40.0F, ((DpValue) coverYState.getValue()).value), infoBlockWidth), currentDp(coverSizeState));
                BoxPolicy infoPolicy = Boxes.measurePolicy(centerStart, false);
                int infoKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                LocalMap infoLocals = composer.currentLocalMap();
                ModifierChain infoMaterialized = ModifierNodes.materialize(composer, infoModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, infoPolicy);
                Updaters.set(setLocals, composer, infoLocals);
                NodeUpdaters.applyKeyHash(infoKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, infoMaterialized);
                TrackInfo(title, artist, subtitle, trackMeta != null ? trackMeta.getBadge() : null, hideLyricsLabel ? "" : lyricsInfo.label(), true, onCoverClick, null, composer, 196608, 128);
                composer.endNode();
                composer.endGroup();
            } else {
                // Lyrics shown: the info block sits below the side cover, separated by infoGap, at
                // infoWidth wide. No lyrics label is passed.
                composer.startGroup(1792796939);
                Badge badge = trackMeta != null ? trackMeta.getBadge() : null;
                float coverTop = ((DpValue) coverYState.getValue()).value;
                TrackInfo(title, artist, subtitle, badge, "", false, onCoverClick, Sizing.width(ModifierExt.offset(base, coverX, currentDp(coverSizeState) + coverTop + infoGap), infoWidth), composer, 221184, 0);
                composer.endGroup();
            }
            // The lyrics view reads the current line and sizes from the style, and its layer is
            // tied to coverAnimator. Translation is shown per showTranslation, and an extra flag
            // is on only when not immersive.
            if (showLyrics) {
                composer.startGroup(1793183230);
                int lineIndex = ((Number) currentLineIndex.getValue()).intValue();
                int primarySize = lyricsStyle.primarySize;
                int secondarySize = lyricsStyle.secondarySize;
                int lineGap = lyricsStyle.lineGap;
                ModifierChain lyricsModifier = Sizing.height(Sizing.width(ModifierExt.offset(base, lyricsX, lyricsTop), lyricsWidth), lyricsHeight);
                boolean animatorChanged = composer.changedInstance(coverAnimator);
                Object lyricsLayer = composer.rememberedValue();
                if (animatorChanged || lyricsLayer == empty) {
                    lyricsLayer = new AnimatedLayer(coverAnimator, 10);
                    composer.updateRememberedValue(lyricsLayer);
                }
                LyricsView(lyricLines, lineIndex, lyricsInfo, lyricScroll, primarySize, secondarySize, lineGap, showTranslation, ComposeSupport.graphicsLayer(lyricsModifier, (Callback) lyricsLayer), true, 0.2F, !immersive, composer, 805306368, 0);
            } else {
                composer.startGroup(1736262983);
            }
            composer.endGroup();
            // Wraps the latest values in state, so the long-lived drag handler reads current
            // position and flags without being rebuilt.
            MutableValueState positionState = States.rememberUpdated(positionMs, composer);
            MutableValueState interactiveState = States.rememberUpdated(interactive, composer);
            MutableValueState seekableState = States.rememberUpdated(seekable, composer);
            Boolean interactiveKey = interactive;
            Boolean seekableKey = seekable;
            boolean seekEffectChanged = composer.changedBoolean(interactive) | composer.changedBoolean(seekable) | composer.changed(seekingState) | composer.changed(seekPreviewState);
            Object seekEffect = composer.rememberedValue();
            // The effect restarts whenever interactive or seekable changes, and resets the seeking
            // and preview states.
            if (seekEffectChanged || seekEffect == empty) {
                SeekResetEffect resetEffect = new SeekResetEffect(interactive, seekable, seekPreviewState, seekingState, null);
                composer.updateRememberedValue(resetEffect);
                seekEffect = resetEffect;
            }
            LayoutSupport.launchedEffect(interactiveKey, seekableKey, (SuspendBlock) seekEffect, composer);
            // The bottom column is aligned to the bottom centre of the constraints box.
            ModifierChain bottomAligned = Sizing.fillMaxWidth(constraints.align(UiConstants.bottomCenter));
            boolean bottomAlphaChanged = composer.changed(chromeAlpha);
            Object bottomLayer = composer.rememberedValue();
            if (bottomAlphaChanged || bottomLayer == empty) {
                bottomLayer = new AlphaLayer(chromeAlpha, 7);
                composer.updateRememberedValue(bottomLayer);
            }
            ModifierChain bottomColumnModifier = LayoutModifiers.paddingDefault(ComposeSupport.graphicsLayer(bottomAligned, (Callback) bottomLayer).then(chromeModifier).then(bottomModifier), horizontalPadding, 0.0F, horizontalPadding, bottomPadding, 2);
            ColumnPolicy columnPolicy = Columns.columnPolicy(LayoutSupport.top, UiConstants.start, composer, 0);
            int columnKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            LocalMap columnLocals = composer.currentLocalMap();
            ModifierChain columnMaterialized = ModifierNodes.materialize(composer, bottomColumnModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            NodeUpdaters.applyKeyHash(columnKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, columnMaterialized);
            float progressHeight = deviceProfile.isLarge() ? 36.0F : 28.0F;
            ModifierChain progressFocusModifier = FocusModifiers.focusRequester(Sizing.height(Sizing.fillMaxWidth(base), progressHeight), progressFocus).then(focusHighlight(progressFocus, highlightState, controlsVisibleState, detailsVisibleState, pressedState, focusMode, focusGlow, focusScale, focusBorder)).then(buttonModifier);
            ModifierChain cursorModifier;
            // The hand cursor appears only when the bar both accepts input and can seek.
            if (interactive && seekable) {
                CursorIcons.companion.getClass();
                cursorModifier = UiMath.hoverIcon(base, ModifierNodes.handCursor);
            } else {
                cursorModifier = base;
            }
            ModifierChain progressBase = progressFocusModifier.then(cursorModifier);
            Object progressFocusTracker = composer.rememberedValue();
            if (progressFocusTracker == empty) {
                progressFocusTracker = new StateUpdater(progressFocusedState, 24);
                composer.updateRememberedValue(progressFocusTracker);
            }
            ModifierChain progressTracked = ModifierExt.onFocusChanged(progressBase, (Callback) progressFocusTracker);
            // Tap input restarts when the position or either flag changes, so the tap handler sees
            // fresh values.
            Object[] tapKeys = {positionMs, interactive, seekable};
            boolean tapChanged = composer.changedBoolean(interactive) | composer.changedBoolean(seekable) | composer.changedLong(positionMs) | composer.changed(dragPositionState) | composer.changed(onSeek);
            Object tapHandler = composer.rememberedValue();
            if (tapChanged || tapHandler == empty) {
                ProgressTapHandler tap = new ProgressTapHandler(interactive, seekable, positionMs, onSeek, dragPositionState, scope);
                composer.updateRememberedValue(tap);
                tapHandler = tap;
            }
            ModifierChain tapModifier = PointerInputs.pointerInputAll(progressTracked, tapKeys, (PointerInputEventHandler) tapHandler);
            String trackKey;
            if (track != null) {
                trackKey = track.getKey();
            } else {
                trackKey = null;
            }
            DisplayMode mode = displayMode(displayModeState);
            // The drag handler reads through state holders, so it is rebuilt only when a holder or
            // onSeek changes. Its pointer input restarts when the track key or display mode
            // changes.
            boolean dragChanged = composer.changed(positionState) | composer.changed(interactiveState) | composer.changed(seekableState) | composer.changed(dragPositionState) | composer.changed(seekingState) | composer.changed(seekPreviewState) | composer.changed(onSeek);
            Object dragHandler = composer.rememberedValue();
            if (dragChanged || dragHandler == empty) {
                dragHandler = new ProgressDragHandler(onSeek, seekPreviewState, positionState, interactiveState, seekableState, dragPositionState, seekingState, scope);
                composer.updateRememberedValue(dragHandler);
            }
            ModifierChain dragModifier = PointerInputs.pointerInputPair(tapModifier, trackKey, mode, (PointerInputEventHandler) dragHandler);
            boolean navChanged = composer.changedBoolean(hasMv);
            Object keyNavigation = composer.rememberedValue();
            if (navChanged || keyNavigation == empty) {
                // Key navigation from the progress bar, rebuilt when hasMv changes because it may
                // route to the MV button.
                ProgressKeyNavigation navigation = new ProgressKeyNavigation(2, playPauseFocus, mvFocus, galleryFocus, immersionFocus, lastFocusState, hasMv);
                composer.updateRememberedValue(navigation);
                keyNavigation = navigation;
            }
            ModifierChain navModifier = FocusSupport.focusProperties(dragModifier, (Callback) keyNavigation);
            // The key handler captures the raw position and callbacks, so any of them changing
            // rebuilds it.
            boolean keyChanged = composer.changedLong(positionMs) | composer.changed(onConfirm) | composer.changed(confirmLabel) | composer.changed(onPlayPause) | composer.changedBoolean(interactive) | composer.changedBoolean(keyControlsEnabled) | composer.changed(onSeek);
            Object keyHandler = composer.rememberedValue();
            if (keyChanged || keyHandler == empty) {
                ProgressKeyHandler handler = new ProgressKeyHandler(positionMs, onConfirm, confirmLabel, onPlayPause, interactive, keyControlsEnabled, onSeek);
                composer.updateRememberedValue(handler);
                keyHandler = handler;
            }
            // The key handler and focus properties sit inside focusable, making the progress bar a
            // focus target that receives key events.
            ModifierChain progressModifier = LayoutModifiers.focusable(KeyEvents.onKeyEvent(navModifier, (Callback) keyHandler));
            BoxPolicy progressPolicy = Boxes.measurePolicy(UiConstants.center, false);
            int progressKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            LocalMap progressLocals = composer.currentLocalMap();
            ModifierChain progressMaterialized = ModifierNodes.materialize(composer, progressModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, progressPolicy);
            Updaters.set(setLocals, composer, progressLocals);
            NodeUpdaters.applyKeyHash(progressKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, progressMaterialized);
            boolean seekChanged = composer.changedLong(positionMs) | composer.changed(durationState);
            Object seekAction = composer.rememberedValue();
            if (seekChanged || seekAction == empty) {
                // Seek action built from the position and duration state, rebuilt when either
                // changes.
                seekAction = new SeekAction(positionMs, durationState, 2);
                composer.updateRememberedValue(seekAction);
            }
            Action onSeekTo = (Action) seekAction;
            boolean progressFocused = isProgressFocused(progressFocusedState);
            boolean showThumb;
            // The thumb is drawn only while playing in focus mode with the controls visible.
            if (playing && focusMode && areControlsVisible(controlsVisibleState)) {
                showThumb = true;
            } else {
                showThumb = false;
            }
            ProgressBar(onSeekTo, progressFocused, showThumb, Sizing.fillMaxWidth(base), null, composer, 3072, 16);
            composer.endNode();
            // Time row four units below the bar: elapsed label, status text, then remaining label.
            ModifierChain timeRowModifier = LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            RowPolicy timeRowPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
            int timeRowKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            LocalMap timeRowLocals = composer.currentLocalMap();
            ModifierChain timeRowMaterialized = ModifierNodes.materialize(composer, timeRowModifier);
            if (!NodeChecks.isValidApplier(composer.applier())) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, timeRowPolicy);
            Updaters.set(setLocals, composer, timeRowLocals);
            NodeUpdaters.applyKeyHash(timeRowKey, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, timeRowMaterialized);
            TimeLabel(durationState, positionMs, true, composer, 384);
            // Status line: explicit message first, then seek or focus hints
            String statusText;
            // Precedence: a non-blank status message wins. While seeking, hintText is shown. When
            // the bar is focused, hintText is shown unless blank, in which case a key prompt is
            // built. Otherwise the focused control's hint is shown.
            if (Strings.isBlank(statusMessage)) {
                if (!isSeeking(seekingState)) {
                    if (!isProgressFocused(progressFocusedState)) {
                        statusText = focusHint(focusedControlState);
                    } else if (Strings.isBlank(hintText)) {
                        // The arrow prompt is shown only when seekable. In both cases confirmLabel
                        // is appended.
                        statusText = (seekable ? "\u2190 \u2192 \u8c03\u8fdb\u5ea6 \u00b7 \u786e\u5b9a" : "\u786e\u5b9a").concat(confirmLabel);
                    } else {
                        statusText = hintText;
                    }
                } else {
                    statusText = hintText;
                }
            } else {
                statusText = statusMessage;
            }
            // An explicit status message uses the primary colour. Hints use the secondary colour
            // at 72% alpha.
            long statusColor = !Strings.isBlank(statusMessage) ? colors.primary() : Colors.withAlpha(0.72F, colors.secondary());
            long statusSize = TextUnits.sp(11);
            long statusLineHeight = TextUnits.spFromDouble(1.1);
            Texts.text(statusText, LayoutModifiers.symmetricPadding(RowScopeHelpers.weight(1.0F), 16.0F, 0.0F, 2), statusColor, statusSize, null, null, statusLineHeight, new TextAlignValue(3), 0L, 2, false, 1, 0,
                    null, null, composer, 12585984, 3120, 120176);
            TimeLabel(durationState, positionMs, false, composer, 384);
            composer.endNode();
            LoadStatus failed = LoadStatus.Failed;
            // The error line shows only for a failed load with a non-blank message.
            if (loadStatus == failed && !Strings.isBlank(errorMessage)) {
                composer.startGroup(-2004775476);
                long errorColor = colors.onBackground();
                long errorSize = TextUnits.sp(12);
                Texts.text(errorMessage, LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 4.0F, 0.0F, 0.0F, 13), errorColor, errorSize, null, null, 0L, new TextAlignValue(3), 0L, 2,
                        false, 2, 0, null, null, composer, 3120, 3120, 120304);
            } else {
                composer.startGroup(-2069643875);
            }
            composer.endGroup();
            // Retry is offered only when the load failed and a retry callback exists.
            boolean showRetry = loadStatus == failed && onRetry != null;
            // The three control blocks are built once here and placed differently by the compact
            // and wide layouts below.
            ComposableBlock leftControls = Lambdas.composableLambda(-414380144,
                    new LeftControls(liked, likeFocus, buttonModifier, onLikeClick, focusMode, focusGlow, focusScale, focusBorder, highlightState, controlsVisibleState, detailsVisibleState, pressedState, previousFocus, progressFocus, focusedControlState), composer);
            boolean retryVisible;
            ComposableBlock centerControls = Lambdas.composableLambda(1143324430,
                    new CenterControls(onPrevious, previousFocus, buttonModifier, playing, onPlayPause, playPauseFocus, onNext, nextFocus, retryVisible = showRetry, focusMode, focusGlow, focusScale, focusBorder, highlightState, controlsVisibleState, detailsVisibleState, pressedState,
                    likeFocus, progressFocus, focusedControlState, centerControlsState, retryFocus, queueFocus), composer);
            boolean compact;
            ComposableBlock rightControls = Lambdas.composableLambda(-1317461807,
                    new RightControls(retryVisible, onRetry, retryFocus, buttonModifier, compact = narrow, onQueueClick, queueFocus, detailsFocus, scope, focusMode, focusGlow, focusScale, focusBorder, highlightState, controlsVisibleState, detailsVisibleState, pressedState,
                    nextFocus, progressFocus, focusedControlState, detailsSectionState), composer);
            // Compact layout puts the blocks in one space-between row, with spacing 8 for the
            // centre block and 6 for the right one.
            if (compact) {
                composer.startGroup(-2000675788);
                ModifierChain controlsRowModifier = LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                RowPolicy controlsPolicy = Rows.rowPolicy(LayoutSupport.spaceBetween, centerVertically, composer, 54);
                int controlsKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                LocalMap controlsLocals = composer.currentLocalMap();
                ModifierChain controlsMaterialized = ModifierNodes.materialize(composer, controlsRowModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, controlsPolicy);
                Updaters.set(setLocals, composer, controlsLocals);
                NodeUpdaters.applyKeyHash(controlsKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, controlsMaterialized);
                leftControls.invoke(composer, blockFlags);
                centerControls.invokeWith(DpValue.of(8.0F), composer, lambdaFlags);
                rightControls.invokeWith(DpValue.of(6.0F), composer, lambdaFlags);
                composer.endNode();
                composer.endGroup();
            } else {
                // Wide layout gives the left and right boxes equal weight, so the centre block,
                // spaced 14, stays centred.
                composer.startGroup(-2000276849);
                ModifierChain controlsRowModifier = LayoutModifiers.paddingDefault(Sizing.fillMaxWidth(base), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                RowPolicy controlsPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
                int controlsKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                LocalMap controlsLocals = composer.currentLocalMap();
                ModifierChain controlsMaterialized = ModifierNodes.materialize(composer, controlsRowModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, controlsPolicy);
                Updaters.set(setLocals, composer, controlsLocals);
                NodeUpdaters.applyKeyHash(controlsKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, controlsMaterialized);
                ModifierChain leftBoxModifier = RowScopeHelpers.weight(1.0F);
                BoxPolicy leftPolicy = Boxes.measurePolicy(centerStart, false);
                int leftKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                LocalMap leftLocals = composer.currentLocalMap();
                ModifierChain leftMaterialized = ModifierNodes.materialize(composer, leftBoxModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, leftPolicy);
                Updaters.set(setLocals, composer, leftLocals);
                NodeUpdaters.applyKeyHash(leftKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, leftMaterialized);
                leftControls.invoke(composer, blockFlags);
                composer.endNode();
                centerControls.invokeWith(DpValue.of(14.0F), composer, lambdaFlags);
                ModifierChain rightBoxModifier = RowScopeHelpers.weight(1.0F);
                BoxPolicy rightPolicy = Boxes.measurePolicy(UiConstants.centerEnd, false);
                int rightKey = NodeChecks.toKey(ComposeSupport.keyHash(composer));
                LocalMap rightLocals = composer.currentLocalMap();
                ModifierChain rightMaterialized = ModifierNodes.materialize(composer, rightBoxModifier);
                if (!NodeChecks.isValidApplier(composer.applier())) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, rightPolicy);
                Updaters.set(setLocals, composer, rightLocals);
                NodeUpdaters.applyKeyHash(rightKey, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, rightMaterialized);
                rightControls.invokeWith(DpValue.of(10.0F), composer, lambdaFlags);
                composer.endNode();
                // The first endNode closes the right box and the second closes the controls row.
                composer.endNode();
                composer.endGroup();
            }
            // Closes the bottom column.
            composer.endNode();
            // While the controls are hidden, a full-screen layer catches the first touch to reveal them
            if (!areControlsVisible(controlsVisibleState) && !immersive) {
                composer.startGroup(1806166309);
                ModifierChain revealModifier = Sizing.fillMaxSize();
                Object revealHandler = composer.rememberedValue();
                if (revealHandler == empty) {
                    revealHandler = new RevealControlsHandler(controlsVisibleState, 2, scope);
                    composer.updateRememberedValue(revealHandler);
                }
                PointerInputEventHandler revealPointerHandler = (PointerInputEventHandler) revealHandler;
                Boxes.emptyBox(PointerInputs.pointerInput(revealModifier, UnitKey.INSTANCE, revealPointerHandler), composer, 0);
                composer.endGroup();
            } else {
                composer.startGroup(1736262983);
                composer.endGroup();
            }
            Object dimValue = composer.rememberedValue();
            // Animator starting at 0, created once and driven only by the dim effect below.
            if (dimValue == empty) {
                dimValue = Lambdas.animatable(0.0F);
                composer.updateRememberedValue(dimValue);
            }
            FloatAnimator dimAnimator = (FloatAnimator) dimValue;
            Boolean immersiveKey = immersive;
            Boolean animateKey = animate;
            boolean dimChanged = composer.changedBoolean(immersive) | composer.changedBoolean(animate) | composer.changedInstance(dimAnimator);
            Object dimEffect = composer.rememberedValue();
            // Restarts when immersive or animate changes and animates dimAnimator for the new
            // state.
            if (dimChanged || dimEffect == empty) {
                FloatAnimator dimTarget;
                dimEffect = new DimEffect(immersive, animate, dimTarget = dimAnimator, null, 1);
                dimAnimator = dimTarget;
                composer.updateRememberedValue(dimEffect);
            }
            LayoutSupport.launchedEffect(immersiveKey, animateKey, (SuspendBlock) dimEffect, composer);
            ModifierChain scrimBase = Sizing.fillMaxSize();
            boolean dimAnimatorChanged = composer.changedInstance(dimAnimator);
            Object scrimLayer = composer.rememberedValue();
            if (dimAnimatorChanged || scrimLayer == empty) {
                scrimLayer = new AnimatedLayer(dimAnimator, 12);
                composer.updateRememberedValue(scrimLayer);
            }
            ModifierChain scrimModifier = ComposeSupport.graphicsLayer(scrimBase, (Callback) scrimLayer);
            int defaultColor = Colors.unspecified;
            // Black full-screen box whose graphics layer follows dimAnimator.
            Boxes.emptyBox(Ui.solidBackground(UiValues.black(), scrimModifier), composer, 0);
            int fadeDuration = animate ? 200 : 0;
            Easing enterEasing = Easings.enter;
            // Overlay transitions collapse to instant when animate is false, because every
            // duration becomes 0.
            EnterAnim overlayEnter = Transitions.fadeIn(Ui.tween(fadeDuration, 2, enterEasing), 2).plus(Transitions.scaleIn(Ui.tween(animate ? 620 : 0, 2, Easings.standard()), 0.968F));
            ExitAnim overlayExit = Transitions.fadeOut(Ui.tween(animate ? 260 : 0, 6, null), 2).plus(Transitions.scaleOut(Ui.tween(animate ? 300 : 0, 2, Easings.standard()), 1.025F));
            boolean hasAlbumLink = false;
            // Full lyrics overlay, shown and hidden with the transitions above.
            Visibility.animatedVisibility(showOverlay, null, overlayEnter, overlayExit, null,
                    Lambdas.composableLambda(1309555907,
                    new LyricsOverlay(overlayLyricsEnabled, focusMode, track, lyricLines, lyricsInfo, showLyrics, durationState, lyricScroll, positionMs, overlayLyricsStyle, showTranslation, playing, loadStatus, animate, overlayFocus, onPlayPause, hintText, statusMessage, seekable, onSeek, showBackButton,
                    currentLineIndex, overlayScope, overlayScrollState, overlayOffsetState, listScope, displayModeState, scope), composer), composer, 196608, 18);
            EnterAnim compactEnter = Transitions.fadeIn(Ui.tween(animate ? 260 : 0, 2, enterEasing), 2).plus(Transitions.scaleIn(Ui.tween(animate ? 620 : 0, 2, Easings.standard()), 0.976F));
            ExitAnim compactExit = Transitions.fadeOut(Ui.tween(animate ? 240 : 0, 6, null), 2).plus(Transitions.scaleOut(Ui.tween(animate ? 280 : 0, 2, Easings.standard()), 1.018F));
            Action mvAction = null;
            // Compact overlay with slightly shorter timings and smaller scale changes than the
            // full overlay.
            Visibility.animatedVisibility(showCompactOverlay, null, compactEnter, compactExit, null,
                    Lambdas.composableLambda(-629878804,
                    new CompactOverlay(overlayLyricsEnabled, focusMode, track, lyricLines, durationState, positionMs, playing, loadStatus, animate, overlayFocus, onPlayPause, hintText, statusMessage, seekable, onSeek, showBackButton, currentLineIndex, overlayScope, overlayScrollState,
                    overlayOffsetState, listScope, displayModeState, scope), composer), composer, 196608, 18);
            // The details panel is composed only while detailsVisibleState reports visible.
            if (isDetailsVisible(detailsVisibleState)) {
                composer.startGroup(1809422704);
                String trackDescription;
                if (trackMeta != null) {
                    trackDescription = trackMeta.getDescription();
                } else {
                    trackDescription = null;
                }
                if (trackDescription != null) {
                    description = trackDescription;
                }
                Badge detailsBadge = trackMeta != null ? trackMeta.getBadge() : null;
                // Artist and album become links only when both the text and its callback are
                // present.
                boolean hasArtistLink = artist != null && onArtistClick != null;
                if (albumName != null && onAlbumClick != null) {
                    hasAlbumLink = true;
                }
                boolean hasLyrics = !lyricLines.isEmpty();
                String section = selectedSection(detailsSectionState);
                Action onTrackActionClick;
                // Without a track no action handler is built, and a group is still opened and
                // closed so both branches keep the same structure.
                if (track == null) {
                    composer.startGroup(1810829545);
                    composer.endGroup();
                    onTrackActionClick = null;
                } else {
                    composer.startGroup(1810829546);
                    boolean actionChanged = composer.changed(onTrackAction) | composer.changedInstance(track);
                    Object actionClick = composer.rememberedValue();
                    if (actionChanged || actionClick == empty) {
                        actionClick = new TrackActionClick(onTrackAction, track, detailsFocus, 26);
                        composer.updateRememberedValue(actionClick);
                    }
                    onTrackActionClick = (Action) actionClick;
                    composer.endGroup();
                }
                // The MV action reaches the details panel only when an MV exists. Otherwise it
                // stays null.
                if (hasMv) {
                    mvAction = onMvClick;
                }
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // Created once. It updates returnFocusState, detailsVisibleState and
                    // detailsSectionState when the panel closes.
                    dismiss = new DetailsDismiss(returnFocusState, detailsVisibleState, detailsSectionState, 22);
                    composer.updateRememberedValue(dismiss);
                }
                Callback onDismiss = (Callback) dismiss;
                boolean genreChanged = composer.changed(onGenreClick);
                Object genreCallback = composer.rememberedValue();
                if (genreChanged || genreCallback == empty) {
                    genreCallback = new CallbackAdapter(4, onGenreClick);
                    composer.updateRememberedValue(genreCallback);
                }
                Callback onGenre = (Callback) genreCallback;
                boolean artistChanged = composer.changed(onArtistClick);
                Object artistClick = composer.rememberedValue();
                if (artistChanged || artistClick == empty) {
                    artistClick = new ClickAction(onArtistClick, 7);
                    composer.updateRememberedValue(artistClick);
                }
                Action onArtist = (Action) artistClick;
                boolean albumChanged = composer.changed(onAlbumClick);
                Object albumClick = composer.rememberedValue();
                if (albumChanged || albumClick == empty) {
                    albumClick = new ClickAction(onAlbumClick, 8);
                    composer.updateRememberedValue(albumClick);
                }
                DetailsPanel(track, artist, albumName, description, composerName, lyricistName, detailsBadge, genres, tags, lossless, bitrateText, formatText, audioQuality, favorite, downloaded, hasArtistLink, hasAlbumLink, showQueueEntry, onQualitySelected, releaseDate, showTranslation, durationMs, hasLyrics,
                        sampleRateText, bitDepthText, channelText, canFavorite, canDownload, canShare, lyricsInfo, extras, onFavoriteClick, onTagClick, onDismiss, onGenre, onTrackActionClick, onArtist, (Action) albumClick, onRetry, mvAction, onSpeedChange, onTimerChange, onEffectChange,
                        onDownloadClick, onShareTarget, onShareClick, section, composer, 0);
            } else {
                composer.startGroup(1736262983);
            }
            composer.endGroup();
        } else {
            // Skipped pass: the whole group is left as it was on the previous composition.
            composer.skipToGroupEnd();
        }
    }
}
