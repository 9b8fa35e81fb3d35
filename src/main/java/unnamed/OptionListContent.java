/*
 * Composes a selectable option list inside one styled container. It builds the container's
 * modifier chain and emits a container node, then an optional warning line and an optional
 * empty-state label, then one row node per option. Each row holds the caller's item renderer and a
 * weighted column with a title and an optional subtitle, followed by a check icon when the row is
 * selected. Selection comes from selectedPredicate when it is given, otherwise from comparing the
 * row index with selectedIndex. Remembered values are read in a fixed order, and every startGroup
 * or startNode is paired with an endGroup, so repeated passes stay aligned.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;

public final class OptionListContent implements BiCallback {
    /**
     * itemStyles is indexed by option position, so it must hold at least as many entries as
     * options; the Callback3 at each position is applied to that row's modifier.
     */
    public OptionListContent(float minWidth, float minHeight, float paddingStart, float paddingTop, ButtonStyle shape, PrismColors colors, ReadOnlyState animatedOffset, MutableState selectedState, boolean enabled, ValueCallback selectedPredicate, List options, int selectedIndex, Action onRetry, Callback3 textStyle, List itemStyles, ValueCallback itemContent, AttemptCounter interactionSource, ComposableBodyFunction itemRenderer, ValueCallback titleOf, ValueCallback subtitleOf) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.shape = shape;
        this.colors = colors;
        this.animatedOffset = animatedOffset;
        this.selectedState = selectedState;
        this.enabled = enabled;
        this.selectedPredicate = selectedPredicate;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.onRetry = onRetry;
        this.textStyle = textStyle;
        this.itemStyles = itemStyles;
        this.itemContent = itemContent;
        this.interactionSource = interactionSource;
        this.itemRenderer = itemRenderer;
        this.titleOf = titleOf;
        this.subtitleOf = subtitleOf;
    }

    public final float minWidth;
    public final float minHeight;
    public final float paddingStart;
    public final float paddingTop;
    public final ButtonStyle shape;
    public final PrismColors colors;
    public final ReadOnlyState animatedOffset;
    public final MutableState selectedState;
    public final boolean enabled;
    public final ValueCallback selectedPredicate;
    public final List options;
    public final int selectedIndex;
    public final Action onRetry;
    public final Callback3 textStyle;
    public final List itemStyles;
    public final ValueCallback itemContent;
    public final AttemptCounter interactionSource;
    public final ComposableBodyFunction itemRenderer;
    public final ValueCallback titleOf;
    public final ValueCallback subtitleOf;

    @Override
    public final Object invoke(Object composerInput, Object changedFlags) {
        Object setModifier = UiNode.SET;
        Object setCompositeKeyHash = UiNode.SET;
        Object setLocals = UiNode.SET;
        Object setMeasurePolicy = UiNode.SET;
        final Composer composer = (Composer) composerInput;
        final int i = (Integer) changedFlags;
        IconSpecKey iconSpecKey = Alignments.START;
        Unit unit = Unit.INSTANCE;
        // The body runs only when composer.shouldExecute accepts the low bits of the changed
        // flags; otherwise skipToGroupEnd keeps what was emitted before, and nothing below is
        // read.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Modifier modifierFactory = Modifier.INSTANCE;
            float minWidth = this.minWidth;
            float minHeight = this.minHeight;
            Modifier section = Objects2.sized(modifierFactory, 0.0f, minWidth, minHeight, 0.0f, 9);
            float paddingStart = this.paddingStart;
            Modifier section2 = BoxLayout.paddingStart(section, paddingStart);
            float paddingTop = this.paddingTop;
            section2 = BoxLayout.paddingOffsets(section2, 0.0f, paddingTop, 1);
            // The offset is unboxed from the ReadOnlyState on every pass, so the container uses
            // whatever value the state holds then; a state value that is not a Number throws
            // ClassCastException.
            float animatedOffset = ((Number) this.animatedOffset.getValue()).floatValue();
            section2 = AuraUi.decorate(section2, animatedOffset);
            Object object = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            // EMPTY marks a slot that has never been filled, so the size-change ClickAction is
            // built once around selectedState and reused on later passes instead of being
            // recreated.
            if (object == empty) {
                object = new ClickAction(3, this.selectedState);
                composer.updateRememberedValue(object);
            }
            Modifier section3 = ComposeUtils.onSizeChanged(section2, (ValueCallback) object);
            Modifier section4 = Objects2.applyLayout(section3);
            PrismColors colors = this.colors;
            section2 = AuraUi.decorate(section4, this.shape, colors, null, null, composer, 24576, 116);
            Object object2 = composer.rememberedValue();
            // The pointer handler is a shared constant stored in its slot on the first pass and
            // read back unchanged afterwards.
            if (object2 == empty) {
                object2 = PointerHandler.HANDLER_5;
                composer.updateRememberedValue(object2);
            }
            section2 = PointerModifiers.pointerInput(section2, unit, (PointerInputEventHandler) object2);
            section2 = Objects2.offsetBy(section2, 6.0f, 0.0f, 2);
            section3 = ConfigSaver.applyDragOrientation(section2, ConfigSaver.rememberPlaylistState(composer), true);
            section3 = Objects2.offsetBy(section3, 0.0f, 6.0f, 1);
            MeasurePolicy result = CompositionUtils.rememberValue(new SpacedAlignedArrangement(4.0f, Alignment.START), iconSpecKey, composer, 6);
            long compoundKey = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XORing its high and low halves; for
            // example, a key of 0x0000000500000003 gives 5 ^ 3 = 6.
            int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            PersistentMap localMap = composer.currentLocals();
            Modifier materialized = Closeables.composed(composer, section3);
            ComposerDefaults.INSTANCE.getClass();
            composer.startNode();
            // The first pass creates the node and later passes reuse the existing one; the setters
            // below then apply the measure policy, locals, key hash and modifier to it.
            if (composer.inserting) {
                composer.createNode(ComposeConstants.NODE_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, result);
            ComposerNodeUtils.set(setLocals, composer, localMap);
            ComposerSupport.updateCompositeKey(keyHash, composer, setCompositeKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, materialized);
            boolean enabled = this.enabled;
            ValueCallback selectedItemProvider = this.selectedPredicate;
            List options = this.options;
            int selectedIndex = this.selectedIndex;
            // Warn when the stored selection no longer points at an available option
            if (enabled && selectedItemProvider == null && !options.isEmpty() && (selectedIndex < 0 || selectedIndex >= options.size())) {
                // Example: with three options, selectedIndex 3 and no predicate, the warning text
                // is shown, and selectedIndex -1 shows it too. The else branch opens an empty
                // group, so the endGroup after the branch always has one group to close.
                composer.startGroup(-2070894710);
                long muted = colors.muted;
                long sp = TextUnits.sp(12);
                long sp2 = TextUnits.sp(17);
                section3 = BoxLayout.fillWidth(modifierFactory, 1.0f);
                Modifier paddedModifier = Objects2.paddingOf(section3, 10.0f, 8.0f);
                TextComposable.text("当前值不可用，请重新选择", paddedModifier, muted, sp, null, null, 0L, null, sp2, 0, false, 0, 0, null, null, composer, 3126, 6, 130032);
            } else {
                composer.startGroup(-2080144738);
            }
            composer.endGroup(false);
            // With no options the label, with onRetry as its action, is shown inside the
            // container, and the loop below runs zero times.
            if (options.isEmpty()) {
                composer.startGroup(-898076834);
                float fraction = 1.0f;
                section3 = BoxLayout.fillWidth(modifierFactory, fraction);
                section3 = FocusChecks.withTextStyle(section3, this.textStyle);
                MarkdownUi.LabeledText("暂无可选项 · 返回", this.onRetry, section3, null, false, null, null, 0.0f, composer, 6, 504);
            } else {
                composer.startGroup(-2080144738);
            }
            composer.endGroup(false);
            // One group wraps all rows; it is closed after the loop and before the container node
            // itself is closed.
            composer.startGroup(-898066501);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object option = iterator.next();
                int nextIndex = index + 1;
                // If the counter wraps past Integer.MAX_VALUE it turns negative;
                // throwIndexOverflow is called and the branch ends in a throw, so no negative
                // index reaches itemStyles.get or the selection test.
                if (index < 0) {
                    CollectionFactory.throwIndexOverflow();
                    throw null;
                }
                boolean isSelected;
                // A predicate takes precedence, so selectedIndex is ignored and any number of
                // rows, including none, may show as selected.
                if (selectedItemProvider != null) {
                    isSelected = (Boolean) selectedItemProvider.invoke(option);
                } else if (index == selectedIndex) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                // Each row owns a remembered Boolean state that starts false; it is handed to
                // ItemSelectHandler and read back below as the highlight flag given to rowWash.
                Object object5 = composer.rememberedValue();
                if (object5 == empty) {
                    object5 = StateFactory.createState(Boolean.FALSE);
                    composer.updateRememberedValue(object5);
                }
                MutableState itemState = (MutableState) object5;
                section4 = BoxLayout.fillWidth(modifierFactory, 1.0f);
                section4 = BoxLayout.paddingOffsets(section4, 48.0f, 0.0f, 2);
                Modifier disableInteraction = ComposeUtils2.withoutFocusFlag(section4);
                disableInteraction = FocusChecks.withTextStyle(disableInteraction, (Callback3) this.itemStyles.get(index));
                // The select handler is rebuilt whenever this row's index differs from the last
                // pass, so it always carries the row's current position.
                boolean indexChanged = composer.changed(index);
                Object object8 = composer.rememberedValue();
                if (indexChanged || object8 == empty) {
                    object8 = new ItemSelectHandler(index, itemState, this.interactionSource);
                    composer.updateRememberedValue(object8);
                }
                section4 = ConfigSaver.clickable(disableInteraction, (ValueCallback) object8);
                boolean highlighted = (Boolean) itemState.getValue();
                float wash;
                // Selected rows pass a wash of 0.55 and others 0.0; the highlight flag is passed
                // separately, so a highlighted but unselected row still gets a zero wash.
                if (isSelected) {
                    wash = 0.55f;
                } else {
                    wash = 0.0f;
                }
                section4 = ComposeUtils2.rowWash(section4, highlighted, wash, false, 10.0f, composer, 24576, 4);
                ShapePresets.INSTANCE.getClass();
                section4 = BitmapLoader.withShape(section4, Closeables.DEFAULT_SHAPE);
                ValueCallback itemContent = this.itemContent;
                Modifier selection;
                // Without a predicate the row uses a ClickDelegate that carries the selection flag
                // and a cached ItemAction; with a predicate it uses Toggles.toggleable
                // with a cached DispatchLambda. In both branches the cached callback is rebuilt
                // only when itemContent or the option instance changes, and each branch opens its
                // own group key.
                if (selectedItemProvider == null) {
                    composer.startGroup(-111101124);
                    ParcelableState stateKey2 = new ParcelableState(3);
                    boolean inputsChanged = composer.changed(itemContent) | composer.changedInstance(option);
                    Object object17 = composer.rememberedValue();
                    if (inputsChanged || object17 == empty) {
                        object17 = new ItemAction(itemContent, 28, option);
                        composer.updateRememberedValue(object17);
                    }
                    Action onSelect = (Action) object17;
                    selection = new ClickDelegate(isSelected, stateKey2, onSelect);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-111096978);
                    ParcelableState parcelableState = new ParcelableState(1);
                    boolean inputsChanged = composer.changed(itemContent) | composer.changedInstance(option);
                    Object object18 = composer.rememberedValue();
                    if (inputsChanged || object18 == empty) {
                        object18 = new DispatchLambda(itemContent, 11, option);
                        composer.updateRememberedValue(object18);
                    }
                    selection = Toggles.toggleable(modifierFactory, isSelected, parcelableState, (ValueCallback) object18);
                    composer.endGroup(false);
                }
                // The selection modifier is appended after the shape and wash, and 12 by 8 padding
                // then wraps the combined chain.
                section4 = Objects2.paddingOf(section4.then(selection), 12.0f, 8.0f);
                VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
                // Each row is a node whose policy spaces its children by 10 and centres them
                // vertically; its key hash and locals are captured just before the node starts,
                // the same way as the container's.
                ComposableFunctionFactory rowPolicy = CacheHolder.rememberCache(new SpacedAlignedArrangement(10.0f, Alignment.START), centerVertically, composer, 54);
                long rowKey = composer.compoundKeyHash;
                int rowKeyHash = (int) (rowKey ^ (rowKey >>> 32));
                PersistentMap rowLocals = composer.currentLocals();
                Modifier rowModifier = Closeables.composed(composer, section4);
                ComposerDefaults.INSTANCE.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(ComposeConstants.NODE_CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, rowPolicy);
                ComposerNodeUtils.set(setLocals, composer, rowLocals);
                ComposerSupport.updateCompositeKey(rowKeyHash, composer, setCompositeKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, rowModifier);
                Integer changedZero = 0;
                // The caller's renderer composes this option's leading content inside the row
                // node, with changed flags of 0.
                this.itemRenderer.invoke(option, composer, changedZero);
                // The title column takes the remaining width through a weight of 1 and gets its
                // own node, which the endGroup(true) after the subtitle closes.
                WeightModifier weight = new WeightModifier(1.0f, true);
                MeasurePolicy rowLayoutResult = CompositionUtils.rememberValue(ComposeUtils.DEFAULT, iconSpecKey, composer, 0);
                long columnKey = composer.compoundKeyHash;
                int columnKeyHash = (int) (columnKey ^ (columnKey >>> 32));
                PersistentMap columnLocals = composer.currentLocals();
                Modifier rememberComposed = Closeables.composed(composer, weight);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(ComposeConstants.NODE_CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                ComposerNodeUtils.set(setMeasurePolicy, composer, rowLayoutResult);
                ComposerNodeUtils.set(setLocals, composer, columnLocals);
                ComposerSupport.updateCompositeKey(columnKeyHash, composer, setCompositeKeyHash, composer);
                ComposerNodeUtils.set(setModifier, composer, rememberComposed);
                // The title string comes from titleOf and is cast to String, so a callback that
                // returns another type throws ClassCastException; subtitleOf is treated the same
                // way.
                TextComposable.text((String) this.titleOf.invoke(option), null, colors.foreground, TextUnits.sp(15), TextWeight.EMPHASIS, null, 0L, null, TextUnits.sp(20), 2, false, 1, 0, null, null, composer, 199680, 3126, 119762);
                ValueCallback subtitleOf = this.subtitleOf;
                // A null subtitleOf emits only an empty group; the two keys differ, so the
                // subtitle and its absence are told apart.
                if (subtitleOf == null) {
                    composer.startGroup(1969646919);
                } else {
                    composer.startGroup(1969646920);
                    TextComposable.text((String) subtitleOf.invoke(option), null, colors.muted, TextUnits.sp(12), null, null, 0L, null, TextUnits.sp(16), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                // The check icon follows the column inside the row node, which the next
                // endGroup(true) closes; only selected rows get one.
                if (isSelected) {
                    composer.startGroup(-23183997);
                    IconViews.IconLabel("check", BoxLayout.size(modifierFactory, 14.0f), colors.accent, composer, 54);
                } else {
                    composer.startGroup(-730911891);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                // index advances only here, after every group for the row has closed, so it always
                // matches the position used for itemStyles and the selection test.
                index = nextIndex;
            }
            // Closes the rows group and then the container node opened before the warning check.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
