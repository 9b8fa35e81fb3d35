/*
 * The small remembered lambdas of the settings and update screens (MarkdownUi, UpdatePageContent),
 * each chosen by the kind its caller gives: semantics blocks, focus-property blocks, focus-change
 * and toggle callbacks, draw and layer blocks, and the update panel's key handlers. Draw and layer
 * blocks only draw, and the UI stand-in draws nothing, so they keep their captures and return.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.Unit;

/** The semantics of a card or tile (kinds 9: MarkdownUi.SourceCard, 10: StatusTile): selected = flag. */
final class SourceCardEvent implements ComposableFunction {
    final int kind;
    final boolean flag;

    SourceCardEvent(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object semantics) {
        ((ActionCallback2) semantics).onAction(ActionTarget.SELECTED, flag);
        return Unit.INSTANCE;
    }
}

/** The source card's header glow (kind 1: behind the header, 2: the centred canvas), in the colors' accent. */
final class GlowPainter implements ComposableFunction {
    final PrismColors colors;
    final int kind;

    GlowPainter(PrismColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

/** Kind 17: the focus properties of a checked row (MarkdownUi.LabeledText): it can't take the focus. */
final class LayerLambda implements ComposableFunction {
    final int kind;

    LayerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object options) {
        ((FocusOptions) options).setCanFocus(false);
        return Unit.INSTANCE;
    }
}

/** Kind 3: the graphics layer of a row's suffix icon, sized by value (drawing only). */
final class FloatLayerLambda implements ComposableFunction {
    final float value;
    final int kind;

    FloatLayerLambda(float value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layerScope) {
        return Unit.INSTANCE;
    }
}

/** Kind 9: a toggle's value change (MarkdownUi.ToggleRow): the new value runs the row's action. */
final class ToggleCallback implements ComposableFunction {
    final Action action;
    final int kind;

    ToggleCallback(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        action.invoke();
        return Unit.INSTANCE;
    }
}

/**
 * Kind 2: the status tile's focus change (MarkdownUi.StatusTile): focusedState follows the focus,
 * and taking the focus runs onFocus.
 */
final class StatusTileCard implements ComposableFunction {
    final Action onFocus;
    final MutableState focusedState;
    final int kind;

    StatusTileCard(Action onFocus, MutableState focusedState, int kind) {
        this.onFocus = onFocus;
        this.focusedState = focusedState;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object state) {
        boolean focused = ((Flag) state).isFocused();
        boolean was = Boolean.TRUE.equals(focusedState.getValue());
        focusedState.setValue(focused);
        if (focused && !was) {
            onFocus.invoke();
        }
        return Unit.INSTANCE;
    }
}

/** The key handlers of the update panel's parts: a key-down of code moves the focus or the notes. */
final class UpdateKeys {
    private UpdateKeys() {
    }

    /** The key code of a key-down event, or 0 for any other event. */
    static int down(Object event) {
        KeyEvent e = ((KeyEventHolder) event).nativeKeyEvent;
        return e.getAction() == KeyEvent.ACTION_DOWN ? e.getKeyCode() : 0;
    }
}

/**
 * Kind 10: the notes card's keys: UP moves the focus to the close button (up), DOWN to the panel's
 * first action (down).
 */
final class ScrollFocusLambda implements KeyHandler {
    final Callback3 up;
    final Callback3 down;
    final int kind;

    ScrollFocusLambda(Callback3 up, Callback3 down, int kind) {
        this.up = up;
        this.down = down;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        switch (UpdateKeys.down(event)) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return up.requestFocus();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return down.requestFocus();
            default:
                return false;
        }
    }
}

/**
 * Kind 0: the notes' scroll keys, seen before the card's own: DOWN and UP scroll the notes by a
 * step while they can scroll that way (KeyRepeatHandler), and are left to the card (which moves the
 * focus) at the ends.
 */
final class ScrollKeyHandler implements KeyHandler {
    static final float STEP = 120F;
    final KeyRepeatHandler keys;
    final int kind;

    ScrollKeyHandler(ItemState state, Object scope, int kind) {
        this.keys = new KeyRepeatHandler(state, (kotlinx.coroutines.CoroutineScope) scope, STEP, STEP);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return keys.invoke(event);
    }
}

/**
 * Kind 9: a choice field's trailing content for its selected option (ChoiceMenuContent): the
 * field's item content composed for that option.
 */
final class ComposeSuspendContext2 implements Callback2 {
    final Action2 content;
    final Object option;
    final int flags;
    final int kind;

    ComposeSuspendContext2(Action2 content, Object option, int flags, int kind) {
        this.content = content;
        this.option = option;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(option, composer, 0);
    }
}

/**
 * Kind 8: a choice field's anchor (ChoiceMenuContent): the layout coordinates it is given, once
 * placed, go to the menu's anchor state. The UI stand-in places nothing, so the anchor keeps
 * MeasureResult.NONE.
 */
final class AnchorRecorder implements ValueCallback {
    final MutableState anchor;
    final int kind;

    AnchorRecorder(MutableState anchor, int kind) {
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object coordinates) {
        anchor.setValue(coordinates);
        return Unit.INSTANCE;
    }
}

/**
 * The about page's info cards (ComposeScreenLambda case 2): kind 1 the device, kind 2 the WebView;
 * the card's row shows the text in the muted colour.
 */
final class DeviceLambda implements ComposableBodyFunction {
    final PrismColors colors;
    final String text;
    final int kind;

    DeviceLambda(PrismColors colors, String text, int kind) {
        this.colors = colors;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        TextComposable.text(text, null, colors.muted, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}

/**
 * Kind 1: the backup card's trailing chevron (ComposeScreenLambda case 3); the card itself runs
 * the action that opens backup and restore.
 */
final class BackupLambda implements ComposableBodyFunction {
    final Action action;
    final int kind;

    BackupLambda(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
        MusicSourceUi.IconLabel("chev", BoxLayout.size(Modifier.INSTANCE, 16.0F), colors.muted, composer, 48);
        return Unit.INSTANCE;
    }
}
