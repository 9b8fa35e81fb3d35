/*
 * Stand-in for the artwork size limits a session's bitmap loader keeps to, one a screen
 * orientation.
 */
package unnamed;

public final class SizeConstraint {
    public final int kind;
    public final int[] limits;

    public SizeConstraint(int kind, int[] limits) {
        this.kind = kind;
        this.limits = limits;
    }

    /** The smallest of the limits. */
    public int smallest() {
        int m = Integer.MAX_VALUE;
        for (int l : limits) m = Math.min(m, l);
        return m;
    }
}
