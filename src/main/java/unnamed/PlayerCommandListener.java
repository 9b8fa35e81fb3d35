/*
 * Routes a player command to one playback operation, chosen by a kind fixed at construction. Every
 * branch except kind 5 first calls ensureReady on the holder's player and then acts on its
 * playback controller. Kind 5 alone passes the incoming command on to the player's own dispatch.
 */
package unnamed;

public final class PlayerCommandListener implements CommandSink {
    public final int kind;
    public final CommandHolder controller;

    @Override // unnamed.CommandSink
    public final void dispatch(Command command) {
        int i = this.kind;
        CommandHolder commandHolder = this.controller;
        switch (i) {
            case 0:
                SessionCore player = commandHolder.player;
                player.ensureReady();
                SessionPlayer playback = player.playback;
                String tag = FutureTransforms.TAG;
                // Play runs only if a controller exists and reports supports(1); otherwise the
                // command is dropped.
                if (playback != null && playback.supports(1)) {
                    playback.play();
                }
                return;
            case 1:
                SessionCore player2 = commandHolder.player;
                player2.ensureReady();
                SessionPlayer playback2 = player2.playback;
                // When the controller belongs to the player's owner, it is released instead of
                // played.
                if (FutureTransforms.isOwnedBy(playback2, player2.owner)) {
                    FutureTransforms.release(playback2);
                } else if (playback2 != null && playback2.supports(1)) {
                    playback2.play();
                }
                return;
            // From here on the playback field is used without a null check, so these kinds need a
            // non-null controller after ensureReady.
            case 2:
                SessionCore player3 = commandHolder.player;
                player3.ensureReady();
                player3.playback.next();
                return;
            case 3:
                SessionCore player4 = commandHolder.player;
                player4.ensureReady();
                player4.playback.seekForward();
                return;
            case 4:
                SessionCore player5 = commandHolder.player;
                player5.ensureReady();
                player5.playback.previous();
                return;
            case 5:
                commandHolder.player.dispatch(command, true);
                return;
            case 6:
                SessionCore player6 = commandHolder.player;
                player6.ensureReady();
                player6.playback.pause();
                return;
            case 7:
                SessionCore player7 = commandHolder.player;
                player7.ensureReady();
                player7.playback.stop();
                return;
            case 8:
                SessionCore player8 = commandHolder.player;
                player8.ensureReady();
                player8.playback.rewind();
                return;
            case 9:
                SessionCore player9 = commandHolder.player;
                player9.ensureReady();
                player9.playback.shuffle();
                return;
            // Kind 10 and any other unmatched value cancel playback.
            default:
                SessionCore player10 = commandHolder.player;
                player10.ensureReady();
                player10.playback.cancel();
                return;
        }
    }

    public PlayerCommandListener(CommandHolder commandHolder, int kind) {
        this.kind = kind;
        this.controller = commandHolder;
    }
}
