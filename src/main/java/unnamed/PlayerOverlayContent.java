/*
 * Builds the player's bottom overlay when called with a scope, a composer and an int. It emits a
 * gradient-backed column holding a title row, a seek area, a hint row and a button bar. Every
 * layout node follows the same sequence: compute a measure policy, fold composer.T into an int
 * hash, read the current locals, materialize the modifier, create or reuse the node, then push
 * policy, locals, hash and modifier. Each node is later closed with composer.p(true), innermost
 * first. Input handlers are cached in composer slots and rebuilt only when the slot is empty or a
 * checked key changed. All playback state lives in the MutableState, MutableLongValue and AnimatableValue holders given
 * to the constructor, and the same holders are shared with every handler and with the bottom bar
 * lambda.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Carries every overlay input as a final field so one instance can be passed around as a
 * three-argument function; it keeps no state of its own beyond these references.
 */
public final class PlayerOverlayContent implements Action2 {

    public final Modifier modifier;
    public final Callback3 onBack;
    public final boolean isTvMode;
    public final PrefsWrapper playerState;
    public final Action4 onToggleMenu;
    public final String title;
    /**
     * Supplies the title, subtitle and hint colors; the position text reuses subtitleColor and the
     * status text uses titleColor at 0.85 alpha.
     */
    public final PrismColors textStyle;
    public final String subtitle;
    public final Callback3 onPlayClick;
    public final MutableState isReady;
    public final MutableState isBuffering;
    public final MutableState showMenu;
    public final MutableState isSeeking;
    /**
     * Its value is read as a String: the hint row shows it when c84.U does not flag it, and it is
     * also handed to CaseTask.
     */
    public final MutableState onSeekChanged;
    /**
     * g() yields a Long that serves both as a restart key for the pointer handlers and as the
     * position shown at the end of the hint row.
     */
    public final MutableLongValue progressState;
    public final MutableState isLooping;
    public final MutableLongValue positionState;
    public final AnimatableValue seekAction;
    public final MutableState isFullscreen;
    public final MutableState isControlsLocked;
    public final AnimatableValue volumeAction;
    public final MutableState isMuted;
    public final AnimatableValue brightnessAction;
    public final MutableState isError;
    public final MutableState isEnded;
    public final MutableState isDragging;
    public final MutableState isPlayingMv;
    public final MutableLongValue durationState;
    /**
     * Its value is cast to String and drawn as the left-hand status text of the hint row.
     */
    public final UntypedState hintText;
    public final MutableState isSkipping;
    public final Callback3 onRestart;
    public final Action4 onRetry;
    public final Callback3 onPrevious;
    public final Callback3 onNext;
    public final Callback3 onSpeedClick;
    public final Action4 onSubtitleClick;
    public final Callback3 onQualityClick;
    public final Callback3 onLockClick;
    public final Callback3 onShareClick;
    public final Config playbackOptions;
    public final String videoId;
    public final SharedPreferences preferences;
    public final CoroutineScope playerConfig;
    public final AnimationState gestureConfig;
    public final boolean isLandscape;
    public final MutableState isPaused;
    public final MutableState isLoading;
    public final MutableState isHintVisible;
    public final MutableState isSubtitleVisible;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw ClassCastException if the caller passes other types; the third argument
        // is only unboxed and otherwise unused.
        Object scope = obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();

        // Only forces a null check; the scope plays no further part in the layout.
        scope.getClass();
        // Empty modifier that starts every fresh chain below, so each child begins from a clean
        // modifier rather than inheriting the overlay's.
        Modifier base = Modifier.INSTANCE;

