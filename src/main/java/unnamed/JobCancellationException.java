/*
 * CancellationException that keeps the job that was cancelled and skips capturing a stack trace.
 * Instances compare by message, job and cause, so equal cancellations can be recognised as the
 * same.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * Cancellation exception that carries the cancelled job.
 */
public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // initCause is called only when a cause is given, leaving the cause unset otherwise.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Installs an empty trace and returns without calling the superclass, so no stack walk
        // happens when the exception is created.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof JobCancellationException) {
                return Objects2.areEqual(((JobCancellationException) other).getMessage(), this.getMessage())
                        && Objects2.areEqual(((JobCancellationException) other).job, this.job)
                        && Objects2.areEqual(((JobCancellationException) other).getCause(), this.getCause());
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();

        int result = message.hashCode();
        // The message and job hashes are combined with the usual factor of 31, and the result is
        // multiplied by 31 again before the cause hash, if any, is added.
        result = result * 31 + job.hashCode();
        result = result * 31;
        Throwable cause = getCause();
        if (cause != null) {
            result += cause.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        // Adds the job to the standard exception text so logs show which job was cancelled.
        return super.toString() + "; job=" + job;
    }
}
