/*
 * Stand-in for the media session's set of session commands (see SessionCore): the commands a
 * controller may send, kept as given; EMPTY allows none.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SessionCommands {
    public static final SessionCommands EMPTY = new SessionCommands(Collections.emptySet());

    public final Set commands;

    public SessionCommands(Set commands) {
        this.commands = Collections.unmodifiableSet(commands);
    }

    public boolean contains(Object command) {
        return commands.contains(command);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionCommands && commands.equals(((SessionCommands) other).commands);
    }

    @Override
    public int hashCode() {
        return commands.hashCode();
    }
}
