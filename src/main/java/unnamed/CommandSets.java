/*
 * Holds an accepted flag, a command set, a flag policy, two item lists and extras. The static
 * block builds shared command sets from PlaybackEvent's code lists, plus two flag policies.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.os.Bundle;

import java.util.HashSet;
import java.util.List;

public final class CommandSets {
    /**
     * Every base and optional event code, each wrapped as a PlaybackEvent and gathered into one
     * set.
     */
    public static final SessionCommands ALL_COMMANDS;
    /**
     * Holds only the first baseEvents.count codes of the base list.
     */
    public static final SessionCommands BASIC_COMMANDS;
    public static final CommandSet DEFAULT_POLICY;
    public static final CommandSet SECONDARY_POLICY;
    public final boolean accepted;
    public final SessionCommands commands;
    public final CommandSet policy;
    public final ImmutableList items;
    public final ImmutableList extraItems;
    public final Bundle extras;

    static {
        HashSet hashSet = new HashSet();
        ImmutableList baseEvents = PlaybackEvent.baseEvents;
        int i = 0;
        int count;
        while (true) {
            int size = baseEvents.size();
            // The loop bound comes from size(), while count is captured here for the later loops
            // over the same list.
            count = baseEvents.size();
            if (i >= size) {
                break;
            }
            // Each boxed Integer code is unwrapped into a new PlaybackEvent before it is added.
            hashSet.add(new PlaybackEvent(((Integer) baseEvents.get(i)).intValue()));
            i++;
        }
        List optionalEvents = PlaybackEvent.optionalEvents;
        for (int i2 = 0; i2 < optionalEvents.size(); i2++) {
            hashSet.add(new PlaybackEvent(((Integer) optionalEvents.get(i2)).intValue()));
        }
        ALL_COMMANDS = new SessionCommands(hashSet);
        HashSet hashSet2 = new HashSet();
        // Reuses count from the first loop instead of calling size() again.
        for (int i3 = 0; i3 < count; i3++) {
            hashSet2.add(new PlaybackEvent(((Integer) baseEvents.get(i3)).intValue()));
        }
        BASIC_COMMANDS = new SessionCommands(hashSet2);
        CommandSetBuilder commandSetBuilder = new CommandSetBuilder(0);
        ImmutableList playbackEvents = PlaybackEvent.playbackEvents;
        commandSetBuilder.addAll(playbackEvents);
        commandSetBuilder.addAll(PlaybackEvent.queueEvents);
        commandSetBuilder.addAll(PlaybackEvent.baseEvents);
        commandSetBuilder.addAll(PlaybackEvent.optionalEvents);
        new SessionCommands((HashSet) commandSetBuilder.commands);
        HashSet hashSet3 = new HashSet();
        for (int i4 = 0; i4 < playbackEvents.size(); i4++) {
            hashSet3.add(new PlaybackEvent(((Integer) playbackEvents.get(i4)).intValue()));
        }
        for (int i5 = 0; i5 < count; i5++) {
            hashSet3.add(new PlaybackEvent(((Integer) baseEvents.get(i5)).intValue()));
        }
        new SessionCommands(hashSet3);
        IntFlagSet intFlagSet = new IntFlagSet();
        intFlagSet.flags.add(IntFlagSet.FIRST_SET);
        intFlagSet.flags.add(IntFlagSet.SECOND_SET);
        // The default policy holds both flag sets; the secondary policy below holds only
        // FIRST_SET.
        DEFAULT_POLICY = intFlagSet.build();
        IntFlagSet intFlagSet2 = new IntFlagSet();
        intFlagSet2.flags.add(IntFlagSet.FIRST_SET);
        SECONDARY_POLICY = intFlagSet2.build();
    }

    /**
     * Stores the arguments as given, without copying or checking them.
     */
    public CommandSets(boolean z, SessionCommands sessionCommands, CommandSet flagSet, ImmutableList builder, ImmutableList builder2, Bundle bundle) {
        this.accepted = z;
        this.commands = sessionCommands;
        this.policy = flagSet;
        this.items = builder;
        this.extraItems = builder2;
        this.extras = bundle;
    }
}