        // Background gradient from transparent to nearly opaque black
        Modifier fullWidth = BoxLayout.fillWidth(base, 1.0f);
        Color2 startColor = new Color2(Color2.TRANSPARENT);
        Pair startStop = new Pair(Float.valueOf(0.0f), startColor);
        Color2 middleColor = new Color2(Color2.copyWithAlpha(0.68f, Color2.BLACK));
        // Most of the darkening happens early: by 22% of the height alpha has already reached
        // 0.68, leaving only 0.26 more to add over the remaining 78%.
        Pair middleStop = new Pair(Float.valueOf(0.22f), middleColor);
        Color2 endColor = new Color2(Color2.copyWithAlpha(0.94f, Color2.BLACK));
        Pair endStop = new Pair(Float.valueOf(1.0f), endColor);
        Brush gradient = ComposeSlots.verticalGradient(CollectionFactory.asListOrEmpty(new Color2[]{startColor, middleColor, endColor}), 0.0f, 0.0f, 14);
        Modifier withBackground = AnimationSpecs.backgroundBrush(fullWidth, gradient, null, 6);
        // The caller's modifier is appended after the full-width gradient, so the caller can add
        // to the overlay but cannot remove its background.
        Modifier overlayModifier = withBackground.h(this.modifier);
        float edge = AuraUi.edgePadding;
        // Padding is applied after the background, so the gradient covers the whole area while the
        // column's children are inset.
        Modifier paddedModifier = mi1.j0(overlayModifier, edge, 52.0f, edge, 20.0f);

        SpacedAlignedArrangement columnArrangement = Composer2.columnArrangement;
        IconSpecKey columnAlignment = Alignments.columnAlignment;
        MeasurePolicy columnPolicy = CompositionUtils.columnPolicy(columnArrangement, columnAlignment, composer, 0);
        // Fold the 64-bit key into an int hash
        long columnKey = composer.T;
        // Example: for T = 0x0000000100000002 the XOR puts 1 into the low word alongside 2, and
        // the cast keeps 3. The same fold is repeated for every node below.
        int columnHash = (int) (columnKey ^ (columnKey >>> 32));
        PersistentMap columnLocals = composer.l();
        Modifier columnModifier = rj3.C(composer, paddedModifier);
        ComposeInternals.INSTANCE.getClass();
        composer.f0();
        // composer.S chooses between creating a node through the LayoutNodes.g0 factory and reusing the
        // existing one. The four updates below run in the same order on both paths.
        if (composer.S) {
            composer.k(LayoutNodes.g0);
        } else {
            composer.o0();
        }
        ComposeUtils.update(UiNode.SET, composer, columnPolicy);
        ComposeUtils.update(UiNode.SET, composer, columnLocals);
        ComposeUtils.update(UiNode.SET, composer, (Integer) columnHash);
        // Sits between the hash and modifier updates in every node in this method; keep that
        // position if the sequence is edited.
        ComposeUtils.prepareNode(composer);
        ComposeUtils.update(UiNode.SET, composer, columnModifier);

        // Title row
        Modifier titleRowBase = BoxLayout.fillWidth(base, 1.0f);
        // Only one inset, 10, is non-zero; it separates the title row from the seek area.
        Modifier titleRowModifier = mi1.k0(titleRowBase, 0.0f, 0.0f, 0.0f, 10.0f, 7);
        ComposeState titleRowPolicy = kq3.a(Composer2.rowArrangement, MediaHelper.titleRowAlignment, composer, 48);
        long titleRowKey = composer.T;
        int titleRowHash = (int) (titleRowKey ^ (titleRowKey >>> 32));
        PersistentMap titleRowLocals = composer.l();
        Modifier titleRowNode = rj3.C(composer, titleRowModifier);
        composer.f0();
        if (composer.S) {
            composer.k(LayoutNodes.g0);
        } else {
            composer.o0();
        }
        ComposeUtils.update(UiNode.SET, composer, titleRowPolicy);
        ComposeUtils.update(UiNode.SET, composer, titleRowLocals);
        ComposeUtils.update(UiNode.SET, composer, (Integer) titleRowHash);
        ComposeUtils.prepareNode(composer);
        ComposeUtils.update(UiNode.SET, composer, titleRowNode);

