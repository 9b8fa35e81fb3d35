/*
 * An action that runs the action it wraps (the page header's "发现主页" button, PlaybackScreenLambda
 * kind 1, wraps the action its caller gives for it).
 */
package unnamed;

public final class ActionWrapper implements Action {
    public final Action action;
    public final int kind;

    public ActionWrapper(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.action.invoke();
    }
}
