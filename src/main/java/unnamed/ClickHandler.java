/*
 * Small handlers of the player screens, chosen by kind and by how many values they capture.
 * With a focus requester and two states (kinds 0-4 and 7): a focus handler of one control; when
 * the control gets the focus it stores its requester in the first state (the control that had the
 * focus last) and its hint in the second, as the play button's handler does (MultiTaskRunner kind
 * 8): 1 previous MV, 2 rewind 10 s, 3 forward 10 s, 4 next MV, 7 play from the start, 0 the
 * progress dots ("more"). Kind 6 with an action and the ready and buffering states: OK on the
 * seek area plays or pauses, only while the video is ready and not buffering. With one value:
 * kind 5 runs the action (the lyric preview toggle); kind 0 runs the action held in a state (the
 * menu's close action, for the scrim, whose tap is a pointer event: as the scrim's pointer handler
 * it waits, since no pointer comes to the TV stand-in). With a requester and a continuation (kind 0), as a
 * coroutine: asks the requester for the focus.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.Unit;

public final class ClickHandler implements ValueCallback, ComposableFunction, Action, SuspendFunction,
        androidx.compose.ui.input.pointer.PointerInputEventHandler {
    private static final String[] HINTS = {"\u66f4\u591a", "\u4e0a\u4e00\u4e2a MV", "\u5feb\u9000 10 \u79d2", "\u5feb\u8fdb 10 \u79d2",
        "\u4e0b\u4e00\u4e2a MV", "", "", "\u4ece\u5934\u64ad\u653e"};

    public final int kind;
    public final int arity;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(Object target, int kind) {
        this(1, target, null, null, kind);
    }

    public ClickHandler(Object target, Object continuation, int kind) {
        this(2, target, continuation, null, kind);
    }

    public ClickHandler(Object first, Object second, Object third, int kind) {
        this(3, first, second, third, kind);
    }

    private ClickHandler(int arity, Object first, Object second, Object third, int kind) {
        this.arity = arity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** A focus change (a Flag) or a key event, by kind. */
    @Override
    public Object invoke(Object value) {
        if (arity == 3 && kind == 6) {
            if (value instanceof KeyEventHolder) {
                KeyEvent event = ((KeyEventHolder) value).nativeKeyEvent;
                boolean ok = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (ok && event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(((MutableState) second).getValue())
                        && !Boolean.TRUE.equals(((MutableState) third).getValue())) {
                    Action3.invoke((Action3) first);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            return Unit.INSTANCE;
        }
        if (arity == 3) {
            if (value instanceof Flag && ((Flag) value).isActive()) {
                ((MutableState) second).setValue(first);
                ((MutableState) third).setValue(kind >= 0 && kind < HINTS.length ? HINTS[kind] : "");
            }
            return Unit.INSTANCE;
        }
        return invoke();
    }

    /** As a click: the one-value kinds run their action. */
    @Override
    public Object invoke() {
        if (arity == 1) {
            Object action = kind == 5 ? first : ((MutableState) first).getValue();
            return Invoke.call0(action);
        }
        return Unit.INSTANCE;
    }

    /** As a pointer handler (the scrim's): no pointer comes to the stand-in, so it waits until cancelled. */
    @Override
    public Object invoke(PointerScope scope, kotlin.coroutines.Continuation<? super Unit> completion) {
        return kotlinx.coroutines.DelayKt.awaitCancellation((kotlin.coroutines.Continuation) completion);
    }

    /** As a coroutine body (scope, continuation): the requester kind asks for the focus. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        if (arity == 2 && first instanceof Callback3) {
            ((Callback3) first).requestFocus();
        }
        return Unit.INSTANCE;
    }
}