        Modifier textColumnModifier = tl2.u(1.0f);
        // Places a 3-unit gap between the title and the optional subtitle.
        SpacedAlignedArrangement textSpacing = new SpacedAlignedArrangement(3.0f, Alignment.START);
        MeasurePolicy textColumnPolicy = CompositionUtils.columnPolicy(textSpacing, columnAlignment, composer, 6);
        long textColumnKey = composer.T;
        int textColumnHash = (int) (textColumnKey ^ (textColumnKey >>> 32));
        PersistentMap textColumnLocals = composer.l();
        Modifier textColumnNode = rj3.C(composer, textColumnModifier);
        composer.f0();
        if (composer.S) {
            composer.k(LayoutNodes.g0);
        } else {
            composer.o0();
        }
        ComposeUtils.update(UiNode.SET, composer, textColumnPolicy);
        ComposeUtils.update(UiNode.SET, composer, textColumnLocals);
        ComposeUtils.update(UiNode.SET, composer, (Integer) textColumnHash);
        ComposeUtils.prepareNode(composer);
        ComposeUtils.update(UiNode.SET, composer, textColumnNode);

        String title = this.title;
        // Falls back to the literal "MV" whenever c84.U flags the title, so the heading is never
        // left empty.
        String displayTitle = StringUtils.isBlank(title) ? "MV" : title;
        PrismColors colors = this.textStyle;
        long titleColor = colors.foreground;
        long baseHintColor = colors.accent;
        TextComposable.text(displayTitle, null, titleColor, TextUnits.sp(22), TextWeight.EMPHASIS, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
        String subtitle = this.subtitle;
        boolean isSubtitleEmpty = StringUtils.isBlank(subtitle);
        // Each branch opens a group under its own key so the composer can tell the with-subtitle
        // and without-subtitle layouts apart across recompositions.
        if (!isSubtitleEmpty) {
            composer.b0(1966468580);
            long subtitleSize = TextUnits.sp(13);
            TextComposable.text(subtitle, null, colors.muted, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
        } else {
            composer.b0(1906445946);
        }
        // Closes the conditional group opened on either branch, then the two p(true) calls close
        // the text column and the title row, innermost first.
        composer.p(false);
        composer.p(true);
        composer.p(true);

        // Seek area with key, focus and pointer handling
        Modifier seekAreaBase = BoxLayout.fillWidth(base, 1.0f);
        // The seek area is a fixed 28 units tall and spans the full width.
        Modifier seekAreaSized = BoxLayout.withHeight(seekAreaBase, 28.0f);
        Modifier withBackAction = FocusChecks.withAction(seekAreaSized, this.onBack);
        // Remember pattern: P() reads the next slot, and EMPTY means first composition. No key is
        // checked here, so the ClickHandler built on first composition is kept for as long as this
        // slot exists.
        Object clickHandler = composer.P();
        EmptyMarker empty = EmptyMarker.marker;
        if (clickHandler == empty) {
            clickHandler = new ClickHandler(this.onPlayClick, this.isReady, this.isBuffering, 6);
            composer.l0(clickHandler);
        }
        // Click handling is layered on top of the back action attached on the previous line.
        Modifier withClicks = Elements.onPreviewKeyEvent(withBackAction, clickHandler);
        Object caseTask = composer.P();
        if (caseTask == empty) {
            // Like the click handler, it is created once; it shares onBack, showMenu, isSeeking
            // and onSeekChanged with the rest of the overlay.
            caseTask = new CaseTask(this.onBack, this.showMenu, this.isSeeking, this.onSeekChanged, 10);
            composer.l0(caseTask);
        }
        Modifier withCallback = ConfigSaver.withCallback(withClicks, (ComposableFunction) caseTask);

        boolean isTv = this.isTvMode;
        Modifier tvModifier;
        // In TV mode an extra element from rj3.n is appended; on other devices the chain is left
        // unchanged.
        if (isTv) {
            FocusSettings.INSTANCE.getClass();
            tvModifier = ComposeUtils2.withElement(base, rj3.n);
        } else {
            tvModifier = base;
        }
        Modifier seekArea = withCallback.h(tvModifier);

        // The current position and the TV flag are passed as the pointer handler's keys, so a
        // change in either restarts that handler.
        Long dragKey = this.progressState.g();
        boolean tvChanged = composer.g(isTv);
        // The non-short-circuit | makes both changed-checks run on every pass. Each check consumes
        // a composer slot, so with || a true first check would skip the second and shift every
        // later slot.
        boolean dragKeysChanged = tvChanged | composer.h(this.playerState);
        Object dragHandler = composer.P();
        if (dragKeysChanged || dragHandler == empty) {
            // Receives the TV flag together with the shared progress, position, seek, volume,
            // brightness, mute, fullscreen, lock and looping holders, so drags act directly on
            // playback state.
            dragHandler = new Closeable2(isTv, this.progressState, this.playerState, this.isLooping, this.positionState, this.seekAction, this.isFullscreen, this.isControlsLocked, this.volumeAction, this.isMuted, this.brightnessAction);
            composer.l0(dragHandler);
        }
        // The drag layer wraps the seek area first, and the gesture handler then wraps the result.
        // Both layers get the same keys.
        Modifier withDrag = PointerModifiers.withPointerHandler(seekArea, dragKey, Boolean.valueOf(isTv), (PointerInputEventHandler) dragHandler);

        Long gestureKey = this.progressState.g();
        // Uses the same keys as the drag handler, so both pointer layers are rebuilt together.
        boolean gestureKeysChanged = composer.g(isTv) | composer.h(this.playerState);
        Object gestureHandler = composer.P();
        if (gestureKeysChanged || gestureHandler == empty) {
            gestureHandler = new GestureInputHandler(this.playerState, this.isError, this.isEnded, this.isLooping, this.isFullscreen, this.isControlsLocked, this.isMuted, this.seekAction, this.volumeAction, this.brightnessAction, this.progressState, this.positionState, isTv);
            composer.l0(gestureHandler);
        }
        Modifier withGestures = PointerModifiers.withPointerHandler(withDrag, gestureKey, Boolean.valueOf(isTv), (PointerInputEventHandler) gestureHandler);

        // onToggleMenu is checked here as well, because the semantics handler calls it and must
        // not keep a stale callback.
        boolean semanticsKeysChanged = composer.f(this.onToggleMenu) | composer.h(this.playerState) | composer.g(isTv);
        Object semanticsHandler = composer.P();
        if (semanticsKeysChanged || semanticsHandler == empty) {
            semanticsHandler = new MvPlaybackProgressBlock(this.onToggleMenu, this.progressState, this.playerState, this.isReady, this.seekAction, this.isDragging, this.isFullscreen, this.isControlsLocked, this.volumeAction, this.isMuted, this.brightnessAction, isTv, this.isLooping, this.positionState);
            composer.l0(semanticsHandler);
        }
        // Semantics go outermost, over both pointer layers.
        Modifier withSemantics = SemanticsUtils.attach(withGestures, false, (ComposableFunction) semanticsHandler);
        Modifier boxModifier = mi1.M(withSemantics, true);

        // The seek bar sits in a box whose modifier carries all of the input layers above.
        SampleReader boxPolicy = ImageSupport.boxPolicy(Alignments.boxAlignment, false);
        long boxKey = composer.T;
        int boxHash = (int) (boxKey ^ (boxKey >>> 32));
        PersistentMap boxLocals = composer.l();
        Modifier boxNode = rj3.C(composer, boxModifier);
        composer.f0();
        if (composer.S) {
            composer.k(LayoutNodes.g0);
        } else {
            composer.o0();
        }
        ComposeUtils.update(UiNode.SET, composer, boxPolicy);
        ComposeUtils.update(UiNode.SET, composer, boxLocals);
        ComposeUtils.update(UiNode.SET, composer, (Integer) boxHash);
        ComposeUtils.prepareNode(composer);
        ComposeUtils.update(UiNode.SET, composer, boxNode);

        boolean toggleChanged = composer.f(this.onToggleMenu);
        Object seekHandler = composer.P();
        if (toggleChanged || seekHandler == empty) {
            // Tag 23 picks the CapturedAction variant that pairs onToggleMenu with progressState.
            // It is rebuilt only when onToggleMenu changes, since the progress holder itself stays
            // the same across recompositions.
            seekHandler = new CapturedAction(this.onToggleMenu, 23, this.progressState);
            composer.l0(seekHandler);
        }
        Action4 onSeek = (Action4) seekHandler;

        boolean menuVisible = (Boolean) this.showMenu.getValue();
        // Seeking is enabled only while both isPlayingMv and isReady are true. Example: a ready
        // track with isPlayingMv false gives a disabled bar.
        boolean seekEnabled = (Boolean) this.isPlayingMv.getValue() && (Boolean) this.isReady.getValue();

        Modifier seekBarModifier = BoxLayout.fillWidth(base, 1.0f);
        Object durationHandler = composer.P();
        if (durationHandler == empty) {
            // Tag 24 pairs progressState with durationState. This action is created once and never
            // rebuilt.
            durationHandler = new CapturedAction(this.progressState, 24, this.durationState);
            composer.l0(durationHandler);
        }
        PlayerUtils2.seekBar(onSeek, menuVisible, seekEnabled, seekBarModifier, (Action4) durationHandler, composer, 27648, 0);

        // Closes the seek box; the hint row that follows is a sibling inside the outer column.
        composer.p(true);

        // Hint row below the seek area
        Modifier hintRowBase = BoxLayout.fillWidth(base, 1.0f);
        // Only one inset, 4, is set, giving a small gap below the seek area.
        Modifier hintRowModifier = mi1.k0(hintRowBase, 0.0f, 4.0f, 0.0f, 0.0f, 13);
        ComposeState hintRowPolicy = kq3.a(Composer2.rowArrangement, MediaHelper.hintRowAlignment, composer, 48);
        long hintRowKey = composer.T;
        int hintRowHash = (int) (hintRowKey ^ (hintRowKey >>> 32));
        PersistentMap hintRowLocals = composer.l();
        Modifier hintRowNode = rj3.C(composer, hintRowModifier);
        composer.f0();
        if (composer.S) {
            composer.k(LayoutNodes.g0);
        } else {
            composer.o0();
        }
        ComposeUtils.update(UiNode.SET, composer, hintRowPolicy);
        ComposeUtils.update(UiNode.SET, composer, hintRowLocals);
        ComposeUtils.update(UiNode.SET, composer, (Integer) hintRowHash);
        ComposeUtils.prepareNode(composer);
        ComposeUtils.update(UiNode.SET, composer, hintRowNode);

        String hintTextStr = (String) this.hintText.getValue();
        // Status text uses the title color at 85% opacity.
        long statusTextColor = Color2.copyWithAlpha(0.85f, colors.foreground);
        long statusTextSize = TextUnits.sp(12);
        TextStyle statusStyle = new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151);
        TextComposable.text(hintTextStr, null, statusTextColor, statusTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 3072, 1572864, 65522);

        boolean looping = (Boolean) this.isLooping.getValue();
        // Chooses one fixed message by priority. Looping wins. Otherwise, if skipping or error is
        // set, the final fallback applies. Otherwise dragging, then a visible menu (with a
        // separate TV text), then the onSeekChanged text if c84.U does not flag it, then a
        // default. Example: looping, skipping, error and dragging all false, menu shown, TV true
        // gives the TV menu message.
        String hintText = looping ? "\u5f53\u524d MV \u6682\u4e0d\u652f\u6301\u8df3\u8f6c"
                : !((Boolean) this.isSkipping.getValue()).booleanValue() && !((Boolean) this.isError.getValue()).booleanValue()
                ? ((Boolean) this.isDragging.getValue()).booleanValue()
                ? "\u64ad\u653e\u7ed3\u675f \u00b7 \u6309\u786e\u5b9a\u91cd\u65b0\u64ad\u653e"
                : ((Boolean) this.showMenu.getValue()).booleanValue()
                ? isTv
                ? "\u2190 \u2192 \u5feb\u8fdb\u5feb\u9000 \u00b7 \u957f\u6309\u8fde\u7eed\u62d6\u52a8 \u00b7 \u786e\u5b9a\u64ad\u653e\uff0f\u6682\u505c"
                : "\u786e\u5b9a\u64ad\u653e\uff0f\u6682\u505c \u00b7 \u2193 \u66f4\u591a\u63a7\u5236"
                : !StringUtils.isBlank((String) this.onSeekChanged.getValue()) ? (String) this.onSeekChanged.getValue()
                : "\u2191 \u8fd4\u56de\u8fdb\u5ea6\u6761 \u00b7 \u8fd4\u56de\u952e\u56de\u97f3\u4e50"
                : "\u677e\u5f00\u5373\u53ef\u8df3\u8f6c";

        // Dim the hint unless one of the highlighted states is active
        long finalColor = !((Boolean) this.isLooping.getValue()).booleanValue()
                && !((Boolean) this.isSkipping.getValue()).booleanValue()
                && !((Boolean) this.isError.getValue()).booleanValue()
                ? Color2.copyWithAlpha(0.72f, baseHintColor) : baseHintColor;

        // The hint is drawn at size 11 with 0.8 letter spacing, in the color chosen above.
        long measuredSize = TextUnits.sp(11);
        long letterSpacing = DimensionUnit.spacing(0.8);
        Modifier hintWeighted = tl2.u(1.0f);
        Modifier hintModifier = mi1.i0(hintWeighted, 16.0f, 0.0f, 2);
        TextAlignValue hintAlign = new TextAlignValue(3);

        TextComposable.text(hintText, hintModifier, finalColor, measuredSize, null, null, letterSpacing, hintAlign, 0L, 2, false, 1, 0, null, null, composer, 12585984, 3120, 120176);

        // Shows the same progressState value that keys the pointer handlers, formatted by
        // ButtonUtils.formatDuration.
        String formattedPosition = MvPlayerKt.formatDuration(this.progressState.g());
        long positionColor = colors.muted;
        long unitScaled = TextUnits.sp(12);
        TextStyle positionStyle = new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151);
        TextComposable.text(formattedPosition, null, positionColor, unitScaled, null, null, 0L, null, 0L, 0, false, 0, 0, null, positionStyle, composer, 3072, 1572864, 65522);

