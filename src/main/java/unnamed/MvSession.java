/*
 * The MV player's session while an MV shows (MainActivity.mvSessionState): the MV screen that plays
 * it registers one, and status answers the player's reading at the moment it is asked.
 */
package unnamed;

public final class MvSession {
    /** Reads the MV player now. */
    public interface StatusSource {
        MvStatus current();
    }

    public final StatusSource status;

    public MvSession(StatusSource status) {
        this.status = status;
    }
}
