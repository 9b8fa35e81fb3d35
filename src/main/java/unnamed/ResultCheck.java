/*
 * Reads a value that stands for a kotlin.Result: a failure is a kotlin.Result.Failure (made by
 * kotlin.ResultKt.createFailure); anything else is a success value.
 */
package unnamed;

import kotlin.Result;

public final class ResultCheck {
    private ResultCheck() {
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }

    /** The failure's exception, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
