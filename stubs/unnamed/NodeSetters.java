/*
 * Stand-in for the UI toolkit's node property setters (see Composer and NodeSetter): the modifier,
 * the measure policy, the composition locals and the composite key hash of a layout node.
 */
package unnamed;

public final class NodeSetters {
    private NodeSetters() {
    }

    public static final NodeSetter SET_MODIFIER = new NodeSetter() {
    };
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter() {
    };
    public static final NodeSetter SET_LOCALS = new NodeSetter() {
    };
    public static final NodeSetter SET_KEY_HASH = new NodeSetter() {
    };
}
