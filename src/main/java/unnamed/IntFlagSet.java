/*
 * Builds CommandSet values from flag indices and defines two fixed flag sets. The static block
 * fills a SparseBooleanArray with each index list in turn and wraps it in a FlagSet. It starts a
 * new array for the second set, so the two sets never share entries. An instance copies an
 * existing set's flags or starts empty, takes more indices, and build turns the collected flags
 * into a new CommandSet.
 */
package unnamed;

import android.util.SparseBooleanArray;

/**
 * Builder for {@link CommandSet} instances, collecting flag indices.
 */
public final class IntFlagSet {
  public static final FlagSet FIRST_SET;

  public static final FlagSet SECOND_SET;

  static {
    SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    for (int element : new int[]{16, 17, 18, 21, 22, 23, 28, 30}) {
      Checks.checkState(!false);
      sparseBooleanArray.append(element, true);
    }

    Checks.checkState(!false);
    FIRST_SET = new FlagSet(sparseBooleanArray);
    sparseBooleanArray = new SparseBooleanArray();
    // This list is not in ascending order; SparseBooleanArray.append still stores a key that
    // arrives out of order in its sorted position.
    for (int element : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 19, 31, 20, 24, 25, 33, 26, 34, 35,
        27, 29, 32}) {
      Checks.checkState(!false);
      sparseBooleanArray.append(element, true);
    }

    Checks.checkState(!false);
    SECOND_SET = new FlagSet(sparseBooleanArray);
  }

  public final FlagBuilder flags = new FlagBuilder();

  /** Creates a builder holding the flags of {@code commandSet}. */
  public IntFlagSet(CommandSet commandSet) {
    flags.addAll(commandSet.set);
  }
  /** Adds a flag index. */
  public void addIndex(int index) {
    flags.add(index);
  }

  /** Adds the flag index only when {@code enabled} is true. */
  public void setIndex(int index, boolean enabled) {
    if (enabled) {
      this.addIndex(index);
    }
  }
  public CommandSet build() {
    return new CommandSet(flags.build());
  }

  public IntFlagSet() {}
}
