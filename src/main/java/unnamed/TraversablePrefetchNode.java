/*
 * Node holding a prefetch state that reports a fixed string as its traversal key.
 */
package unnamed;

public final class TraversablePrefetchNode extends ModifierNode implements InputNode {
    public PrefetchStateHolder prefetchState;

    @Override
    public final Object getTraversalKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