        // Closes the hint row.
        composer.p(true);

        // Button row; some entries depend on TV mode or on optional callbacks
        ItemList buttonListBuilder = CollectionFactory.newList();

        // The order of additions is the button order. Restart, play, lock and share are always
        // present; the others depend on TV mode or on a non-null callback.
        buttonListBuilder.add(this.onRestart);

        Action4 nullCheckActionHandler = this.onRetry;
        // onRetry is only null-checked here, and its presence decides whether onPrevious is shown.
        if (nullCheckActionHandler != null) {
            Callback3 prevAction = this.onPrevious;
            buttonListBuilder.add(prevAction);
        }

        Callback3 nextAction = this.onNext;
        // Reads the field directly; it holds the same value as the local isTv.
        if (isTvMode) {
            buttonListBuilder.add(nextAction);
        }

        Callback3 playHandler = this.onPlayClick;
        buttonListBuilder.add(playHandler);

        Callback3 speedAction = this.onSpeedClick;
        if (isTvMode) {
            buttonListBuilder.add(speedAction);
        }

        Action4 subNullCheck = this.onSubtitleClick;
        // onSubtitleClick is only null-checked here, and its presence gates the quality button.
        // Example: non-TV with both nullable callbacks set gives restart, previous, play, quality,
        // lock, share; TV with both null gives restart, next, play, speed, lock, share.
        if (subNullCheck != null) {
            Callback3 qualityHandler = this.onQualityClick;
            buttonListBuilder.add(qualityHandler);
        }

