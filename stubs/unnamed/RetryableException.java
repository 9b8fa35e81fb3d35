/*
 * Stand-in for the loader's retryable failure: a load that failed in a way another try may mend
 * (a dropped connection, a server that answered 5xx). Callers keep its message and try again.
 */
package unnamed;

import java.io.IOException;

public class RetryableException extends IOException {
    public RetryableException(String message) {
        super(message);
    }

    public RetryableException(String message, Throwable cause) {
        super(message, cause);
    }
}
