/*
 * An action chosen by kind. Kind 6 is a semantics click action (DispatchLambda's labelled
 * node): it runs the click and reports it handled. Kind 27 is the update panel's close button (UpdatePageContent): while
 * the update downloads, closing leaves it running in the background (onLater); otherwise the panel
 * closes (onClose). Kind 24 is a playlist bar's 刷新 key handler (PlaylistActionBar): RIGHT goes
 * to 账号设置 (the Navigator).
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda implements Action4, ValueCallback, KeyHandler {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ActionLambda(AppUpdateState state, Action onClose, Action onLater, int kind) {
        this.first = state;
        this.second = onClose;
        this.third = onLater;
        this.kind = kind;
    }

    /** Kind 6: a semantics click action that runs onClick and reports it handled. */
    public ActionLambda(Action onClick, int kind) {
        this.first = onClick;
        this.second = null;
        this.third = null;
        this.kind = kind;
    }

    public ActionLambda(PlaylistFocusTargets targets, int kind, Navigator next) {
        this.first = targets;
        this.second = next;
        this.third = null;
        this.kind = kind;
    }

    /** Kind 0: the account page's back chip's focus neighbours: the refresh chip (first) before it. */
    @Override
    public Object invoke(Object neighbors) {
        if (kind == 24) {
            android.view.KeyEvent key = ((KeyEventHolder) neighbors).nativeKeyEvent;
            return key.getAction() == android.view.KeyEvent.ACTION_DOWN && key.getKeyCode() == android.view.KeyEvent.KEYCODE_DPAD_RIGHT
                    && ((Navigator) second).requestFocus();
        }
        ((FocusNeighbors) neighbors).setPrevious(this.first);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                ((Action) first).invoke();
                return Boolean.TRUE;
            case 27:
                if (((AppUpdateState) first).downloading) {
                    ((Action) third).invoke();
                } else {
                    ((Action) second).invoke();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionLambda kind " + kind);
        }
    }
}
