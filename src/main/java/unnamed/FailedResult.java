/*
 * Holds a Throwable as a failure result; FAILURE is a shared instance with a FailureException
 * cause.
 */
package unnamed;

public final class FailedResult {
    public static final FailedResult FAILURE = new FailedResult(new FailureException("Failure occurred while trying to finish a future.", 2));
    public final Throwable cause;

    public FailedResult(Throwable th) {
        // The value is unused; the read initializes Flags.
        boolean flag = Flags.enabled;
        // Makes a null argument throw before the field is assigned.
        th.getClass();
        this.cause = th;
    }
}
