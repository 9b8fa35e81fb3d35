/*
 * The small function objects the player screens (DisplayComponents) remember and hand to modifiers:
 * semantics blocks (a description, a button's role and click, a disabled mark), focus handlers that
 * write a flag, click and dismiss actions that call what their state holds, and layer, draw and
 * pointer blocks. Each piece of that file named them its own way, with a kind number where one name
 * stands for several bodies. Layer and draw blocks keep their inputs and draw nothing: the toolkit
 * stand-in has no canvas, and pointer blocks get no pointer events from it.
 */
package unnamed;

import kotlin.Unit;

/** Writes one semantics property through the receiver a semantics block is called with. */
final class SemanticsWriter {
    private SemanticsWriter() {
    }

    static void set(Object receiver, ActionTarget key, Object value) {
        if (receiver instanceof ActionCallback2) {
            ((ActionCallback2) receiver).onAction(key, value);
        }
    }
}

/** Blocks that capture nothing: 13 the back button's layout effect, 14 a disabled button's semantics. */
final class NoArgLambdas implements Callback1 {
    final int kind;

    NoArgLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 14) {
            SemanticsWriter.set(receiver, ActionTarget.DISABLED, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/**
 * Blocks over a state: 26 the back button's semantics (a button whose click is the state's
 * latest action), 22 the capsule's hover (no pointer reaches the stand-in, so it stays unhovered).
 */
final class StateLambdas implements Callback1 {
    final MutableState state;
    final int kind;

    StateLambdas(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 26) {
            SemanticsWriter.set(receiver, ActionTarget.ROLE, "Button");
        }
        return Unit.INSTANCE;
    }
}

/** A click that runs the latest action its state holds. */
final class ClickLambdas implements Action {
    final ReadOnlyState state;
    final int kind;

    ClickLambdas(ReadOnlyState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object action = state.getValue();
        if (action != null) {
            Invoke.call0(action);
        }
        return Unit.INSTANCE;
    }
}

/** Semantics that describe a node by a text. */
final class TextLambdas implements Callback1 {
    final String description;
    final int kind;

    TextLambdas(String description, int kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsWriter.set(receiver, ActionTarget.CONTENT_DESCRIPTION, description);
        return Unit.INSTANCE;
    }
}

/** Semantics that describe a song's row by its title and artist. */
final class SongLambdas implements Callback1 {
    final Song song;
    final int kind;

    SongLambdas(Song song, int kind) {
        this.song = song;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (song != null) {
            SemanticsWriter.set(receiver, ActionTarget.CONTENT_DESCRIPTION, song.getTitle() + " " + song.getArtist());
        }
        return Unit.INSTANCE;
    }
}

/** Runs an action once its node is placed. */
final class PositionLambdas implements Callback1 {
    final Action onPositioned;
    final int kind;

    PositionLambdas(Action onPositioned, int kind) {
        this.onPositioned = onPositioned;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        if (onPositioned != null) {
            onPositioned.invoke();
        }
        return Unit.INSTANCE;
    }
}

/** Keeps the placed node's coordinates in the anchor state and tells the caller. */
final class AnchorLambdas implements Callback1 {
    final Action onAnchorPlaced;
    final int kind;
    final MutableState anchorState;

    AnchorLambdas(Action onAnchorPlaced, int kind, MutableState anchorState) {
        this.onAnchorPlaced = onAnchorPlaced;
        this.kind = kind;
        this.anchorState = anchorState;
    }

    @Override
    public Object invoke(Object coordinates) {
        if (anchorState != null) {
            anchorState.setValue(coordinates);
        }
        if (onAnchorPlaced != null) {
            onAnchorPlaced.invoke();
        }
        return Unit.INSTANCE;
    }
}

/** Layer and draw blocks of the capsule and the loading bars: the stand-in draws no layer. */
final class AnimatorLambdas implements Callback1 {
    final Object animator;
    final int kind;

    AnimatorLambdas(Object animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

final class LightLambdas implements Callback1 {
    final ReadOnlyState light;
    final int kind;

    LightLambdas(ReadOnlyState light, int kind) {
        this.light = light;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

final class GlowLambdas implements Callback1 {
    final PrismColors colors;
    final ReadOnlyState light;
    final int kind;

    GlowLambdas(PrismColors colors, ReadOnlyState light, int kind) {
        this.colors = colors;
        this.light = light;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

/**
 * Writes what a handler is given into a state: 23 a cover image's load state, 24 whether the
 * progress bar has the focus (the handler gets the stand-in's focus Flag).
 */
final class StateUpdater implements ValueCallback {
    final MutableState state;
    final int kind;

    StateUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 24) {
            state.setValue(value instanceof Flag && ((Flag) value).isFocused());
        } else {
            state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}

/** Keeps a button's focus in its flag. */
final class FocusFlagUpdater implements ValueCallback {
    final MutableState focusFlag;
    final int kind;

    FocusFlagUpdater(MutableState focusFlag, int kind) {
        this.focusFlag = focusFlag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focus) {
        focusFlag.setValue(focus instanceof Flag && ((Flag) focus).isFocused());
        return Unit.INSTANCE;
    }
}

/** Keeps a button's focus in its flag and tells the caller when the button takes the focus. */
final class FocusChangeAction implements ValueCallback {
    final Action onFocused;
    final MutableState focusFlag;
    final int kind;

    /** Kind 2 (a saved sheet's card, SongListContent): when the card takes the focus, listener gets its requester. */
    ValueCallback listener;
    Callback3 place;

    FocusChangeAction(Action onFocused, MutableState focusFlag, int kind) {
        this.onFocused = onFocused;
        this.focusFlag = focusFlag;
        this.kind = kind;
    }

    FocusChangeAction(ValueCallback listener, Callback3 place, int kind) {
        this((Action) null, (MutableState) null, kind);
        this.listener = listener;
        this.place = place;
    }

    @Override
    public Object invoke(Object focus) {
        boolean focused = focus instanceof Flag && ((Flag) focus).isFocused();
        if (kind == 2) {
            if (focused) {
                listener.invoke(place);
            }
            return Unit.INSTANCE;
        }
        focusFlag.setValue(focused);
        if (focused && onFocused != null) {
            onFocused.invoke();
        }
        return Unit.INSTANCE;
    }
}

/** Runs the action a state holds now (the settings sheet's dismiss runs its latest back handler). */
final class StateActionInvoker implements Action {
    final ReadOnlyState state;
    final int kind;

    StateActionInvoker(ReadOnlyState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object action = state.getValue();
        if (action != null) {
            Invoke.call0(action);
        }
        return Unit.INSTANCE;
    }
}

/** A modifier that carries a semantics block (a disabled button's). */
final class LambdaModifier implements Modifier, UiNode.Semantics {
    final Object block;

    LambdaModifier(Object block) {
        this.block = block;
    }

    @Override
    public void applyTo(UiNode node) {
        new SemanticsElement(block).applyTo(node);
    }
}

/** A text's alignment (3 is centre); the stand-in lays no text out. */
final class TextAlignment {
    final int value;

    TextAlignment(int value) {
        this.value = value;
    }
}

final class CapacityLimit {
    final int value;

    CapacityLimit(int value) {
        this.value = value;
    }
}

/** A row child's weight (fill or not): the stand-in measures nothing, so it is a plain element. */
final class PolicySpec implements Modifier {
    final float weight;
    final boolean fill;

    PolicySpec(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}

/** A border drawn with a brush: the stand-in draws no border. */
final class BorderElement implements Modifier {
    final float width;
    final Object brush;
    final Object shape;

    BorderElement(float width, Object brush, Object shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}

final class BorderModifier implements Modifier {
    final float width;
    final Object brush;
    final Object shape;

    BorderModifier(float width, Object brush, Object shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}

/** The progress bar's fraction: the position over the duration, 0 while the duration is unknown. */
final class SeekAction implements Action {
    final long positionMs;
    final ReadOnlyState durationState;
    final int kind;

    SeekAction(long positionMs, ReadOnlyState durationState, int kind) {
        this.positionMs = positionMs;
        this.durationState = durationState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long duration = ((Number) durationState.getValue()).longValue();
        if (duration <= 0L) {
            return 0.0F;
        }
        return Math.max(0.0F, Math.min(1.0F, positionMs / (float) duration));
    }
}

/**
 * The immersion and gallery buttons: each writes its view mode into the display-mode state
 * (3 immersion, 1 gallery, as the two buttons build it).
 */
final class ModeSwitch implements Action {
    final int kind;
    final MutableState displayModeState;
    final kotlinx.coroutines.CoroutineScope scope;

    ModeSwitch(int kind, MutableState displayModeState, kotlinx.coroutines.CoroutineScope scope) {
        this.kind = kind;
        this.displayModeState = displayModeState;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        displayModeState.setValue(kind == 3 ? ImmersionMode.Immersion : ImmersionMode.Gallery);
        return Unit.INSTANCE;
    }
}

/** The focus requester of one row of the settings sheet. */
final class ItemFocusHandle extends Callback3 {
}