        Callback3 lockHandler = this.onLockClick;
        buttonListBuilder.add(lockHandler);

        Callback3 shareHandler = this.onShareClick;
        buttonListBuilder.add(shareHandler);

        // Freezes the builder into the list that SongListLambda lays out as the button bar.
        ItemList unmodifiableList = CollectionFactory.build(buttonListBuilder);

        Modifier bottomBarMod = BoxLayout.fillWidth(base, 1.0f);
        Modifier bottomBarPadding = mi1.k0(bottomBarMod, 0.0f, 10.0f, 0.0f, 0.0f, 13);

        // Receives the button list plus every shared holder and callback, so the bar reads the
        // same state as the seek area.
        SongListLambda listLambda = new SongListLambda(
                this.playbackOptions, this.onRestart, this.videoId, this.playerState, this.preferences, this.playerConfig, this.gestureConfig, this.isLandscape, this.isPaused,
                this.isReady, this.isBuffering, this.isFullscreen,
                unmodifiableList, this.onBack, this.isSeeking,
                this.onSeekChanged, this.isEnded, this.isLoading,
                this.isSkipping, this.isHintVisible, this.isDragging,
                this.onRetry, this.onPrevious, this.isTvMode,
                this.onNext, this.onPlayClick, this.onSpeedClick,
                this.onSubtitleClick, this.onQualityClick, (AttemptCounter) this.seekAction,
                this.isLooping, this.progressState, this.positionState,
                this.isControlsLocked, (AttemptCounter) this.volumeAction, this.isMuted,
                (AttemptCounter) this.brightnessAction, this.isSubtitleVisible, this.onLockClick,
                this.onShareClick
        );
        // The bar content is wrapped by FlowBase.lambda under a fixed key, so its group keeps the
        // same identity across recompositions.
        mi1.e(bottomBarPadding, null, ComposableLambda.i0(-245682516, listLambda, composer), composer, 3078, 6);

