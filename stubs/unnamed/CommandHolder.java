/*
 * Stand-in for the media session's platform-session callback: the commands that media keys and
 * the session's controllers send (play, pause, play/pause, next, previous, fast forward, rewind,
 * stop, seek, custom commands), each from a sender the platform names (ControllerInfo), run on the session's thread
 * (SessionStarter), are checked against the commands the sender may use
 * (MediaSessionCommandDispatcher, allowedCommands) and then act on the session's player through
 * the session's tasks (PlayerCommandListener, PlayerCommandCallback). Command numbers are the
 * player's: 1 play/pause, 3 stop, 5 seek, 7 previous, 9 next, 11 back, 12 forward.
 */
package unnamed;

public class CommandHolder {
    public final SessionCore player;
    public final ConnectedControllers allowedCommands = new ConnectedControllers();
    /** The session as its custom commands reach it (ResultSendingCommand). */
    public final MediaSessionImpl delegate;

    public CommandHolder(SessionCore session) {
        this.player = session;
        this.delegate = new MediaSessionImpl(session.applicationHandler.getLooper(), session);
    }

    /** A platform controller's custom command; its result code goes to receiver when there is one. */
    public void onCommand(ControllerInfo from, String action, android.os.Bundle args, android.os.ResultReceiver receiver) {
        if (player.isReleased()) return;
        PlaybackEvent command = new PlaybackEvent(action, android.os.Bundle.EMPTY);
        FutureTransforms.postOrRun(player.applicationHandler, () -> dispatch(from, new ResultSendingCommand(this, command, args, receiver)));
    }

    public void onPlay(ControllerInfo from) { post(from, 1, new PlayerCommandListener(this, 5), false); }

    public void onPlayPause(ControllerInfo from) { post(from, 1, new PlayerCommandListener(this, 1), true); }

    public void onPause(ControllerInfo from) { post(from, 1, new PlayerCommandListener(this, 6), true); }

    public void onSkipToNext(ControllerInfo from) { post(from, 9, new PlayerCommandListener(this, 2), true); }

    public void onSkipToPrevious(ControllerInfo from) { post(from, 7, new PlayerCommandListener(this, 4), true); }

    public void onFastForward(ControllerInfo from) { post(from, 12, new PlayerCommandListener(this, 3), true); }

    public void onRewind(ControllerInfo from) { post(from, 11, new PlayerCommandListener(this, 8), true); }

    public void onStop(ControllerInfo from) { post(from, 3, new PlayerCommandListener(this, 7), true); }

    public void onSeekTo(ControllerInfo from, long positionMs) { post(from, 5, new PlayerCommandCallback(this, positionMs, 1), true); }

    private void post(ControllerInfo from, int command, CommandSink task, boolean interactionFinished) {
        if (player.isReleased()) return;
        FutureTransforms.postOrRun(player.applicationHandler, new SessionStarter(this, from, command, task, interactionFinished));
    }

    /**
     * Runs task for the controller that sent it: the platform knows a sender by pid, package and
     * uid only (ControllerInfo), and the session sees it as a controller of that package and uid,
     * let in with the session's commands on its first command.
     */
    public void dispatch(ControllerInfo from, CommandSink task) {
        if (player.isReleased() || from == null) return;
        Command controller = new Command(from.delegate.key, from.delegate.index, 0, false, null);
        allowedCommands.connect(controller);
        task.dispatch(controller);
    }
}
