/*
 * Renders the playlist import dialog in one composable lambda: a scrollable surface with capped
 * width and height, holding a header column and then one of two bodies chosen by the boolean in
 * importingFlag. With the flag false, it builds a link row (a text field plus the phone-fill QR
 * icon), a hint box, an optional name field, a cancel/start button row and a footer note. With the
 * flag true, it shows a source list of capped height, and a remembered int selection decides which
 * guide lines appear below it. Behavior objects are held in the composer and rebuilt only when the
 * values they capture are reported changed. Each node is opened and closed by a fixed sequence, so
 * any node that is added or moved must keep its open and close calls paired.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.prism.MainActivity;

/**
 * All 25 constructor values are only read inside j, which takes the composer and the change bits
 * as untyped Object arguments.
 */
public final class ImportPlaylistScreen implements Callback2 {
    public final BoundsScope layoutSpec;
    public final ButtonStyle textStyle;
    public final PrismColors typography;
    public final ReadOnlyState sliderValue;
    public final PluginInfo onImport;
    public final PluginInfo onImportLink;
    public final ArrayList sources;
    public final Callback3 onSourceAdd;
    public final ColorScheme3 form;
    public final Callback3 onTextChange;
    public final ListScrollState dialogState;
    public final CoroutineScope linkResolver;
    public final PluginInfo onDismiss;
    public final MutableState importingFlag;
    public final Callback3 onPlaylistChange;
    public final MainActivity activity;
    public final CoroutineScope statusProvider;
    public final Callback3 onAddSource;
    public final List importHints;
    public final Callback3 onNameChange;
    public final Action onCancelClick;
    public final Action onLinkClick;
    public final ValueCallback linkState;
    public final Action onImportClick;
    public final Callback3 onResult;

