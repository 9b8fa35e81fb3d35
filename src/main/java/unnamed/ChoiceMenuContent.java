/*
 * Composable body for a choice field. It shows the selected option's label with a rotating
 * chevron, and while the expanded state is true it also renders a dropdown of the options.
 * Remembered values are read by position, so the order of rememberedValue calls here must stay the
 * same from one composition to the next. Calls inside conditional branches are wrapped in
 * replaceable groups with distinct keys so that branch changes do not shift the slots.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import java.util.List;

/**
 * 选择菜单内容：显示当前选项，展开时渲染下拉菜单。
 *
 * Lite 档位或关闭动画时，展开箭头的旋转不做动画。
 */
public final class ChoiceMenuContent implements Action2 {

    public final MutableState expanded;

    public final List options;

    /**
     * This may be out of range: lookup goes through getOrNull, and an out-of-range index shows a
     * fallback label.
     */
    public final int selectedIndex;

    public final Action2 trailingContent;

    public final ValueCallback onSelect;

    public final int bitsFlag;

    public ChoiceMenuContent(
        final MutableState expanded,
        final List options,
        final int selectedIndex,
        final Action2 trailingContent,
        final ValueCallback onSelect,
        final int bitsFlag
    ) {
        this.expanded = expanded;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.trailingContent = trailingContent;
        this.onSelect = onSelect;
        this.bitsFlag = bitsFlag;
    }

    @Override
    public final Object invoke(Object scope, Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        final int transform = (Integer) p2;

        // When shouldSkip reports true the field is composed; otherwise skipToGroupEnd keeps the
        // previous output.
        if (composer.shouldSkip(transform & 1, (transform & 17) != 16)) {
            final boolean animationsEnabled = ((Boolean) composer.consume(AuraUi.animationsEnabledLocal)).booleanValue();
            final PerformanceMode style = (PerformanceMode) composer.consume(AuraUi.performanceLocal);
            final MutableState expanded = this.expanded;
            // The chevron targets 180 degrees while expanded and 0 while collapsed.
            final ReadOnlyState rotation = AnimationHelper.animateFloat(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F,
                    AnimationSpecs.tween(style != PerformanceMode.Lite && animationsEnabled ? 200 : 0, 2, Dispatchers2.EASING), "choice chevron", composer);

            // Created once with MeasureResult.NONE. The remembered ValueHolder below gets this
            // same state, and the menu later reads its current value.
            Object remembered = composer.rememberedValue();
            final EmptyMarker empty = EmptyMarker.marker;
            if (remembered == empty) {
                remembered = ComposeHelper.mutableStateOf(MeasureResult.NONE);
                composer.updateRememberedValue(remembered);
            }
            final MutableState menuState = (MutableState) remembered;

            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == empty) {
                pointerHandler = new AnchorRecorder(menuState, 8);
                composer.updateRememberedValue(pointerHandler);
            }

            // The pointer handler is attached to the outer box, which is laid out top-start.
            final Modifier rb = MusicSourceUi.withPointerHandler(Alignment.INSTANCE, (ValueCallback) pointerHandler);
            final SampleReader c = ImageSupport.measurePolicy(Alignment.START, false);
            final long compositeKeyHash = composer.compositeKeyHash;
            final int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            final PersistentMap ws = composer.currentCompositionLocalScope();
            final Modifier Modifier = CloseableKt.materialize(composer, rb);

            composer.startNode();

            if (composer.inserting) {
                composer.createNode(ComposeNode.libraryViewModelLazy);
            }
            else {
                composer.useNode();
            }

            Composer3.set(NodeSetters.SET_MEASURE_POLICY, composer, c);
            Composer3.set(NodeSetters.SET_LOCALS, composer, ws);
            final Integer keyHashValue = keyHash;
            Composer3.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            Composer3.flush(composer);
            Composer3.set(NodeSetters.SET_MODIFIER, composer, Modifier);

            final int selectedIndex = this.selectedIndex;
            final List options = this.options;
            // Example: with three options and selectedIndex 5 this is null. The label then falls
            // back to the unavailable placeholder, or to the empty-list placeholder when there are
            // no options.
            final InputMethodState selected = (InputMethodState) ListUtils2.getOrNull(selectedIndex, options);

            String label;
            if (selected == null || (label = (String) selected.getSecond()) == null) {
                if (options.isEmpty()) {
                    label = "暂无可选项";
                }
                else {
                    label = "当前值不可用";
                }
            }

            final float floatValue = ((Number) rotation.getValue()).floatValue();
            final Action2 trailingContent = this.trailingContent;
            ComposableLambda2 trailing;
            // A trailing lambda is built only when there is both a selected option and trailing
            // content. Both branches open and close a group with their own key so the slots stay
            // aligned.
            if (selected != null && trailingContent != null) {
                composer.startReplaceableGroup(1680504856);
                trailing = Flow.composableLambda(975408544, new ComposeSuspendContext2(trailingContent, selected, bitsFlag, 9), composer);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(1680584928);
                composer.endGroup(false);
                trailing = null;
            }

            // The click handler is rebuilt whenever a different options instance arrives.
            // Otherwise it would keep acting on the old list.
            final boolean optionsChanged = composer.changedInstance(options);
            Object itemClick = composer.rememberedValue();
            if (optionsChanged || itemClick == empty) {
                itemClick = new ItemClickHandler(options, expanded, 1);
                composer.updateRememberedValue(itemClick);
            }
            final Action onItemClick = (Action) itemClick;
            final ReadOnlyState menuValue = menuState;

            // The same click handler and the current chevron angle are passed in on every
            // composition.
            MarkdownUi.LabeledText(label, onItemClick, null, null, true, trailing, "chev", floatValue, composer, 12779520, 28);
            // The three handlers below are remembered only while expanded, inside this group, so
            // their slots exist only in that state.
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceableGroup(54213641);

                Object itemHandler = composer.rememberedValue();
                if (itemHandler == empty) {
                    itemHandler = new IndexedCallback(4);
                    composer.updateRememberedValue(itemHandler);
                }
                final ValueCallback itemCallback = (ValueCallback) itemHandler;

                Object dismissHandler = composer.rememberedValue();
                if (dismissHandler == empty) {
                    dismissHandler = new ActionRunner(expanded, 26);
                    composer.updateRememberedValue(dismissHandler);
                }
                final Action onDismiss = (Action) dismissHandler;

                final ValueCallback onSelect = this.onSelect;
                // The select handler is rebuilt when onSelect changes, so the menu never calls an
                // outdated callback.
                final boolean onSelectChanged = composer.changed(onSelect);
                Object selectHandler = composer.rememberedValue();
                if (onSelectChanged || selectHandler == empty) {
                    selectHandler = new ValueHandler(onSelect, expanded, 3);
                    composer.updateRememberedValue(selectHandler);
                }

                // Without trailing content, AnimationSpecs.defaultTrailing is used instead. The
                // menu also receives the latest value of the remembered measurement state.
                AnimationSpecs.renderChoiceMenu(options, selectedIndex, itemCallback, onDismiss, (ValueCallback) selectHandler, null, null,
                        trailingContent == null ? AnimationSpecs.defaultTrailing : trailingContent, (MeasureResult) menuValue.getValue(), false, composer, 3456, 608);
            }
            else {
                composer.startReplaceableGroup(1651100581);
            }

            // Closes the expanded or collapsed group, then the node opened by startNode.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
