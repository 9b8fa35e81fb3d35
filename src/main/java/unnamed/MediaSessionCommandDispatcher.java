/*
 * Checks a player command against the holder's allowed command set, then forwards it to a
 * downstream sink between the player's begin and end hooks. Commands that are not allowed are
 * dropped. For command id 1 the player is still prepared first, and a warning is logged when
 * play/pause is unavailable. RemoteExceptions from the sink are logged rather than propagated. The
 * end hook, which receives a flag set holding the command id, runs only when force is set.
 */
package unnamed;

import android.os.RemoteException;

public final class MediaSessionCommandDispatcher implements CommandSink {
    public final CommandHolder holder;
    public final int commandId;
    public final CommandSink sink;
    public final boolean force;

    public MediaSessionCommandDispatcher(CommandHolder holder, int command, CommandSink sink, boolean force) {
        this.holder = holder;
        this.commandId = command;
        this.sink = sink;
        this.force = force;
    }

    @Override
    public final void dispatch(Command command) {
        CommandSink commandSink = this.sink;
        SessionCore player = this.holder.player;
        ConnectedControllers baseCommands = this.holder.allowedCommands;
        int commandId = this.commandId;
        if (!baseCommands.contains(command, commandId)) {
            // A dropped command with id 1 still prepares the player; the two return paths differ
            // only in whether the warning is logged.
            if (commandId == 1) {
                player.prepare();
                if (!player.commands.isPlayPauseAvailable()) {
                    Logger.warn("MediaSessionLegacyStub", "Calling play() omitted due to COMMAND_PLAY_PAUSE not being available. If this play command has started the service for instance for playback resumption, this may prevent the service from being started into the foreground.");
                    return;
                }
            }
            return;
        }
        player.beginCommand(command);
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (RemoteException) null;
            }
            commandSink.dispatch(command);
        }
        catch (RemoteException e) {
            Logger.error("MediaSessionLegacyStub", "Exception in " + command, e);
        }
        // This runs after both a successful and a failed dispatch, because the catch above
        // swallows the RemoteException.
        if (this.force) {
            IntFlagSet flagSet = new IntFlagSet();
            flagSet.flags.addIndex(commandId);
            player.endCommand(command, flagSet.build());
        }
    }
}
