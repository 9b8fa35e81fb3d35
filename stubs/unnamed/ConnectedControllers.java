/*
 * Stand-in for the media session's record of the player commands its controllers may send: a
 * controller is let in with the player's control commands (IntFlagSet.SECOND_SET), and contains
 * tells whether a controller may send a command.
 */
package unnamed;

import java.util.HashMap;

public class ConnectedControllers {
    private final HashMap<Command, CommandSet> granted = new HashMap<>();

    public synchronized void connect(Command controller) {
        granted.putIfAbsent(controller, new CommandSet(IntFlagSet.SECOND_SET));
    }

    public synchronized boolean contains(Command controller, int command) {
        CommandSet commands = granted.get(controller);
        return commands != null && commands.contains(command);
    }
}
