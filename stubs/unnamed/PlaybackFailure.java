/*
 * Stand-in for the media engine's playback exception made inside the player: a PlayerFailure with
 * its type (2 for an unexpected failure) and the cause and error code it was made with.
 */
package unnamed;

public class PlaybackFailure extends PlayerFailure {
    public final int type;

    public PlaybackFailure(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.type = type;
    }
}
