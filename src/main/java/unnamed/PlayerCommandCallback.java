/*
 * Forwards the stored long to the holder's session player when a command arrives, ignoring the
 * command: kind 0 narrows it to an item index and seeks to that item's start, any other kind seeks
 * to it as a position, both after checkThread.
 */
package unnamed;

public final class PlayerCommandCallback implements CommandSink {
    public final long value;
    public final CommandHolder holder;
    public final int kind;

    public PlayerCommandCallback(CommandHolder holder, long value, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void dispatch(Command command) {
        switch (this.kind) {
            default: {
                long l = this.value;
                SessionCore player = this.holder.player;
                player.checkThread();
                player.getPlayer().seekTo(l);
                return;
            }
            case 0:
        }
        long l = this.value;
        // The cast keeps the low 32 bits, e.g. 4294967297 becomes 1.
        int n = (int)l;
        SessionCore player = this.holder.player;
        player.checkThread();
        player.getPlayer().seekTo(n, Player.TIME_UNSET);
    }
}
