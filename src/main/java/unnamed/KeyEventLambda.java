/*
 * Single-argument function whose behaviour is chosen by kind, with three captured objects whose
 * meaning depends on the branch. The branches add list items, hit-test drag targets, react to a
 * flag, add the first available section, or handle a key event. The three-argument constructor
 * fixes kind 2 and reorders its arguments, so first is the function, second the state holder and
 * third the callback. The list and flag branches return the unit value; the drag branch returns a
 * traversal decision and the key branch a boolean.
 */
package unnamed;

import kotlin.Unit;

import android.view.KeyEvent;

import java.util.List;

import tv.prism.MainActivity;

public final class KeyEventLambda implements ValueFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last and selects the branch in invoke; every value above 3 falls to the key-event
     * branch.
     */
    public KeyEventLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public KeyEventLambda(ValueFunction first, Callback3 third, StateHolder second) {
        this(first, second, third, 2);
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean handled = false;

        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (kind) {
            case 0: {
                ListScope lazyListScope = (ListScope) input;
                Callback3 flow = ((LibraryState) second).secondaryFlow;
                lazyListScope.getClass();
                MainActivity activity = (MainActivity) first;
                // An item is added only when the activity's current key is not "artist" and its
                // source list is empty. The item is the flow's value when it has one, otherwise
                // the callback in third.
                if (!Objects2.areEqual(activity.getCurrentSongKey(), "artist") && activity.getSourceList().isEmpty()) {
                    lazyListScope.addItem(true == flow.hasValue() ? flow.value : (Callback3) third);
                }
                return unit;
            }
            case 1: {
                TraversalNode dragEvent = (TraversalNode) input;
                DragDropNode node = (DragDropNode) dragEvent;

                // requireOwner on the node held in second yields the owner whose drag-and-drop
                // manager lists the registered nodes.
                DragDropRegistry dragManager = (DragDropRegistry) ((AndroidOwner) CoroutineLauncher.requireOwner((DragDropNode) second)).getDragAndDropManager();

                // Only a registered node whose bounds contain the position of third is taken. It
                // is stored in the ref and stops the traversal; every other node lets the walk
                // continue.
                if (dragManager.nodes.contains(node)) {
                    if (true == MusicSourceUi.containsPoint(node, FocusChecks.positionOf((CoroutineScope3) third))) {
                        ContinuationOwner ref = (ContinuationOwner) first;
                        ref.value = dragEvent;
                        return TraversalDecision.CancelTraversal;
                    }
                }
                return TraversalDecision.ContinueTraversal;
            }
            case 2: {
                Flag flag = (Flag) input;
                flag.getClass();
                // A set flag invokes the function with the callback, and an unset flag clears the
                // state to null.
                if (true == flag.isSet()) {
                    ((ValueFunction) first).invoke((Callback3) third);
                } else {
                    StateHolder state = (StateHolder) second;
                    List sections = HomeSectionsKt.sections;
                    state.setValue(null);
                }
                return unit;
            }
            case 3: {
                FocusOptions lazyListScope = (FocusOptions) input;
                lazyListScope.getClass();
                Callback3 firstSection = (Callback3) first;
                // Adds exactly one section, preferring first, then second, then third; third is
                // passed without a null check.
                if (firstSection != null) {
                    ComposeUtils2.addSection(lazyListScope, firstSection);
                } else {
                    Callback3 secondSection = (Callback3) second;
                    if (secondSection != null) {
                        ComposeUtils2.addSection(lazyListScope, secondSection);
                    } else {
                        ComposeUtils2.addSection(lazyListScope, (Callback3) third);
                    }
                }
                return unit;
            }
            default: {
                KeyEvent keyEvent = ((KeyEventHolder) input).nativeKeyEvent;
                keyEvent.getClass();

                // Events for any other key return false, so they stay unhandled.
                if (true == !Color3.keysEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.targetKey)) {
                    return handled;
                }
                // Only event type 1 triggers an action; other event types for the target key still
                // return true and so count as handled.
                int actionCode = Objects2.keyEventType(keyEvent);
                if (actionCode == 1) {
                    TwoArgFunction callAction = (TwoArgFunction) first;
                    Action hideAction = (Action) second;
                    ValueFunction setSelected = (ValueFunction) third;

                    // When both the call action and the hide action are present, hideAction runs;
                    // otherwise setSelected receives null.
                    if (callAction != null && hideAction != null) {
                        hideAction.invoke();
                    } else {
                        setSelected.invoke(null);
                    }
                }
                return true;
            }
        }
    }
}