        // Closes the outer column opened at the start; every node opened in invoke is now
        // balanced.
        composer.p(true);
        // Returns the xl4.a value, since the function produces no result.
        return Unit.INSTANCE;
    }

    /**
     * Stores references only, with no checks. onRetry and onSubtitleClick may be null; invoke
     * tests them before use.
     */
    public PlayerOverlayContent(Modifier modifier, Callback3 onBack, boolean isTvMode, PrefsWrapper playerState, Action4 onToggleMenu, String title, PrismColors textStyle, String subtitle, Callback3 onPlayClick, MutableState isReady, MutableState isBuffering, MutableState showMenu, MutableState isSeeking, MutableState onSeekChanged, MutableLongValue progressState, MutableState isLooping, MutableLongValue positionState, AnimatableValue seekAction, MutableState isFullscreen, MutableState isControlsLocked, AnimatableValue volumeAction, MutableState isMuted, AnimatableValue brightnessAction, MutableState isError, MutableState isEnded, MutableState isDragging, MutableState isPlayingMv, MutableLongValue durationState, UntypedState hintText, MutableState isSkipping, Callback3 onRestart, Action4 onRetry, Callback3 onPrevious, Callback3 onNext, Callback3 onSpeedClick, Action4 onSubtitleClick, Callback3 onQualityClick, Callback3 onLockClick, Callback3 onShareClick, Config playbackOptions, String videoId, SharedPreferences preferences, CoroutineScope playerConfig, AnimationState gestureConfig, boolean isLandscape, MutableState isPaused, MutableState isLoading, MutableState isHintVisible, MutableState isSubtitleVisible) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.isTvMode = isTvMode;
        this.playerState = playerState;
        this.onToggleMenu = onToggleMenu;
        this.title = title;
        this.textStyle = textStyle;
        this.subtitle = subtitle;
        this.onPlayClick = onPlayClick;
        this.isReady = isReady;
        this.isBuffering = isBuffering;
        this.showMenu = showMenu;
        this.isSeeking = isSeeking;
        this.onSeekChanged = onSeekChanged;
        this.progressState = progressState;
        this.isLooping = isLooping;
        this.positionState = positionState;
        this.seekAction = seekAction;
        this.isFullscreen = isFullscreen;
        this.isControlsLocked = isControlsLocked;
        this.volumeAction = volumeAction;
        this.isMuted = isMuted;
        this.brightnessAction = brightnessAction;
        this.isError = isError;
        this.isEnded = isEnded;
        this.isDragging = isDragging;
        this.isPlayingMv = isPlayingMv;
        this.durationState = durationState;
        this.hintText = hintText;
        this.isSkipping = isSkipping;
        this.onRestart = onRestart;
        this.onRetry = onRetry;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSpeedClick = onSpeedClick;
        this.onSubtitleClick = onSubtitleClick;
        this.onQualityClick = onQualityClick;
        this.onLockClick = onLockClick;
        this.onShareClick = onShareClick;
        this.playbackOptions = playbackOptions;
        this.videoId = videoId;
        this.preferences = preferences;
        this.playerConfig = playerConfig;
        this.gestureConfig = gestureConfig;
        this.isLandscape = isLandscape;
        this.isPaused = isPaused;
        this.isLoading = isLoading;
        this.isHintVisible = isHintVisible;
        this.isSubtitleVisible = isSubtitleVisible;
    }
}
