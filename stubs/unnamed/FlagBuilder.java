/*
 * Stand-in for the media engine's flag set builder: collects flags into array until build locks
 * it.
 */
package unnamed;

import android.util.SparseBooleanArray;

public class FlagBuilder {
    public final SparseBooleanArray array = new SparseBooleanArray();
    public boolean locked;

    public FlagBuilder add(int flag) {
        if (locked) throw new IllegalStateException("built");
        array.append(flag, true);
        return this;
    }

    public FlagBuilder addIndex(int flag) {
        return add(flag);
    }

    public FlagBuilder addAll(IntFlags flags) {
        for (int i = 0; i < flags.size(); i++) add(flags.keyAt(i));
        return this;
    }

    public FlagBuilder add(FlagSet flags) {
        return addAll(flags);
    }

    public IntFlags build() {
        locked = true;
        return new IntFlags(array);
    }
}
