/*
 * A one-shot arm for a load-more attempt: armed is set when a load may start, and ResourceReleaser
 * clears it before deciding, so one arming allows at most one load.
 */
package unnamed;

public final class ReleaseGuard {
    public boolean armed;
}
