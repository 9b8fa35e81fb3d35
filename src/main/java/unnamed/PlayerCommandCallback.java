/*
 * Forwards the stored long to the holder's player delegate when a command arrives, ignoring the
 * command: kind 0 narrows it to int for setIntValue, any other kind passes it to setLongValue,
 * both after verifyThread.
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
    public final void onCommand(Command command) {
        switch (this.kind) {
            default: {
                long l = this.value;
                Player player = this.holder.player;
                player.verifyThread();
                player.delegate.setLongValue(l);
                return;
            }
            case 0:
        }
        long l = this.value;
        // The cast keeps the low 32 bits, e.g. 4294967297 becomes 1.
        int n = (int)l;
        Player player = this.holder.player;
        player.verifyThread();
        player.delegate.setIntValue(n);
    }
}
