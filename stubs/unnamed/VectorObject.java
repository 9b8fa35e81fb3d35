/*
 * Stand-in for the base of a vector drawable's objects (groups and paths).
 */
package unnamed;

public abstract class VectorObject {
    public boolean isStateful() {
        return false;
    }

    public boolean onStateChanged(int[] stateSet) {
        return false;
    }
}
