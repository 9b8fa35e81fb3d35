/*
 * Stand-in for the UI toolkit's node updater (see Composer): set and update hand a property value
 * to the node being composed through its setter; updateKey stands for the composite-key-hash
 * bookkeeping that the stand-in's nodes do not need.
 */
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void update(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void updateKey(Composer composer) {
    }
}
