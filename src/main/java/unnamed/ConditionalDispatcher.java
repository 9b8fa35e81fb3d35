/*
 * Forwards a command to PendingRequests.dispatch with a result callback chosen by mode. Mode 0
 * never returns normally, while every other mode returns the dispatch result.
 */
package unnamed;

public final class ConditionalDispatcher implements CommandHandler {
    public final int mode;
    public final CommandHandler delegate;

    public ConditionalDispatcher(CommandHandler delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(MediaSessionImpl player, Command command, int requestCode) {
        int mode = this.mode;
        CommandHandler delegate = this.delegate;
        switch (mode) {
            case 0:
                // this mode only accepts a missing player
                if (player == null) {
                    PendingRequests.dispatch(null, command, requestCode, delegate, new ResultDispatcher(command, requestCode, 4));
                    throw null;
                }
                throw new ClassCastException();
            default:
                // Every nonzero mode passes the actual player and a CommandResultLambda built from
                // the same player, command and request code.
                return PendingRequests.dispatch(player, command, requestCode, delegate, new CommandResultLambda(player, command, requestCode, 7));
        }
    }
}
