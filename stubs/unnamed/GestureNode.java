/*
 * Stand-in (see Composer): a pointer-input node that holds its gesture state (WrappedInvoker kind 1
 * hands it to its delegate; a node without one counts as handled).
 */
package unnamed;

public class GestureNode implements InputNode {
    public static final String TRAVERSAL_KEY = "GestureNode";

    public GestureState gestureState;

    @Override
    public Object getTraversalKey() {
        return TRAVERSAL_KEY;
    }
}
