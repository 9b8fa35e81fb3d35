/*
 * Pairs an enabled flag with an optional cause.
 */
package unnamed;

public final class ProbeResult {

    public static ProbeResult DISABLED;
    public static ProbeResult ENABLED;

    public final boolean enabled;

    public final Throwable cause;

    static {
        // When FutureState.detailedResults is true, the shared DISABLED and ENABLED stay null, so
        // callers must build their own instances. Otherwise both exist with no cause.
        if (FutureState.detailedResults) {
            DISABLED = null;
            ENABLED = null;
        } else {
            DISABLED = new ProbeResult(null, false);
            ENABLED = new ProbeResult(null, true);
        }
    }

    public ProbeResult(Throwable error, boolean enabled) {
        this.enabled = enabled;
        this.cause = error;
    }
}
