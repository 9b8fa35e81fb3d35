/*
 * Stand-in (see Composer): the node constructor that composer.createNode takes; every node of the
 * stand-in is a UiNode.
 */
package unnamed;

public class NodeFactory implements NodeConstructor {
    public static final NodeFactory INSTANCE = new NodeFactory();
    public static final NodeFactory COMPANION = INSTANCE;

    public UiNode create() {
        return new UiNode();
    }

    public UiNode create(Object context) {
        return create();
    }

    @Override
    public Object invoke() {
        return create();
    }
}
