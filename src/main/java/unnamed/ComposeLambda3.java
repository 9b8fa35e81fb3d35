/*
 * A two-variant composable lambda. The constructor fixes `variant`, and `invoke` uses it to either
 * build a rename-playlist card or forward its captured values to
 * `ConfigSaver.showPlaylistMenu`. Both constructors fill the same set of final fields, but
 * a given field holds a different kind of value in each variant. So `invoke` casts each field back
 * according to the variant, and a field's name says little about what it holds. Variant 0 draws a
 * gradient card with a title block, an input row, a hint line and save/cancel chips. Variant 1 is
 * a plain pass-through.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import tv.prism.MainActivity;

/**
 * The two-argument `invoke` receives the `Composer` first and an `Integer` second. Only variant 0
 * reads the second argument.
 */
public final class ComposeLambda3 implements SuspendFunction {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final MainActivity $activity;
    /**
     * In variant 0 this is the playlist's current name. It is shown as the subtitle, compared with
     * the trimmed input to pick a hint, and captured by the save and phone-fill actions.
     */
    public final String $dialogName;
    public final Object $editedName;
    public final Action $initialName;
    public final Object $newPlaylistName;
    public final Object $nextName;
    public final Object $nextRating;
    public final Object $nextSongsSeconds;
    public final Object $onCancel;
    public final CoroutineScope $onDeletePlaylist;
    public final Action $onDismissRequest;
    public final Object $playlistIds;
    public final Object $playlistName;
    public final Object $uiState;
    public final Object $inputFocus;
    public final Object $saveFocus;

    /**
     * Builds variant 0 with an unusual mapping: `playlistId` goes to `$onCancel`, `onSaved` to
     * `$onDismissRequest`, `onCancel` to `$initialName`, `nameState` to `$nextName`, `statusState`
     * to `$nextRating`, `savingState` to `$nextSongsSeconds` and `focusState` to `$editedName`.
     * Case 0 of `invoke` casts these back one by one, so a change on either side must be mirrored
     * on the other.
     */
    public ComposeLambda3(ConstraintsScope constraintsScope, ButtonStyle buttonStyle, PrismColors prismColors, ReadOnlyState readOnlyState, String playlistName, MutableState nameState, Callback3 inputFocus, MutableState statusState, MutableState savingState, MainActivity mainActivity, String playlistId, Action onSaved, MutableState focusState, CoroutineScope coroutineScope, Callback3 saveFocus, Action onCancel) {
        this.variant = 0;
        this.$uiState = constraintsScope;
        this.$playlistIds = buttonStyle;
        this.$newPlaylistName = prismColors;
        this.$playlistName = readOnlyState;
        this.$dialogName = playlistName;
        this.$nextName = nameState;
        this.$inputFocus = inputFocus;
        this.$nextRating = statusState;
        this.$nextSongsSeconds = savingState;
        this.$activity = mainActivity;
        this.$onCancel = playlistId;
        this.$onDismissRequest = onSaved;
        this.$editedName = focusState;
        this.$onDeletePlaylist = coroutineScope;
        this.$saveFocus = saveFocus;
        this.$initialName = onCancel;
    }

