/*
 * The scope an action runs in; finish ends it once the action is done (WrappedInvoker kind 0
 * calls it after its delegate returns).
 */
package unnamed;

public interface ActionScope {
    void finish();

    /** Sends the focus move to target instead (ActionCallback kind 0: the reload place). */
    default void submit(Callback3 target) {
        Callback3.requestFocus(target);
    }
}
