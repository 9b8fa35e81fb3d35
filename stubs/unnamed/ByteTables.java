/*
 * Stand-in for the helpers of the app's shrunk copy of OkHttp's internal Util that the code
 * calls: checking a timeout given to a client builder, and the shared empty byte array; and the
 * public-suffix table's wildcard label "*" (MediaUtils.searchSuffixTable).
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ByteTables {
    public static final byte[] table = new byte[0];
    public static final byte[] WILDCARD_LABEL = {'*'};

    private ByteTables() {
    }

    /** The duration in milliseconds: not negative, not over Integer.MAX_VALUE, and not rounded to 0. */
    public static int checkDuration(long duration, TimeUnit unit) {
        if (duration < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0L && duration > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
