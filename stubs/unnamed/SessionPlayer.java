/*
 * Stand-in for the media session's wrapper of its player, as the session's commands drive it
 * (PlayerCommandListener): supports tells whether the player offers a command now; play prepares
 * an idle player and restarts an ended one before playing; next and previous are the player's own
 * (the session's player may hand them to the app's queue); seekForward and rewind move 15 s and
 * 5 s; cancel stops and drops the queue. The player has no shuffle order, so shuffle is refused.
 */
package unnamed;

public class SessionPlayer {
    public final Player player;

    public SessionPlayer(Player player) {
        this.player = player;
    }

    public boolean supports(int command) {
        return !(player instanceof OwnerNode) || ((OwnerNode) player).isItemEnabled(command);
    }

    public boolean isPlayPauseAvailable() {
        return supports(1);
    }

    public void play() {
        int state = player.getPlaybackState();
        if (state == Player.STATE_IDLE && supports(2)) {
            player.prepare();
        } else if (state == Player.STATE_ENDED && supports(4)) {
            player.seekTo(player.getCurrentIndex(), 0L);
        }
        if (supports(1)) player.play();
    }

    public void pause() {
        if (supports(1)) player.pause();
    }

    public void next() { player.seekToNext(); }

    public void previous() { player.seekToPrevious(); }

    public void seekForward() { player.seekTo(player.getCurrentPosition() + 15000L); }

    public void rewind() { player.seekTo(Math.max(0L, player.getCurrentPosition() - 5000L)); }

    public void stop() { player.stop(); }

    public void shuffle() {
        Logger.warn("SessionPlayer", "shuffle omitted: the player has no shuffle order");
    }

    public void cancel() {
        player.stop();
        player.clearMediaItems();
    }
}
