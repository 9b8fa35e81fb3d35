/*
 * A CancellationException with a fixed message that carries a value and never records a stack
 * trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    /**
     * Marked transient, so the value is left out when the exception is serialized.
     */
    public final transient Object value;

    public FlowAbortException(FetchGroup value) {
        super("Flow was aborted, no more elements needed");
        this.value = value;
    }

    /**
     * Sets an empty trace and skips capturing one, which keeps each throw cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
