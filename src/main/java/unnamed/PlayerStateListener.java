/*
 * Tells the controllers of PlaybackService's session what its player does, as custom playback
 * events (PlaybackEvent.PLAYBACK_COMMAND) whose extras MediaSessionCallback reads: the playback
 * state with the item's length ("state", "duration"; unset while unknown), an item that ended and gave way to the next
 * ("autoTransition" with that item's length), an error ("error", a PlayerFailure bundle), whether
 * it plays ("active"), and a pause the player made itself ("pause"). Each event names its item
 * ("mediaId").
 */
package unnamed;

import android.os.Bundle;

import tv.prism.playback.PlaybackService;

public final class PlayerStateListener implements PlayerEventListener {
    public final PlaybackService service;
    public final PrefsWrapper player;
    /** The item playing before the last transition, and its length. */
    private ItemInfo lastItem;
    private long lastDuration = Player.TIME_UNSET;

    public PlayerStateListener(PlaybackService service, PrefsWrapper player) {
        this.service = service;
        this.player = player;
        this.lastItem = player.currentItem();
    }

    private void send(ItemInfo item, Bundle args) {
        ClientRequest session = service.mediaSession;
        if (session == null || item == null) return;
        args.putString("mediaId", item.mediaId);
        for (Object controller : session.impl.getConnectedControllers()) {
            session.impl.sendCustomCommand((Command) controller, PlaybackEvent.PLAYBACK_COMMAND, args);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putLong("duration", player.getDuration());
        send(player.currentItem(), args);
        remember();
    }

    @Override
    public void onItemTransition(int reason, ItemInfo item) {
        if (reason == 1 && lastItem != null) {
            Bundle args = new Bundle();
            args.putBoolean("autoTransition", true);
            args.putLong("duration", lastDuration);
            send(lastItem, args);
        }
        remember();
    }

    @Override
    public void onPlayerFailure(PlayerFailure failure) {
        Bundle args = new Bundle();
        args.putBundle("error", failure.toBundle());
        send(player.currentItem(), args);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        Bundle args = new Bundle();
        args.putBoolean("active", playing);
        send(player.currentItem(), args);
        remember();
    }

    @Override
    public void onPlayRequestChanged(int reason, boolean requested) {
        // Reason 1 is a request of a user or controller; any other pause the player made itself.
        if (!requested && reason != 1) {
            Bundle args = new Bundle();
            args.putBoolean("pause", true);
            send(player.currentItem(), args);
        }
    }

    private void remember() {
        ItemInfo item = player.currentItem();
        long d = player.getDuration();
        if (d != Player.TIME_UNSET || !java.util.Objects.equals(item, lastItem)) lastDuration = d;
        lastItem = item;
    }
}
