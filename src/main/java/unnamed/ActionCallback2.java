/*
 * Callback receiving an action's target and an accompanying untyped value.
 */
package unnamed;

public interface ActionCallback2 {
   void onAction(ActionTarget target, Object value);
}
