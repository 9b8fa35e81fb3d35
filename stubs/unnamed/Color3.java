/*
 * Stand-in for the UI toolkit's key value (what a key event's key is compared with): it wraps the
 * toolkit's key code, which CoroutineLauncher.keyOf makes from an Android key code. Two keys are
 * equal when their codes are.
 */
package unnamed;

public final class Color3 {
    public final long key;

    public Color3(long key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color3 && ((Color3) other).key == key;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(key);
    }

    @Override
    public String toString() {
        return "Key(" + key + ")";
    }
}
