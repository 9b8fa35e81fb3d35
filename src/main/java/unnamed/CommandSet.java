/*
 * Holds a set of integer commands and converts it to and from an Android Bundle. fromBundle reads
 * an integer list stored under keyCommands and rebuilds the set through an IntFlagSet builder, and
 * toBundle writes every key back under the same key, so the two round-trip. Equality and hashing
 * delegate to the wrapped IntFlags.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class CommandSet {
    public final IntFlags set;
    public static final String keyCommands;
    public static final CommandSet EMPTY;

    static {
        // The base-36 form of 0, so the list is stored under the key "0".
        keyCommands = Integer.toString(0, 36);
        EMPTY = new IntFlagSet().build();
    }

    public CommandSet(IntFlags availableCommands) {
        this.set = availableCommands;
    }

    public static CommandSet fromBundle(Bundle bundle) {
        ArrayList<Integer> commandValues = bundle.getIntegerArrayList(CommandSet.keyCommands);
        // A bundle without the list yields the shared EMPTY instance rather than a new one.
        if (commandValues == null) {
            return CommandSet.EMPTY;
        }
        IntFlagSet builder = new IntFlagSet();
        for (int i = 0; i < commandValues.size(); ++i) {
            int commandValue = commandValues.get(i);
            builder.addIndex(commandValue);
        }
        return builder.build();
    }

    public final boolean contains(int command) {
        return this.set.flags.get(command);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> commandValues = new ArrayList<>();
        for (int i = 0; i < this.set.flags.size(); ++i) {
            int key = this.set.keyAt(i);
            Integer command = key;
            commandValues.add(command);
        }
        bundle.putIntegerArrayList(CommandSet.keyCommands, commandValues);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommandSet)) {
            return false;
        }
        CommandSet that = (CommandSet) other;
        return this.set.equals(that.set);
    }

    @Override
    public final int hashCode() {
        return this.set.hashCode();
    }
}
