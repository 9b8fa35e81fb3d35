/*
 * A BaseNode that accepts an ActionCallback2 and reports its active, enabled and loading state.
 */
package unnamed;

public interface PlayerController extends BaseNode {
    void attach(ActionCallback2 callback);

    boolean isActive();

    boolean isEnabled();

    boolean isLoading();
}