    /**
     * Values are stored without checks; sources keeps the caller's ArrayList reference, so the
     * next call to j sees any later change to that list.
     */
    public ImportPlaylistScreen(BoundsScope layoutSpec, ButtonStyle textStyle, PrismColors typography,
            ReadOnlyState sliderValue, PluginInfo onImport, PluginInfo onImportLink, ArrayList sources,
            Callback3 onSourceAdd, ColorScheme3 form, Callback3 onTextChange, ListScrollState dialogState,
            CoroutineScope linkResolver, PluginInfo onDismiss, MutableState importingFlag, Callback3 onPlaylistChange,
            MainActivity activity, CoroutineScope statusProvider, Callback3 onAddSource, List importHints,
            Callback3 onNameChange, Action onCancelClick, Action onLinkClick, ValueCallback linkState, Action onImportClick,
            Callback3 onResult) {
        this.layoutSpec = layoutSpec;
        this.textStyle = textStyle;
        this.typography = typography;
        this.sliderValue = sliderValue;
        this.onImport = onImport;
        this.onImportLink = onImportLink;
        this.sources = sources;
        this.onSourceAdd = onSourceAdd;
        this.form = form;
        this.onTextChange = onTextChange;
        this.dialogState = dialogState;
        this.linkResolver = linkResolver;
        this.onDismiss = onDismiss;
        this.importingFlag = importingFlag;
        this.onPlaylistChange = onPlaylistChange;
        this.activity = activity;
        this.statusProvider = statusProvider;
        this.onAddSource = onAddSource;
        this.importHints = importHints;
        this.onNameChange = onNameChange;
        this.onCancelClick = onCancelClick;
        this.onLinkClick = onLinkClick;
        this.linkState = linkState;
        this.onImportClick = onImportClick;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object setModifier = UiNode.SET;
        Object setKeyHash = UiNode.SET;
        Object setLocals = UiNode.SET;
        Object setMeasurePolicy = UiNode.SET;
        Composer composer = (Composer) composerArg;
        // A null changedArg fails here on unboxing, and a non-Integer one fails on the cast.
        int changed = (Integer) changedArg;
        Alignment alignTop = Alignments.alignTop;
        // The second argument is true unless the low two bits of changed are exactly 2: changed 2
        // gives false, while 0, 1 or 3 give true. When composer.S returns false, the else branch
        // calls only composer.V and builds no node.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Modifier base = Modifier.INSTANCE;
            // The chain applies innermost first: 16 horizontal padding on base, width capped at
            // 620, full width, height capped at layoutSpec.heightLimit(), then decorate and
            // withProgress with the slider value; sliderValue must hold a Number or the cast
            // fails.
            Modifier sized = AuraUi.withProgress(Objects2.decorate(BoxLayout.limitHeight(BoxLayout.fillWidth(
                    BoxLayout.limitWidth(Objects2.padSymmetric(base, 16.0F, 0.0F, 2), 0.0F, 620.0F, 1), 1.0F), 0.0F,
                    layoutSpec.heightLimit(), 1)), ((Number) sliderValue.getValue()).floatValue());
            ButtonStyle textStyle = this.textStyle;
            PrismColors typography = this.typography;
            Modifier panel = AuraUi.surface(sized, textStyle, typography, null, null, composer, 24576, 116);
            // The accent colour is read once and reused for every bullet dot in both bodies.
            long accent = typography.accent;
            // The surface result is made vertically scrollable with a remembered scroll state and
            // then padded by 28 and 22 before it becomes the outer column's modifier.
            Modifier content = Objects2.padBoth(ConfigSaver.scrollVertically(panel, ConfigSaver.rememberScroll(composer), true),
                    28.0F, 22.0F);
            SpacedAlignedArrangement outerSpacing = AacUiUtil.spacing(12.0F);
            IconSpecKey alignStart = Alignments.alignStart;
            // The outer column stacks its children 12 apart, aligned to the start edge.
            MeasurePolicy outerPolicy = CompositionUtils.rememberValue(outerSpacing, alignStart, composer, 6);
            long outerKey = composer.T;
            // Folds the 64-bit key into an int by XORing its upper and lower halves:
            // 0x0000000100000002 gives 1 ^ 2 = 3. Every node below repeats this folding.
            int outerHash = (int) (outerKey ^ outerKey >>> 32);
            PersistentMap outerLocals = composer.l();
            Modifier outerModifier = rj3.C(composer, content);
            NodeDefaults.instance.getClass();
            // Each node follows this order: f0, then k with the shared node factory when
            // composer.S is true or o0 otherwise, then the four setters; a matching p(true)
            // further down closes it.
            composer.f0();
            boolean inserting = composer.S;
            NodeConstructor nodeFactory = ComposeConstants.factory;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, outerPolicy);
            ComposerNodeUtils.set(setLocals, composer, outerLocals);
            KeyHashUtils.applyKeyHash(outerHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, outerModifier);
            // Header: title and subtitle
            MeasurePolicy headerPolicy = CompositionUtils.rememberValue(AacUiUtil.spacing(3.0F), alignStart, composer, 6);
            long headerKey = composer.T;
            int headerHash = (int) (headerKey ^ headerKey >>> 32);
            PersistentMap headerLocals = composer.l();
            Modifier headerModifier = rj3.C(composer, base);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, headerPolicy);
            ComposerNodeUtils.set(setLocals, composer, headerLocals);
            KeyHashUtils.applyKeyHash(headerHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, headerModifier);
            // The title uses size 20, titleWeight and the primary text colour.
            TextComposable.text("\u5bfc\u5165\u6b4c\u5355\u6216\u5355\u66f2", null, typography.foreground,
                    TextUnits.sp(20), TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131026);
            MutableState importingFlag = this.importingFlag;
            // One of two fixed subtitle strings is picked by AacUiUtil.isSet(importingFlag), so
            // the header text follows the same flag that chooses the body.
            TextComposable.text(AacUiUtil.isSet(importingFlag)
                    ? "\u6309\u786e\u5b9a\u9009\u4e2d\u7684\u97f3\u6e90\u4f1a\u8bb0\u4f4f\uff0c\u624b\u673a\u5bfc\u5165\u4e5f\u6cbf\u7528"
                    : "\u7c98\u8d34\u5206\u4eab\u94fe\u63a5\uff0c\u81ea\u52a8\u8bc6\u522b\u97f3\u6e90", null,
                    typography.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(17), 0,
                    false, 2, 0, null, null, composer, 3072, 3078, 121842);
            // Closes the header column; the outer column stays open until the last p(true).
            composer.p(true);
            // This read only feeds sourcePicker; the flag is read again at pickingNow, and that
            // second read decides which body is built.
            boolean picking = (Boolean) importingFlag.getValue();
            PluginInfo onImportLink = this.onImportLink;
            boolean hasImportLink = onImportLink != null;
            ArrayList sources = this.sources;
            int sourceCount = sources.size();
            boolean sourcesChanged = composer.h(sources);
            Object selectAction = composer.P();
            Callback3 onSourceAdd = this.onSourceAdd;
            EmptyMarker empty = EmptyMarker.marker;
            // DispatchTask captures sources, importingFlag and onSourceAdd, but only a change to
            // sources or an empty slot rebuilds it; a new importingFlag or onSourceAdd alone keeps
            // the old instance.
            if (sourcesChanged || selectAction == empty) {
                selectAction = new DispatchTask(sources, importingFlag, onSourceAdd, 16);
                composer.l0(selectAction);
            }
            // sourcePicker gets the first flag read, onImport, whether onImportLink exists, and
            // the source count; three sources and a null onImportLink pass 3 and false.
            AacUiUtil.sourcePicker(picking, onImport, hasImportLink, sourceCount, onSourceAdd, (Action) selectAction,
                    composer, 24576);
            boolean pickingNow = (Boolean) importingFlag.getValue();
            ColorScheme3 form = this.form;
            // false builds the link form and true builds the source list; each branch opens with
            // its own b0 key and ends with p(false).
            if (!pickingNow) {
                composer.b0(70351404);
                // Link input with the phone-fill button
                MeasurePolicy inputRowPolicy = ComposeUtils.rowPolicy(AacUiUtil.spacing(10.0F), Alignments.alignCenterVertically,
                        composer, 54);
                long inputRowKey = composer.T;
                int inputRowHash = (int) (inputRowKey ^ inputRowKey >>> 32);
                PersistentMap inputRowLocals = composer.l();
                Modifier inputRowModifier = rj3.C(composer, base);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, inputRowPolicy);
                ComposerNodeUtils.set(setLocals, composer, inputRowLocals);
                KeyHashUtils.applyKeyHash(inputRowHash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, inputRowModifier);
                // The field always shows form.linkInput's current value; a linkInput that is not a
                // StateHolder fails the cast.
                String linkText = (String) ((StateHolder) form.linkInput).getValue();
                boolean formChanged = composer.f(form);
                Object linkChange = composer.P();
                // ComposerSupport with 2 and form handles link text changes and is rebuilt
                // whenever form changes; the name field uses the same class with 0.
                if (formChanged || linkChange == empty) {
                    linkChange = new ImportFormInput(2, form);
                    composer.l0(linkChange);
                }
                ValueCallback onLinkChange = (ValueCallback) linkChange;
                // The link field is the only child in this row given a weight, at 1.0.
                WeightModifier linkWeight = new WeightModifier(1.0F, true);
                Callback3 onPlaylistChange = this.onPlaylistChange;
                // withRequester ties the link field to onPlaylistChange; elsewhere the name field
                // uses onTextChange, the phone icon onAddSource and the start button onNameChange.
                Modifier linkFocus = ComposeUtils2.makeFocusable(FocusChecks.withRequester(linkWeight, onPlaylistChange));
                Object linkKeys = composer.P();
                Callback3 onTextChange = this.onTextChange;
                Callback3 onAddSource = this.onAddSource;
                // No change check here: the key handler and the IME action are built only while
                // the slot is empty, so they keep the callbacks captured on first composition.
                if (linkKeys == empty) {
                    linkKeys = new FocusChecks2(onSourceAdd, onTextChange, onAddSource, 1);
                    composer.l0(linkKeys);
                }
                Modifier linkField = MusicSourceUi.withKeys(linkFocus, (ValueCallback) linkKeys);
                Object linkImeAction = composer.P();
                if (linkImeAction == empty) {
                    linkImeAction = new ImeFocusAction(onTextChange, 1);
                    composer.l0(linkImeAction);
                }
                FocusChecks.inputField(linkText, onLinkChange,
                        "\u6b4c\u5355\u3001\u5355\u66f2\u94fe\u63a5\u6216\u7f16\u53f7", linkField, false, 5, true,
                        (Action) linkImeAction, null, null, composer, 14352768, 784);
                MainActivity activity = this.activity;
                // The checks are joined with | rather than ||, so every h/f check runs on each
                // pass; onPlaylistChange is captured by PhoneFillAction but not checked.
                boolean phoneFillChanged = composer.h(activity) | composer.f(form);
                CoroutineScope statusProvider = this.statusProvider;
                phoneFillChanged = phoneFillChanged | composer.h(statusProvider);
                Object phoneFill = composer.P();
                if (phoneFillChanged || phoneFill == empty) {
                    phoneFill = new PhoneFillAction(activity, form, statusProvider, onPlaylistChange, 6);
                    composer.l0(phoneFill);
                }
                Modifier phoneFocus = ComposeUtils2.makeFocusable(FocusChecks.withRequester(base, onAddSource));
                Object phoneKeys = composer.P();
                if (phoneKeys == empty) {
                    phoneKeys = new FocusChecks2(onPlaylistChange, onSourceAdd, onTextChange, 0);
                    composer.l0(phoneKeys);
                }
                MusicSourceUi.QrIcon("\u624b\u673a\u4ee3\u586b\u6b4c\u5355\u94fe\u63a5", (Action) phoneFill,
                        MusicSourceUi.withKeys(phoneFocus, (ValueCallback) phoneKeys), composer, 6, 0);
                // Closes the link row.
                composer.p(true);
                RenameCardPartsKt.PhoneFormQr(activity);
                // Hints about the sources that will be tried
                Modifier hintsModifier = Objects2.padSymmetric(BoxLayout.fixedHeight(BoxLayout.fillWidth(base, 1.0F), 36.0F),
                        14.0F, 0.0F, 2);
                MeasurePolicy hintsPolicy = CompositionUtils.rememberValue(AacUiUtil.spacing(2.0F), alignStart, composer, 6);
                long hintsKey = composer.T;
                int hintsHash = (int) (hintsKey ^ hintsKey >>> 32);
                PersistentMap hintsLocals = composer.l();
                Modifier hintsMaterialized = rj3.C(composer, hintsModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, hintsPolicy);
                ComposerNodeUtils.set(setLocals, composer, hintsLocals);
                KeyHashUtils.applyKeyHash(hintsHash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, hintsMaterialized);
                Collection hints = importHints;
                // Only the first two hints are shown: five hints give two rows, each a dot in
                // accent at 0.7 alpha followed by the hint text weighted to fill the rest.
                if (!hints.isEmpty()) {
                    composer.b0(1575374204);
                    // The cast is unchecked; a hint that is not a String throws ClassCastException
                    // when the loop reads it.
                    for (String hint : (List<String>) CollectionUtils.firstN(hints, 2)) {
                        MeasurePolicy hintRowPolicy = ComposeUtils.rowPolicy(new SpacedAlignedArrangement(8.0F, Alignment.START), alignTop,
                                composer, 6);
                        long hintRowKey = composer.T;
                        int hintRowHash = (int) (hintRowKey ^ hintRowKey >>> 32);
                        PersistentMap hintRowLocals = composer.l();
                        Modifier hintRowModifier = rj3.C(composer, base);
                        NodeDefaults.instance.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ComposerNodeUtils.set(setMeasurePolicy, composer, hintRowPolicy);
                        ComposerNodeUtils.set(setLocals, composer, hintRowLocals);
                        KeyHashUtils.applyKeyHash(hintRowHash, composer, setKeyHash, composer);
                        ComposerNodeUtils.set(setModifier, composer, hintRowModifier);
                        TextComposable.text("\u00b7", null, Color2.copyWithAlpha(0.7F, accent), TextUnits.sp(11), null,
                                null, 0L, null, TextUnits.sp(16), 0, false, 0, 0, null, null, composer, 3078, 6,
                                130034);
                        TextComposable.text(hint, new WeightModifier(1.0F, true), typography.muted,
                                TextUnits.sp(11), null, null, 0L, null, TextUnits.sp(16), 2, false, 1, 0, null,
                                null, composer, 3072, 3126, 119792);
                        composer.p(true);
                    }
                    composer.p(false);
                } else {
                    // With no hints, an empty sources list shows one fixed message; otherwise
                    // TextJoin.concat puts sources.size() between two fixed pieces, so 3 sources
                    // shows the number 3.
                    composer.b0(-641902873);
                    TextComposable.text(sources.isEmpty()
                            ? "\u8fd8\u6ca1\u6709\u652f\u6301\u94fe\u63a5\u5bfc\u5165\u7684\u97f3\u6e90\uff0c\u8bf7\u5148\u6dfb\u52a0\u97f3\u6e90"
                            : TextJoin.concat("\u81ea\u52a8 \u00b7 \u5c06\u6309\u987a\u5e8f\u5c1d\u8bd5 ", sources.size(),
                            " \u4e2a\u97f3\u6e90"), null, typography.muted, TextUnits.sp(11), null, null,
                            0L, null, TextUnits.sp(16), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    composer.p(false);
                }
                // Closes the hint box.
                composer.p(true);
                // Optional playlist name
                String playlistName = (String) ((StateHolder) form.nameInput).getValue();
                boolean nameFormChanged = composer.f(form);
                Object nameChange = composer.P();
                if (nameFormChanged || nameChange == empty) {
                    nameChange = new ImportFormInput(0, form);
                    composer.l0(nameChange);
                }
                ValueCallback onNameInput = (ValueCallback) nameChange;
                Modifier nameFocus = ComposeUtils2.makeFocusable(FocusChecks.withRequester(BoxLayout.fillWidth(base, 1.0F),
                        onTextChange));
                Object nameKeys = composer.P();
                Callback3 onNameChange = this.onNameChange;
                // PairKeyHandler and ImeFocusAction 2 are built once while the slot is empty and
                // are never rebuilt.
                if (nameKeys == empty) {
                    nameKeys = new PairKeyHandler(onPlaylistChange, onNameChange, 2);
                    composer.l0(nameKeys);
                }
                Modifier nameField = MusicSourceUi.withKeys(nameFocus, (ValueCallback) nameKeys);
                Object nameImeAction = composer.P();
                if (nameImeAction == empty) {
                    nameImeAction = new ImeFocusAction(onNameChange, 2);
                    composer.l0(nameImeAction);
                }
                FocusChecks.inputField(playlistName, onNameInput, "\u6b4c\u5355\u540d\u79f0\uff08\u9009\u586b\uff09",
                        nameField, false, 0, true, (Action) nameImeAction, null, null, composer, 14156160, 816);
                // Cancel and start buttons
                MeasurePolicy buttonRowPolicy = ComposeUtils.rowPolicy(new SpacedAlignedArrangement(12.0F, Alignment.START), alignTop, composer,
                        6);
                long buttonRowKey = composer.T;
                int buttonRowHash = (int) (buttonRowKey ^ buttonRowKey >>> 32);
                PersistentMap buttonRowLocals = composer.l();
                Modifier buttonRowModifier = rj3.C(composer, base);
                NodeDefaults.instance.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, buttonRowPolicy);
                ComposerNodeUtils.set(setLocals, composer, buttonRowLocals);
                KeyHashUtils.applyKeyHash(buttonRowHash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, buttonRowModifier);
                // The cancel button has no focus requester; its KeyFocusHandler with 7 is built
                // once, and the start button uses the same class with 8.
                Modifier cancelFocus = ComposeUtils2.makeFocusable(base);
                Object cancelKeys = composer.P();
                if (cancelKeys == empty) {
                    cancelKeys = new KeyFocusHandler(onTextChange, 7);
                    composer.l0(cancelKeys);
                }
                Modifier cancelModifier = MusicSourceUi.withKeys(cancelFocus, (ValueCallback) cancelKeys);
                Action onCancelClick = this.onCancelClick;
                AuraUi.button("\u53d6\u6d88", onCancelClick, cancelModifier, false, false, null, null, null, null,
                        0.0F, false, false, composer, 6, 0, 8184);
                // The label and the !isImporting() argument passed to textButton both come from
                // activity as this pass reads it.
                String startLabel = activity.isImporting() ? "\u5bfc\u5165\u4e2d\u2026" : "\u5f00\u59cb\u5bfc\u5165";
                // StartImportAction captures seven values plus 1; a change reported for any of
                // those seven rebuilds it, and the checks are joined with | so all of them run.
                boolean startChanged = composer.f(form) | composer.f(onCancelClick) | composer.h(activity)
                        | composer.h(onImportLink);
                Action onLinkClick = this.onLinkClick;
                startChanged = startChanged | composer.f(onLinkClick);
                ValueCallback linkState = this.linkState;
                startChanged = startChanged | composer.f(linkState);
                Action onImportClick = this.onImportClick;
                startChanged = composer.f(onImportClick) | startChanged;
                Object startAction = composer.P();
                if (startChanged || startAction == empty) {
                    StartImportAction action = new StartImportAction(form, onCancelClick, activity, onImportLink,
                            onLinkClick, linkState, onImportClick, 1);
                    composer.l0(action);
                    startAction = action;
                }
                Action onStart = (Action) startAction;
                Modifier startFocus = ComposeUtils2.makeFocusable(FocusChecks.withRequester(base, onNameChange));
                Object startKeys = composer.P();
                if (startKeys == empty) {
                    startKeys = new KeyFocusHandler(onTextChange, 8);
                    composer.l0(startKeys);
                }
                AuraUi.button(startLabel, onStart, MusicSourceUi.withKeys(startFocus, (ValueCallback) startKeys), true,
                        !activity.isImporting(), null, null, null, null, 0.0F, false, false, composer, 3072, 0, 8144);
                // Closes the button row.
                composer.p(true);
                TextComposable.text("\u5bfc\u5165\u540e\u4fdd\u5b58\u5728\u300c\u6211\u7684 \u2192 \u6b4c\u5355\u300d\u3002\u79c1\u6709\u6b4c\u5355\u8bf7\u5148\u767b\u5f55\u5bf9\u5e94\u97f3\u6e90\u3002",
                        null, typography.muted, TextUnits.sp(11), null, null, 0L, null,
                        TextUnits.sp(16), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
                // Closes the form branch group.
                composer.p(false);
            } else {
                composer.b0(74042171);
                // Source list; index 0 stands for automatic selection
                Object selectedState = composer.P();
                if (selectedState == empty) {
                    selectedState = ComposeNodeKeys.intState(0);
                    composer.l0(selectedState);
                }
                MutableState selected = (MutableState) selectedState;
                // The list fills the width and is capped at a height of 260.
                Modifier listModifier = BoxLayout.limitHeight(BoxLayout.fillWidth(base, 1.0F), 0.0F, 260.0F, 1);
                SpacedAlignedArrangement listSpacing = AacUiUtil.spacing(2.0F);
                // A rebuild follows changes to onImportLink, form, dialogState, linkResolver,
                // sources or onDismiss; onResult, onSourceAdd, importingFlag and selected are
                // captured but not checked.
                boolean listChanged = composer.h(onImportLink) | composer.f(form);
                ListScrollState dialogState = this.dialogState;
                listChanged = listChanged | composer.f(dialogState);
                CoroutineScope linkResolver = this.linkResolver;
                listChanged = listChanged | composer.h(linkResolver) | composer.h(sources);
                PluginInfo onDismiss = this.onDismiss;
                listChanged = listChanged | composer.h(onDismiss);
                Object listContent = composer.P();
                if (listChanged || listContent == empty) {
                    listContent = new SourceListContent(sources, onImportLink, onResult, form, dialogState,
                            linkResolver, onSourceAdd, importingFlag, selected, onDismiss);
                    composer.l0(listContent);
                }
                SheetContainer.list(listModifier, dialogState, null, listSpacing, null, null, false, null,
                        (ValueCallback) listContent, composer, 24582, 492);
                // Import guide for the selected source
                Modifier guideModifier = Objects2.padSymmetric(BoxLayout.fixedHeight(BoxLayout.fillWidth(base, 1.0F), 36.0F),
                        12.0F, 0.0F, 2);
                MeasurePolicy guidePolicy = CompositionUtils.rememberValue(AacUiUtil.spacing(2.0F), alignStart, composer, 6);
                long guideKey = composer.T;
                int guideHash = (int) (guideKey ^ guideKey >>> 32);
                PersistentMap guideLocals = composer.l();
                Modifier guideMaterialized = rj3.C(composer, guideModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, guidePolicy);
                ComposerNodeUtils.set(setLocals, composer, guideLocals);
                KeyHashUtils.applyKeyHash(guideHash, composer, setKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, guideMaterialized);
                List guide;
                // Selection 0 gives one fixed line; a selection n above 0 reads sources element n
                // - 1, so selection 2 uses index 1. When that lookup or guideFor yields null,
                // jq0.n is used instead.
                if (((Number) selected.getValue()).intValue() == 0) {
                    guide = ScrollingList.ofOne(
                            "\u4ece\u7b2c\u4e00\u4e2a\u53ef\u7528\u97f3\u6e90\u5f00\u59cb\uff0c\u8bfb\u5230\u6b4c\u5355\u5c31\u505c");
                } else {
                    PluginInfo source = (PluginInfo) CollectionUtils.elementOrNull(
                            ((Number) selected.getValue()).intValue() - 1, sources);
                    if (source != null) {
                        guide = ConfigSaver.importHints(source);
                    } else {
                        guide = null;
                    }
                    if (guide == null) {
                        guide = EmptyList.INSTANCE;
                    }
                }
                // An empty guide shows one fixed message instead of bullet rows.
                if (guide.isEmpty()) {
                    composer.b0(1016547915);
                    TextComposable.text("\u8fd9\u4e2a\u97f3\u6e90\u6ca1\u6709\u53ef\u7528\u7684\u5bfc\u5165\u8bf4\u660e",
                            null, typography.muted, TextUnits.sp(11), null, null, 0L, null,
                            TextUnits.sp(16), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
                    composer.p(false);
                } else {
                    composer.b0(1448348773);
                    // As with hints, only the first two guide lines are shown, each with an accent
                    // dot and weighted text.
                    for (String line : (List<String>) CollectionUtils.firstN(guide, 2)) {
                        MeasurePolicy lineRowPolicy = ComposeUtils.rowPolicy(new SpacedAlignedArrangement(8.0F, Alignment.START), alignTop,
                                composer, 6);
                        long lineRowKey = composer.T;
                        int lineRowHash = (int) (lineRowKey ^ lineRowKey >>> 32);
                        PersistentMap lineRowLocals = composer.l();
                        Modifier lineRowModifier = rj3.C(composer, base);
                        NodeDefaults.instance.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ComposerNodeUtils.set(setMeasurePolicy, composer, lineRowPolicy);
                        ComposerNodeUtils.set(setLocals, composer, lineRowLocals);
                        KeyHashUtils.applyKeyHash(lineRowHash, composer, setKeyHash, composer);
                        ComposerNodeUtils.set(setModifier, composer, lineRowModifier);
                        TextComposable.text("\u00b7", null, Color2.copyWithAlpha(0.7F, accent), TextUnits.sp(11), null,
                                null, 0L, null, TextUnits.sp(16), 0, false, 0, 0, null, null, composer, 3078, 6,
                                130034);
                        TextComposable.text(line, new WeightModifier(1.0F, true), typography.muted,
                                TextUnits.sp(11), null, null, 0L, null, TextUnits.sp(16), 2, false, 1, 0, null,
                                null, composer, 3072, 3126, 119792);
                        composer.p(true);
                    }
                    composer.p(false);
                }
                // p(true) closes the guide box, then p(false) closes the list branch group.
                composer.p(true);
                composer.p(false);
            }
            // Closes the outer column opened at the top.
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
