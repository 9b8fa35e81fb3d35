/*
 * Part of the UI toolkit stand-in (see Composer): the checks emitting code makes before a node.
 */
package unnamed;

public final class NodeChecks {
    private NodeChecks() {
    }

    /** A 64-bit key hash folded into an int. */
    public static int toKey(long hash) {
        return (int) (hash ^ (hash >>> 32));
    }

    /** Whether the composer applies to UI nodes (the stand-in's only applier). */
    public static boolean isValidApplier(Object applier) {
        return applier instanceof UiNode;
    }
}
