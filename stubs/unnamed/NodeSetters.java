/*
 * Stand-in for the UI toolkit's node property setters (see Composer and NodeSetter): the modifier,
 * the measure policy, the composition locals and the composite key hash of a layout node.
 */
package unnamed;

public final class NodeSetters {
    private NodeSetters() {
    }

    public static final BufferSize SET_MODIFIER = new BufferSize(14);
    public static final BufferSize SET_MEASURE_POLICY = new BufferSize(15);
    public static final BufferSize SET_LOCALS = new BufferSize(16);
    public static final BufferSize SET_KEY_HASH = new BufferSize(17);
}
