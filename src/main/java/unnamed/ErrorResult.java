/*
 * The failed outcome of an attempt, kept in place of its value: code that runs a step and decides
 * later stores either the value or an ErrorResult holding what the step threw, and tells them
 * apart with instanceof.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorResult implements Serializable {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }

    /** The throwable of a failed outcome, or null when the outcome is a value. */
    public static Throwable exceptionOrNull(Object outcome) {
        return outcome instanceof ErrorResult ? ((ErrorResult) outcome).exception : null;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
