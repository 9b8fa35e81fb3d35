/*
 * Handles a key event for a selectable list: it moves or changes the selected index and returns
 * Boolean.TRUE for keys it takes and FALSE for keys it leaves alone. While enabledState holds
 * true, every key is taken. Select and Back act only on key action 1 when the event isn't
 * canceled; every other key acts only on action 2. Up and Down write a clamped neighbouring index
 * into selectionState. Left and Right pass every captured value to
 * DisplayComponents.applyItemChange with a step of -1 or 1. Keys in ComposeUtils2.confirmKeys go to
 * DisplayComponents.applyChange. Each of these paths first sets the scrollState flag.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Key event handler for the list; holds every state and callback it passes on.
public final class KeyEventHandler5 implements ValueCallback {
    /**
     * This is the index that Up and Down step from, and also the index handed to applyItemChange
     * and applyChange.
     */
    public final int repeatCount;
    public final ValueCallback onSelect;
    public final boolean wrapAround;
    public final boolean searchEnabled;
    public final Action labelTheme;
    public final ValueCallback onLeave;
    public final ValueCallback onEnter;
    public final ValueCallback onToggle;
    public final AttemptCounter focusRequester;
    public final MutableState scrollState;
    public final AttemptCounter pressedState;
    public final AttemptCounter selectionState;
    public final AttemptCounter expandState;
    public final MutableState onKeyAction;
    public final long timeoutMillis;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String heading;
    public final ValueCallback iconBuilder;
    public final ValueCallback trailingBuilder;
    public final Action colorA;
    public final Action colorB;
    public final Action colorC;
    public final Action colorD;
    public final Action colorE;
    public final Action shape;
    public final ValueCallback footerBuilder;
    public final MutableTrackList items;
    public final MutableState enabledState;
    public final boolean highlighted;
    public final boolean dense;
    public final Map extras;
    public final List options;
    public final Action colorF;

    /**
     * Several arguments are stored in fields with other names. onLeave goes to scrollState,
     * onEnter to onSelect, onEnterLambda to onLeave, onEnterInterval to onEnter and
     * onEnterThreshold to onToggle. onSelect goes to iconBuilder and iconBuilder to
     * trailingBuilder. shape and colorC to colorG go to colorA to colorF, colorH goes to shape,
     * and map goes to extras.
     */
    public KeyEventHandler5(int i, MutableTrackList items, MutableState enabledState,
                            AttemptCounter focusRequester, AttemptCounter pressedState, AttemptCounter selectionState,
                            AttemptCounter expandState, MutableState onKeyAction, MutableState onLeave, ValueCallback onEnter,
                            boolean wrapAround, boolean searchEnabled, Action labelTheme, ValueCallback onEnterLambda,
                            ValueCallback onEnterInterval, ValueCallback onEnterThreshold, long timeoutMillis,
                            boolean enabled, String title, List options, String subtitle, ValueCallback onSelect, String heading,
                            ValueCallback iconBuilder, Action shape, Action colorC, Action colorD, Action colorE,
                            Action colorF, Action colorG, boolean highlighted, boolean dense,
                            Action colorH, ValueCallback footerBuilder, Map map) {
        this.repeatCount = i;
        this.items = items;
        this.enabledState = enabledState;
        this.focusRequester = focusRequester;
        this.pressedState = pressedState;
        this.selectionState = selectionState;
        this.expandState = expandState;
        this.onKeyAction = onKeyAction;
        this.scrollState = onLeave;
        this.onSelect = onEnter;
        this.wrapAround = wrapAround;
        this.searchEnabled = searchEnabled;
        this.labelTheme = labelTheme;
        this.onLeave = onEnterLambda;
        this.onEnter = onEnterInterval;
        this.onToggle = onEnterThreshold;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.title = title;
        this.options = options;
        this.subtitle = subtitle;
        this.iconBuilder = onSelect;
        this.heading = heading;
        this.trailingBuilder = iconBuilder;
        this.colorA = shape;
        this.colorB = colorC;
        this.colorC = colorD;
        this.colorD = colorE;
        this.colorE = colorF;
        this.colorF = colorG;
        this.highlighted = highlighted;
        this.dense = dense;
        this.shape = colorH;
        this.footerBuilder = footerBuilder;
        this.extras = map;
    }

    @Override
    public final Object invoke(Object input) {
        KeyEvent keyEvent = ((KeyEventHolder) input).nativeKeyEvent;
        keyEvent.getClass();
        MutableState enabledState = this.enabledState;
        // While enabledState is true, every key is reported as taken and nothing else runs.
        if (((Boolean) enabledState.getValue()).booleanValue()) {
            return Boolean.TRUE;
        }
        long keyCode = CoroutineLauncher.toKeyId(keyEvent.getKeyCode());
        boolean isSelect = Color3.matches(keyCode, Color3.KEY_SELECT);
        AttemptCounter selectionState = this.selectionState;
        AttemptCounter focusRequester = this.focusRequester;
        // Select and Back are taken on every action, but only an uncanceled action 1 advances
        // state through advanceStatePair.
        if (isSelect || Color3.matches(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()), Color3.KEY_BACK)) {
            if (Objects2.getKeyAction(keyEvent) == 1 && !keyEvent.isCanceled()) {
                AttemptCounter expandState = this.expandState;
                DisplayComponents.advanceStatePair(focusRequester, this.pressedState, selectionState, expandState, enabledState, this.onKeyAction);
            }
            return Boolean.TRUE;
        } else if (Objects2.getKeyAction(keyEvent) != 2) {
            return Boolean.FALSE;
        } else if (Color3.matches(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()), Color3.KEY_UP)) {
            DisplayComponents.setFlag(this.scrollState, true);
            // Clamped at 0, so Up at index 0 keeps the selection at 0.
            int targetIndex = this.repeatCount - 1;
            if (targetIndex < 0) {
                targetIndex = 0;
            }
            selectionState.set(targetIndex);
            return Boolean.TRUE;
        } else if (Color3.matches(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()), Color3.KEY_DOWN)) {
            DisplayComponents.setFlag(this.scrollState, true);
            // Clamped to the last item: with 5 items and index 4, Down stays at 4. With no items,
            // lastIndex is -1, so -1 is set.
            int targetIndex = this.repeatCount + 1;
            int lastIndex = this.items.size() - 1;
            if (targetIndex > lastIndex) {
                targetIndex = lastIndex;
            }
            selectionState.set(targetIndex);
            return Boolean.TRUE;
        } else if (Color3.matches(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()), Color3.KEY_LEFT)) {
            DisplayComponents.setFlag(this.scrollState, true);
            // Left passes a step of -1 as the final argument; Right below passes 1 and the same
            // arguments otherwise.
            DisplayComponents.adjustItem(this.items, this.onSelect, this.wrapAround, this.searchEnabled, this.labelTheme, this.onLeave, this.onEnter, this.onToggle, this.timeoutMillis, this.enabled, this.title, this.options, this.subtitle, this.iconBuilder, this.heading, this.trailingBuilder, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, this.colorF, this.highlighted, this.dense, this.shape, this.footerBuilder, this.extras, enabledState, this.onKeyAction, this.pressedState, focusRequester, selectionState, this.expandState, this.repeatCount, -1);
            return Boolean.TRUE;
        } else if (Color3.matches(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()), Color3.KEY_RIGHT)) {
            DisplayComponents.setFlag(this.scrollState, true);
            DisplayComponents.adjustItem(this.items, this.onSelect, this.wrapAround, this.searchEnabled, this.labelTheme, this.onLeave, this.onEnter, this.onToggle, this.timeoutMillis, this.enabled, this.title, this.options, this.subtitle, this.iconBuilder, this.heading, this.trailingBuilder, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, this.colorF, this.highlighted, this.dense, this.shape, this.footerBuilder, this.extras, enabledState, this.onKeyAction, this.pressedState, focusRequester, selectionState, this.expandState, this.repeatCount, 1);
            return Boolean.TRUE;
        } else {
            // Remaining keys are taken only if a new Color3 wrapping their key id is found in
            // ComposeUtils2.confirmKeys.
            Set handledKeys = ComposeUtils2.confirmKeys;
            Color3 key = new Color3(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()));
            if (!handledKeys.contains(key)) {
                return Boolean.FALSE;
            }
            DisplayComponents.setFlag(this.scrollState, true);
            DisplayComponents.applyChange(this.repeatCount, this.timeoutMillis, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, this.colorF, this.labelTheme, this.shape, this.iconBuilder, this.trailingBuilder, this.onLeave, this.onEnter, this.footerBuilder, this.onToggle, this.items, enabledState, this.onKeyAction, this.pressedState, focusRequester, selectionState, this.expandState, this.title, this.subtitle, this.heading, this.options, this.extras, this.enabled, this.wrapAround, this.highlighted, this.dense);
            return Boolean.TRUE;
        }
    }
}
