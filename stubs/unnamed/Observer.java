/*
 * Stand-in for a session player's listener, under the name the session code gives it: a player
 * listener that is also told when the commands the player offers change.
 */
package unnamed;

public interface Observer extends PlayerEventListener {
    default void applyCommands(CommandSet commands) {}
}
