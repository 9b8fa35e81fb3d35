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
}
