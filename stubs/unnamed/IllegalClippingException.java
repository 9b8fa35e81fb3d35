/*
 * Stand-in for the media engine's clipping failure: why a timeline could not be clipped (reason
 * 0: not exactly one period, 1: a start past 0 on a window that cannot be sought, 2: the start
 * after the end), with the asked start and end when the reason is 2.
 */
package unnamed;

import java.io.IOException;

public final class IllegalClippingException extends IOException {
    public final int reason;
    public final long startUs;
    public final long endUs;

    public IllegalClippingException(int reason) {
        this(reason, Player.TIME_UNSET, Player.TIME_UNSET);
    }

    public IllegalClippingException(int reason, long startUs, long endUs) {
        super("Illegal clipping: " + (reason == 0 ? "invalid period count"
                : reason == 1 ? "not seekable to start"
                : reason == 2 ? "start exceeds end (" + startUs + " > " + endUs + ")" : "unknown"));
        this.reason = reason;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
