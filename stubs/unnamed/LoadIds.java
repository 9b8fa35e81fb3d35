/*
 * Stand-in for the media engine's source of load ids: each load takes the next one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadIds {
    public static final AtomicLong counter = new AtomicLong();

    private LoadIds() {
    }
}
