/*
 * The scope an action runs in; finish ends it once the action is done (WrappedInvoker kind 0
 * calls it after its delegate returns).
 */
package unnamed;

public interface ActionScope {
    void finish();
}
