/*
 * Record of eleven final values whose ordering uses only sortKey.
 */
package unnamed;

public abstract class TimedEntry implements Comparable {

    public final String name;
    public final z61 type;
    public final long startTime;
    public final int index;
    public final long sortKey;

    public final fo0 extra;
    public final String label;

    public final String detail;
    public final long durationMs;

    public final long flags;

    public final boolean enabled;

    public TimedEntry(String name, z61 type, long startTime, int index, long sortKey, fo0 extra, String label, String detail, long durationMs, long flags, boolean enabled) {
        this.name = name;

        this.type = type;
        this.startTime = startTime;
        this.index = index;

        this.sortKey = sortKey;

        this.extra = extra;

        this.label = label;

        this.detail = detail;
        this.durationMs = durationMs;

        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(Object other) {
        // The argument must be a Long, not another TimedEntry, or the cast throws. The result is
        // the sign of sortKey minus it, worked out by comparisons rather than subtraction so it
        // cannot overflow; for example, sortKey 5 against 7 gives -1.
        long startTime = ((Long)other).longValue();
        if (this.sortKey > startTime) {
            return 1;
        } else {
            return this.sortKey < startTime ? -1 : 0;
        }
    }

}