    /**
     * Builds variant 1, storing the arguments in the order `showPlaylistMenu` expects them. The
     * trailing `int` is accepted but never stored.
     */
    public ComposeLambda3(MainActivity mainActivity, LibraryState mainScreenState, PlayerUiState playerUiState, Callback2 callback2, Callback2 callback22, String str, Playlist playlist, CoroutineScope coroutineScope2, Action action, ValueCallback valueCallback, ValueCallback valueCallback2, Action action2, Action action3, ValueCallback valueCallback3, Action action4, Action action5, int i) {
        this.variant = 1;
        this.$activity = mainActivity;
        this.$uiState = mainScreenState;
        this.$playlistIds = playerUiState;
        this.$newPlaylistName = callback2;
        this.$playlistName = callback22;
        this.$dialogName = str;
        this.$onCancel = playlist;
        this.$onDeletePlaylist = coroutineScope2;
        this.$onDismissRequest = action;
        this.$nextName = valueCallback;
        this.$nextRating = valueCallback2;
        this.$initialName = action2;
        this.$nextSongsSeconds = action3;
        this.$editedName = valueCallback3;
        this.$inputFocus = action4;
        this.$saveFocus = action5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        // `default` handles every variant other than 0, which with these constructors means only
        // variant 1.
        switch (i) {
            case 0:
                ConstraintsScope constraintsScope = (ConstraintsScope) this.$uiState;
                ButtonStyle buttonStyle = (ButtonStyle) this.$playlistIds;
                PrismColors prismColors = (PrismColors) this.$newPlaylistName;
                ReadOnlyState readOnlyState = (ReadOnlyState) this.$playlistName;
                MutableState mutableState = (MutableState) this.$nextName;
                Callback3 callback3 = (Callback3) this.$inputFocus;
                MutableState mutableState2 = (MutableState) this.$nextRating;
                MutableState mutableState3 = (MutableState) this.$nextSongsSeconds;
                String str = (String) this.$onCancel;
                MutableState mutableState4 = (MutableState) this.$editedName;
                Callback3 callback32 = (Callback3) this.$saveFocus;
                // The second argument is a changed-flags mask. `shouldExecute` gets bit 0 and
                // whether the low two bits differ from 2. For example, a mask of 2 passes false as
                // the second argument. When it returns false, the whole body is skipped via
                // `skipToGroupEnd`.
                int intValue3 = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Modifier modifierFactory = Modifier.INSTANCE;
                    // The width chain applies 16 of horizontal padding, caps the width at 560,
                    // then fills the width still available.
                    Modifier fillMaxWidth = BoxLayout.fillMaxWidth(BoxLayout.widthIn(Objects2.paddingSymmetricDefault(modifierFactory, 16.0f, 0.0f, 2), 0.0f, 560.0f, 1), 1.0f);
                    // The height cap is derived from `getMaxHeight() - 24` and then limited to at
                    // most 200. For example, 300 gives 276, which is clamped to 200, while 150
                    // gives 126, which is kept.
                    float maxHeight = constraintsScope.getMaxHeight() - 24.0f;
                    // The card is clipped, shifted by the float read from `readOnlyState`, and
                    // painted with a gradient from `buttonStyle` and `prismColors`.
                    Modifier background = AuraUi.decorate(AuraUi.decorate(Objects2.clip(BoxLayout.heightIn(fillMaxWidth, 0.0f, ((Dp) ListUtils.coerceAtMost(new Dp(maxHeight), new Dp(200.0f))).value, 1)), ((Number) readOnlyState.getValue()).floatValue()), buttonStyle, prismColors, null, null, composer, 24576, 116);
                    Object rememberedValue = composer.rememberedValue();
                    EmptyMarker emptyStateVar = EmptyMarker.marker;
                    // `rememberedValue` returns the `EMPTY` marker only before anything has been
                    // stored. So the pointer handler is stored once and reused on later
                    // recompositions.
                    if (rememberedValue == emptyStateVar) {
                        rememberedValue = PointerHandler.HANDLER_3;
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The pointer input is keyed on `Unit`, so it is not restarted by
                    // recomposition. Drag orientation uses the remembered playlist state, and the
                    // content padding is 24 by 22.
                    Modifier paddingSymmetric = Objects2.paddingSymmetric(ConfigSaver.applyDragOrientation(PointerInputModifiers.pointerInput(background, unit, (PointerInputEventHandler) rememberedValue), ConfigSaver.rememberPlaylistState(composer), true), 24.0f, 22.0f);
                    Alignment start = Alignments.SCALE_CROP_START;
                    // The outer column spaces its children 12 apart with start alignment. It stays
                    // open until the final `endNode` at the end of the body.
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedAlignedArrangement(12.0f, Alignment.START), start, composer, 6);
                    long cc = composer.compoundKeyHash;
                    PersistentMap currentCompositionLocalMap = composer.currentCompositionLocalScope();
                    Modifier materialize = Closeables.materialize(composer, paddingSymmetric);
                    ComposeKeys composeKeys = ComposeConstants.NODE_CONSTRUCTOR;
                    // Each layout node follows the same sequence: start a reusable node, then
                    // create it when inserting or reuse the existing one. Next come measure
                    // policy, composition locals, key hash and modifier, and finally an `endNode`
                    // closes it. Skipping or reordering these steps would misalign the composer's
                    // node tree.
                    composer.startReusableNode();
                    // Folds the 64-bit compound key hash into an int by XOR-ing its high and low
                    // halves.
                    int i10 = (int) (cc ^ (cc >>> 32));
                    if (composer.inserting) {
                        composer.createNode(composeKeys);
                    } else {
                        composer.useNode();
                    }
                    Object bufferSize = UiNode.SET;
                    ComposerNodeUtils.set(bufferSize, composer, columnPolicy);
                    Object bufferSize2 = UiNode.SET;
                    ComposerNodeUtils.set(bufferSize2, composer, currentCompositionLocalMap);
                    Integer valueOf = Integer.valueOf(i10);
                    Object bufferSize3 = UiNode.SET;
                    ComposerNodeUtils.set(bufferSize3, composer, valueOf);
                    ComposerNodeUtils.beginUpdate(composer);
                    Object bufferSize4 = UiNode.SET;
                    ComposerNodeUtils.set(bufferSize4, composer, materialize);
                    // Inner column with spacing 3 that holds the title and subtitle. It is closed
                    // by the first `endNode` after the subtitle.
                    MeasurePolicy columnPolicy2 = ColumnLayout.columnMeasurePolicy(new SpacedAlignedArrangement(3.0f, Alignment.START), start, composer, 6);
                    long cc2 = composer.compoundKeyHash;
                    int i11 = (int) (cc2 ^ (cc2 >>> 32));
                    PersistentMap currentCompositionLocalMap2 = composer.currentCompositionLocalScope();
                    Modifier materialize2 = Closeables.materialize(composer, modifierFactory);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeKeys);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.set(bufferSize, composer, columnPolicy2);
                    ComposerNodeUtils.set(bufferSize2, composer, currentCompositionLocalMap2);
                    ComposeOutlines.setCompositeKeyHash(i11, composer, bufferSize3, composer);
                    ComposerNodeUtils.set(bufferSize4, composer, materialize2);
                    // The title uses the accent colour at 20sp.
                    TextComposables.Text("重命名歌单", null, prismColors.accent, TextUnits.sp(20), TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    long j = prismColors.muted;
                    long sp = TextUnits.sp(12);
                    String str3 = this.$dialogName;
                    // The subtitle shows `$dialogName` in the muted colour at 12sp.
                    TextComposables.Text(str3, null, j, sp, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    composer.endNode(true);
                    Modifier fillMaxWidth2 = BoxLayout.fillMaxWidth(modifierFactory, 1.0f);
                    Alignment vertical = MediaHelper.CLIP_CENTER_X;
                    // A full-width row spaced 10 apart that holds the text input and the
                    // phone-fill icon.
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedAlignedArrangement(10.0f, Alignment.START), vertical, composer, 54);
                    long cc3 = composer.compoundKeyHash;
                    int i13 = (int) (cc3 ^ (cc3 >>> 32));
                    PersistentMap currentCompositionLocalMap3 = composer.currentCompositionLocalScope();
                    Modifier materialize3 = Closeables.materialize(composer, fillMaxWidth2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeKeys);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.set(bufferSize, composer, rowPolicy);
                    ComposerNodeUtils.set(bufferSize2, composer, currentCompositionLocalMap3);
                    ComposeOutlines.setCompositeKeyHash(i13, composer, bufferSize3, composer);
                    ComposerNodeUtils.set(bufferSize4, composer, materialize3);
                    String str4 = (String) mutableState.getValue();
                    // The value-change callback is rebuilt only when the name state instance
                    // changes. Otherwise the remembered one is reused, so the input does not see a
                    // new lambda on every recomposition.
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == emptyStateVar) {
                        rememberedValue2 = new StateCallback(mutableState, 26);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ValueCallback valueCallback = (ValueCallback) rememberedValue2;
                    Modifier inputModifier = FocusInputs.focusRequester(FontFamilyProvider.fillMaxSize(1.0f), callback3);
                    // The submit action's keys cover everything `RenameSaveAction` captures:
                    // status, current name, saving flag, activity, playlist id, `onSaved` and name
                    // state. A change to any of them rebuilds the action so it never runs with
                    // stale values.
                    boolean changed2 = composer.changed(mutableState2) | composer.changed(str3) | composer.changed(mutableState3);
                    MainActivity activity = this.$activity;
                    boolean changed3 = changed2 | composer.changedInstance(activity) | composer.changed(str);
                    Action onSaved = this.$onDismissRequest;
                    boolean changed4 = changed3 | composer.changed(onSaved) | composer.changed(mutableState);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed4 || rememberedValue3 == emptyStateVar) {
                        // This uses `RenameSaveAction` mode 0, passed as the input's submit
                        // action. The save chip builds the same captures with mode 1.
                        rememberedValue3 = new RenameSaveAction(mutableState, str3, activity, mutableState2, mutableState3, str, onSaved, 0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Action submitAction = (Action) rememberedValue3;
                    boolean changed5 = composer.changed(mutableState4);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed5 || rememberedValue4 == emptyStateVar) {
                        rememberedValue4 = new StateCallback(mutableState4, 27);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // The input reads its text from the name state, writes edits through the
                    // remembered callback, and reports focus changes through a callback bound to
                    // `$editedName`'s state.
                    FocusInputs.TextInput(str4, valueCallback, "歌单名称", inputModifier, false, 0, true, submitAction, null, (ValueCallback) rememberedValue4, composer, 1573248, 304);
                    boolean changed6 = composer.changedInstance(activity) | composer.changed(mutableState) | composer.changed(str3);
                    CoroutineScope coroutineScope = this.$onDeletePlaylist;
                    boolean changed7 = changed6 | composer.changedInstance(coroutineScope);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed7 || rememberedValue5 == emptyStateVar) {
                        // The phone-fill action captures the activity, name state, current name,
                        // coroutine scope and the input's focus requester. It is rebuilt when any
                        // of the first four change.
                        rememberedValue5 = new LambdaWrapper(activity, mutableState, str3, coroutineScope, callback3);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    MusicSourceUi.QrIcon("手机代填歌单名称", (Action) rememberedValue5, null, composer, 6, 4);
                    composer.endNode(true);
                    RenameCardPartsKt.PhoneFormQr(activity);
                    // Without a status message, show a hint depending on whether the name was edited.
                    String str5 = (String) mutableState2.getValue();
                    // A blank status falls back to one of two hints, chosen by whether the trimmed
                    // input equals the current name. For example, input "  Road " against current
                    // name "Road" trims to equal and picks the first hint, while "Roads" picks the
                    // second.
                    if (StringUtils.isBlank(str5)) {
                        if (Objects2.areEqual(StringUtils.trim((String) mutableState.getValue()).toString(), str3)) {
                            str5 = "确定键开始输入，右方向键可转到手机代填。";
                        } else {
                            str5 = "改好后按保存。";
                        }
                    }
                    long j2;
                    // The colour depends on the status itself, not on the chosen text. A blank
                    // status gives muted text at 0.7 alpha, and any non-blank status is drawn in
                    // the error colour.
                    if (StringUtils.isBlank((String) mutableState2.getValue())) {
                        j2 = ColorUtils.withAlpha(0.7f, prismColors.muted);
                    } else {
                        j2 = prismColors.error;
                    }
                    TextComposables.Text(str5, null, j2, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    Modifier fillMaxWidth3 = BoxLayout.fillMaxWidth(modifierFactory, 1.0f);
                    // Button row spaced 12 apart. Its `endNode` is followed by the one that closes
                    // the outer column.
                    MeasurePolicy rowPolicy2 = RowLayout.rowMeasurePolicy(new SpacedAlignedArrangement(12.0f, Alignment.START), vertical, composer, 54);
                    long cc4 = composer.compoundKeyHash;
                    int i15 = (int) (cc4 ^ (cc4 >>> 32));
                    PersistentMap currentCompositionLocalMap4 = composer.currentCompositionLocalScope();
                    Modifier materialize4 = Closeables.materialize(composer, fillMaxWidth3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeKeys);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.set(bufferSize, composer, rowPolicy2);
                    ComposerNodeUtils.set(bufferSize2, composer, currentCompositionLocalMap4);
                    ComposeOutlines.setCompositeKeyHash(i15, composer, bufferSize3, composer);
                    ComposerNodeUtils.set(bufferSize4, composer, materialize4);
                    // The chip label switches on the boolean held in the saving state.
                    String str7 = ((Boolean) mutableState3.getValue()).booleanValue() ? "保存中…" : "保存";
                    // This focus requester lets the save chip receive focus programmatically
                    // through `$saveFocus`.
                    Modifier saveModifier = FocusInputs.focusRequester(modifierFactory, callback32);
                    boolean changed8 = composer.changed(mutableState2) | composer.changed(str3) | composer.changed(mutableState3) | composer.changedInstance(activity) | composer.changed(str) | composer.changed(onSaved) | composer.changed(mutableState);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed8 || rememberedValue6 == emptyStateVar) {
                        rememberedValue6 = new RenameSaveAction(mutableState, str3, activity, mutableState2, mutableState3, str, onSaved, 1);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    // The save chip uses `RenameSaveAction` mode 1, keyed on the same set of
                    // captured values as the submit action.
                    AuraUi.button(str7, (Action) rememberedValue6, saveModifier, true, false, null, "check", null, null, 0.0f, false, false, composer, 12585984, 0, 8048);
                    // Emitted between the two chips with a `fillMaxSize(1.0f)` modifier.
                    UiHelpers.bindCompositionState(composer, FontFamilyProvider.fillMaxSize(1.0f));
                    // The cancel chip calls `$initialName`, which in this variant holds the
                    // constructor's `onCancel` argument.
                    AuraUi.button("取消", this.$initialName, null, false, false, null, null, null, null, 0.0f, false, false, composer, 6, 0, 8188);
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Each field is cast back to its variant-1 constructor type in constructor order.
                // The second `invoke` argument is ignored here, and the last argument is built
                // with `Compression.bitmask(1)`.
                ConfigSaver.showPlaylistMenu(this.$activity, (LibraryState) this.$uiState, (PlayerUiState) this.$playlistIds, (Callback2) this.$newPlaylistName, (Callback2) this.$playlistName, this.$dialogName, (Playlist) this.$onCancel, this.$onDeletePlaylist, this.$onDismissRequest, (ValueCallback) this.$nextName, (ValueCallback) this.$nextRating, this.$initialName, (Action) this.$nextSongsSeconds, (ValueCallback) this.$editedName, (Action) this.$inputFocus, (Action) this.$saveFocus, composer, Compression.bitmask(1));
                return unit;
        }
    }
}
