/*
 * Stand-in for the media session's implementation: the session's id and player, the controllers
 * connected to it, custom commands sent to them, and release. A controller connects through
 * connect and leaves through disconnect; a custom command goes to the listener the controller
 * connected with. Media keys that reach the session, like the commands of its controllers, act on
 * its player through the platform callback (platformCallback, PlayerCommandListener), which also
 * takes the transport commands of the platform's media session (platformSession): playback and
 * commands are the session's view of its player, currentController the sender whose command runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class SessionCore {
    /** The size artwork is loaded at, in pixels. */
    public static final AtomicReference<Integer> ARTWORK_SIZE = new AtomicReference<>(512);

    /** Receives the custom commands the session sends to one controller. */
    public interface CommandReceiver {
        void onCustomCommand(PlaybackEvent command, Bundle args);

        /** The session went away (it was released). */
        default void onDisconnected() {
        }
    }

    /** The session callback's part that answers controllers' custom commands and departures. */
    public interface ControllerCommandHandler {
        /** True when the command was taken. */
        boolean onControllerCommand(Command controller, PlaybackEvent command, Bundle args);

        default void onControllerLeft(Command controller) {}
    }

    /** Holds the session's player. */
    public static final class PlayerHolder {
        public final Player player;

        PlayerHolder(Player player) {
            this.player = player;
        }
    }

    public final ClientRequest owner;
    public final Context context;
    public final String sessionId;
    public final PlayerHolder playerHolder;
    public final Handler applicationHandler;
    public final LinkedHashMap<Command, CommandReceiver> controllers = new LinkedHashMap<>();
    /** The media session service's callback while the service shows this session; null otherwise. */
    public Object serviceCallback;
    /** The token controllers connect to this session with. */
    public final PlayerConfig token;
    private boolean released;
    private boolean platformSessionReleased;
    public final CommandHolder platformCallback;
    /** The platform's media session, whose transport commands go to platformCallback. */
    public final PlatformSessionImpl platformSession;
    public final SessionPlayer playback;
    public final SessionPlayer commands;
    public Command currentController;
    /** The sender of the media keys that reach the session (the platform's, not a controller's). */
    public final ControllerInfo mediaButtonSender;

    public SessionCore(ClientRequest owner, Context context, String id, Player player) {
        this.owner = owner;
        this.context = context;
        this.sessionId = id;
        this.playerHolder = new PlayerHolder(player);
        this.token = new PlayerConfig(owner);
        this.applicationHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.playback = this.commands = new SessionPlayer(player);
        this.platformCallback = new CommandHolder(this);
        String tag = "androidx.media3.session.id." + id;
        this.platformSession = android.os.Build.VERSION.SDK_INT >= 29 ? new LegacyMediaSession(context, tag, new Bundle())
                : new PlatformSessionImpl(context, tag, new Bundle());
        platformSession.setCallback(platformCallback, applicationHandler);
        this.mediaButtonSender = new ControllerInfo(android.os.Process.myPid(), context.getPackageName(), android.os.Process.myUid());
    }

    /** The session's player is used on the session's thread only. */
    public void ensureReady() {
        checkThread();
    }

    /** Prepares an idle player that has items. */
    public void prepare() {
        Player player = getPlayer();
        if (player.getPlaybackState() == Player.STATE_IDLE && player.getItemCount() > 0) player.prepare();
    }

    public void beginCommand(Command controller) {
        currentController = controller;
    }

    public void endCommand(Command controller, CommandSet finished) {
        if (currentController == controller) currentController = null;
    }

    /** A controller's play: an idle player is prepared, an ended one restarts; then it plays. */
    public void dispatch(Command controller, boolean interactionFinished) {
        ensureReady();
        playback.play();
        if (interactionFinished) {
            IntFlagSet finished = new IntFlagSet();
            finished.addIndex(1);
            endCommand(controller, finished.build());
        }
    }

    public Player getPlayer() {
        return playerHolder.player;
    }

    /** Requests from controllers act on the player on the session's thread only. */
    public void checkThread() {
        if (Looper.myLooper() != applicationHandler.getLooper()) {
            throw new IllegalStateException("Player callback method is called from a wrong thread.");
        }
    }

    /**
     * A controller's new media items for the player: startIndex -1 and startPositionMs TIME_UNSET
     * start from the first item's start. The future completes once the player has them.
     */
    public ListenableFuture<Void> setItems(Command controller, List<ItemInfo> items, int startIndex, long startPositionMs) {
        checkThread();
        if (isReleased()) {
            return Futures.immediateFailedFuture(new IllegalStateException("session released"));
        }
        getPlayer().setMediaItems(items, startIndex, startPositionMs);
        return Futures.immediateFuture(null);
    }

    public synchronized void connect(Command controller, CommandReceiver receiver) {
        if (!released) controllers.put(controller, receiver);
    }

    public void disconnect(Command controller) {
        synchronized (this) {
            if (controllers.remove(controller) == null) return;
        }
        Object callback = owner.callback;
        if (callback instanceof ControllerCommandHandler) {
            applicationHandler.post(() -> ((ControllerCommandHandler) callback).onControllerLeft(controller));
        }
    }

    /** A custom command a connected controller sends to the session; answered on the session's thread. */
    public void onCustomCommand(Command controller, PlaybackEvent command, Bundle args) {
        synchronized (this) {
            if (released || !controllers.containsKey(controller)) return;
        }
        Object callback = owner.callback;
        if (callback instanceof ControllerCommandHandler) {
            applicationHandler.post(() -> ((ControllerCommandHandler) callback).onControllerCommand(controller, command, args));
        }
    }

    public synchronized ImmutableList<Command> getConnectedControllers() {
        return ImmutableList.copyOf(controllers.keySet());
    }

    /** Sends a custom command to one connected controller, on the session's thread. */
    public void sendCustomCommand(Command controller, PlaybackEvent command, Bundle args) {
        CommandReceiver receiver;
        synchronized (this) {
            receiver = controllers.get(controller);
        }
        if (receiver != null) applicationHandler.post(() -> receiver.onCustomCommand(command, args));
    }

    /**
     * A media key sent to the session (a notification button, a remote, headphones): play, pause
     * or toggle, next, previous, stop, and seeks of 15 s forward and 5 s back on the session's
     * player, sent as commands of the media-button sender through platformCallback. True when
     * the key was taken.
     */
    public boolean onMediaButtonEvent(KeyEvent key) {
        CommandHolder callback = platformCallback;
        ControllerInfo from = mediaButtonSender;
        if (isReleased() || key.getAction() != KeyEvent.ACTION_DOWN) return false;
        switch (key.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                callback.onPlayPause(from);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                callback.onPlay(from);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                callback.onPause(from);
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                callback.onSkipToNext(from);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                callback.onSkipToPrevious(from);
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                callback.onStop(from);
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                callback.onFastForward(from);
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                callback.onRewind(from);
                return true;
            default:
                return false;
        }
    }

    /** Stops taking controllers, before the player is released. */
    public synchronized void prepareRelease() {
        released = true;
    }

    public void release() {
        java.util.ArrayList<CommandReceiver> left;
        boolean first;
        synchronized (this) {
            released = true;
            left = new java.util.ArrayList<>(controllers.values());
            controllers.clear();
            serviceCallback = null;
            first = !platformSessionReleased;
            platformSessionReleased = true;
        }
        if (first) platformSession.release();
        for (CommandReceiver receiver : left) receiver.onDisconnected();
    }

    public synchronized boolean isReleased() {
        return released;
    }
}
