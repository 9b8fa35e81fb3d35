/*
 * Stand-in (see Composer): the node updater that emitting code calls between createNode/useNode and
 * the node's content. set and its other names apply a value (measure policy, locals, key hash,
 * modifier) to the node being emitted; the key-hash and commit steps have nothing left to do here.
 */
package unnamed;

public final class ComposerNodeUtils {
    private ComposerNodeUtils() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void setNodeValue(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void j(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void update(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void updateNode(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    /** Key-hash and commit steps of the updater: the node already holds what was set. */
    public static void applyKeyHash(Composer composer) {
    }

    public static void applyPending(Composer composer) {
    }

    public static void beginUpdate(Composer composer) {
    }

    public static void commit(Composer composer) {
    }

    public static void commitKeyHash(Composer composer) {
    }

    public static void endNode(Composer composer) {
    }

    public static void endSet(Composer composer) {
    }

    public static void endUpdate(Composer composer) {
    }

    public static void finish(Composer composer) {
    }

    public static void finishUpdates(Composer composer) {
    }

    public static void finishKeyHash(Composer composer) {
    }

    public static void i(Composer composer) {
    }

    public static void initKeyHash(Composer composer) {
    }

    public static void initNode(Composer composer) {
    }

    public static void startNode(Composer composer) {
    }

    public static void updateKeyHash(Composer composer) {
    }

    public static void updateNode(Composer composer) {
    }

    /** Two sets of window-inset sides (bit masks) together. */
    public static int sides(int first, int second) {
        return first | second;
    }
}
