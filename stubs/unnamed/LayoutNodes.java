/*
 * Stand-in (see Composer): the layout-node constructor under the names its callers read.
 */
package unnamed;

public final class LayoutNodes {
    public static final NodeFactory CONSTRUCTOR = NodeFactory.INSTANCE;
    public static final NodeFactory constructor = NodeFactory.INSTANCE;
    public static final NodeFactory g0 = NodeFactory.INSTANCE;
    public static final NodeFactory factory = NodeFactory.INSTANCE;
    public static final NodeFactory nodeConstructor = NodeFactory.INSTANCE;

    private LayoutNodes() {
    }
}
