/*
 * Stand-in for the media engine's playback exception with an error code.
 */
package unnamed;

public class ErrorCodeException extends java.io.IOException {
    public final int errorCode;

    public ErrorCodeException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
