/*
 * A song row's focus-change handler (MediaItemRowContent, kind 3): when the row takes the focus,
 * the row's callback is told which focus requester the focused row carries.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionCallback implements ValueCallback {
    public final ValueCallback callback;
    public final Callback3 requester;
    public final int kind;

    public SelectionCallback(ValueCallback callback, Callback3 requester, int kind) {
        this.callback = callback;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        if (((Flag) state).isFocused()) {
            callback.invoke(requester);
        }
        return Unit.INSTANCE;
    }
}
