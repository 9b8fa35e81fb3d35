/*
 * Locks the app's stores share: shared guards the pinned sources of every PinnedSourceStore made
 * from a plain context.
 */
package unnamed;

public final class Locks {
    public static final Object shared = new Object();

    private Locks() {}
}
