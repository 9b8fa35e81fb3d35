/*
 * Stand-in for the media engine's flag set: a fixed set of int flags (player commands, events),
 * kept in a SparseBooleanArray.
 */
package unnamed;

import android.util.SparseBooleanArray;

public class IntFlags {
    public final SparseBooleanArray flags;

    public IntFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.size();
    }

    public int keyAt(int index) {
        return flags.keyAt(index);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntFlags)) return false;
        IntFlags other = (IntFlags) o;
        if (other.size() != size()) return false;
        for (int i = 0; i < size(); i++) if (keyAt(i) != other.keyAt(i)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = size();
        for (int i = 0; i < size(); i++) h = h * 31 + keyAt(i);
        return h;
    }
}
