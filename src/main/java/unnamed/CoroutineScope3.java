/*
 * A scope object handed to input and scroll callbacks: delegate is what it wraps (ClipHelper reads
 * the context provider there; SizeHolder keeps one as its request-input-mode callback).
 */
package unnamed;

public class CoroutineScope3 {
    public Object delegate;

    public CoroutineScope3(Object delegate) {
        this.delegate = delegate;
    }

    /** A scroll by delta (packed offset) from a drag (source 1): the stand-in lays nothing out, so none is used. */
    public long dispatchScroll(long delta, int source) {
        return 0L;
    }
}
