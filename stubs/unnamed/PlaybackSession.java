/*
 * Stand-in for the media session's controller: the app's handle on the session's player. It
 * connects in-process to a session of this process (ClientRequest), sends play, pause, next,
 * previous, stop and seeks as its commands to the session (SessionCore.platformCallback), forwards
 * every other player call to the session's player, and hands the custom commands the session sends it (playback events,
 * directions) to its listener on its own thread: a PlayerListener (onPlayerEvent; onRelease when
 * the session goes away) or an EventReceiver. release disconnects it and takes the player listeners
 * added through it off the session's player.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class PlaybackSession implements Player {
    /** Receives the session's custom commands. */
    public interface EventReceiver {
        void onSessionEvent(PlaybackSession controller, PlaybackEvent command, Bundle args);
    }

    public final Context context;
    public final Handler handler;
    public final Object listener;
    public final Command controllerInfo;
    /** This controller as the platform names a sender of commands (its process's pid, package and uid). */
    public final ControllerInfo remoteUserInfo;
    public final ClientRequest session;
    public boolean connected;
    /** How long to wait before connecting again after the session went away. */
    public long retryDelay = 1000L;
    public Object sessionState;
    private final List<PlayerEventListener> addedListeners = new java.util.ArrayList<>();

    public PlaybackSession(Context context, ClientRequest session, Object listener, Looper looper) {
        this(context, session, listener, looper, new Command(context.getPackageName(), android.os.Process.myUid(), 1, true, null));
    }

    /** A controller that connects as controllerInfo (as the notification manager's controller does). */
    protected PlaybackSession(Context context, ClientRequest session, Object listener, Looper looper, Command controllerInfo) {
        this.context = context;
        this.session = session;
        this.listener = listener;
        this.handler = new Handler(looper);
        this.controllerInfo = controllerInfo;
        this.remoteUserInfo = new ControllerInfo(android.os.Process.myPid(), context.getPackageName(), android.os.Process.myUid());
    }

    /** A controller connected to the session of this process, or null when none is running. */
    public static PlaybackSession connect(Context context, Object listener) {
        ClientRequest session = ClientRequest.find(null);
        if (session == null || session.impl.isReleased()) return null;
        PlaybackSession controller = new PlaybackSession(context, session, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        controller.onConnected();
        return controller;
    }

    public void onConnected() {
        session.impl.connect(controllerInfo, new SessionCore.CommandReceiver() {
            @Override
            public void onCustomCommand(PlaybackEvent command, Bundle args) {
                handler.post(() -> deliver(command, args));
            }

            @Override
            public void onDisconnected() {
                handler.post(PlaybackSession.this::sessionGone);
            }
        });
        connected = true;
    }

    private void deliver(PlaybackEvent command, Bundle args) {
        if (!connected) return;
        if (listener instanceof PlayerListener) {
            ((PlayerListener) listener).onPlayerEvent(this, command, args);
        } else if (listener instanceof EventReceiver) {
            ((EventReceiver) listener).onSessionEvent(this, command, args);
        }
    }

    private void sessionGone() {
        if (!connected) return;
        connected = false;
        if (listener instanceof PlayerListener) ((PlayerListener) listener).onRelease(this);
    }

    /** Sends a custom command to the session. */
    public void sendCustomCommand(PlaybackEvent command, Bundle args) {
        if (connected) session.impl.onCustomCommand(controllerInfo, command, args);
    }

    public boolean isConnected() {
        return connected && !session.impl.isReleased();
    }

    private Player player() {
        return session.getPlayer();
    }

    /** Paused: not set to play, or ended (the queue ran out; a play starts it again). */
    public boolean isPaused() {
        return !player().getPlayWhenReady() || player().getPlaybackState() == STATE_ENDED;
    }

    @Override
    public void release() {
        if (!connected) return;
        connected = false;
        session.impl.disconnect(controllerInfo);
        handler.removeCallbacksAndMessages(null);
        for (PlayerEventListener l : addedListeners) player().removeListener(l);
        addedListeners.clear();
    }

    // The controller's own names (MediaItemResolver's gapless append).
    public ItemInfo currentMediaItem() { return currentItem(); }
    public int mediaItemCount() { return getItemCount(); }
    public void removeMediaItems(int from, int to) { for (int i = from; i < to; i++) removeMediaItem(from); }
    /** The controller is used on its application thread only. */
    public void checkThread() {
        if (android.os.Looper.myLooper() != handler.getLooper()) throw new IllegalStateException("MediaController method is called from a wrong thread.");
    }
    /** The controller's implementation: this controller. */
    public PlaybackSession getImpl() { return this; }

    @Override public void addListener(PlayerEventListener l) { addedListeners.add(l); player().addListener(l); }
    @Override public void removeListener(PlayerEventListener l) { addedListeners.remove(l); player().removeListener(l); }
    @Override public void setMediaItems(List<ItemInfo> items, int startIndex, long startPositionMs) { player().setMediaItems(items, startIndex, startPositionMs); }
    @Override public void setMediaItem(ItemInfo item, long startPositionMs) { player().setMediaItem(item, startPositionMs); }
    @Override public void addMediaItem(ItemInfo item) { player().addMediaItem(item); }
    @Override public void removeMediaItem(int index) { player().removeMediaItem(index); }
    @Override public void clearMediaItems() { player().clearMediaItems(); }
    @Override public int getItemCount() { return player().getItemCount(); }
    @Override public ItemInfo getItemAt(int index) { return player().getItemAt(index); }
    @Override public void prepare() { player().prepare(); }
    @Override public void play() { session.impl.platformCallback.onPlay(remoteUserInfo); }
    @Override public void pause() { session.impl.platformCallback.onPause(remoteUserInfo); }
    @Override public void stop() { session.impl.platformCallback.onStop(remoteUserInfo); }
    @Override public void setPlayWhenReady(boolean value) { player().setPlayWhenReady(value); }
    @Override public boolean getPlayWhenReady() { return player().getPlayWhenReady(); }
    @Override public boolean isPlaying() { return player().isPlaying(); }
    @Override public int getPlaybackState() { return player().getPlaybackState(); }
    @Override public PlayerFailure getPlayerError() { return player().getPlayerError(); }
    @Override public void seekTo(long positionMs) { session.impl.platformCallback.onSeekTo(remoteUserInfo, positionMs); }
    @Override public void seekTo(int index, long positionMs) { player().seekTo(index, positionMs); }
    @Override public void seekToNext() { session.impl.platformCallback.onSkipToNext(remoteUserInfo); }
    @Override public void seekToPrevious() { session.impl.platformCallback.onSkipToPrevious(remoteUserInfo); }
    @Override public boolean hasNextItem() { return player().hasNextItem(); }
    @Override public boolean hasPreviousItem() { return player().hasPreviousItem(); }
    @Override public int getCurrentIndex() { return player().getCurrentIndex(); }
    @Override public ItemInfo currentItem() { return player().currentItem(); }
    @Override public long getCurrentPosition() { return player().getCurrentPosition(); }
    @Override public long getBufferedPosition() { return player().getBufferedPosition(); }
    @Override public long getDuration() { return player().getDuration(); }
    @Override public void setSpeed(float speed) { player().setSpeed(speed); }
    @Override public float getSpeed() { return player().getSpeed(); }
    @Override public void setRepeatMode(int mode) { player().setRepeatMode(mode); }
    @Override public int getRepeatMode() { return player().getRepeatMode(); }
    @Override public void setVolume(float volume) { player().setVolume(volume); }
    @Override public float getVolume() { return player().getVolume(); }
}
