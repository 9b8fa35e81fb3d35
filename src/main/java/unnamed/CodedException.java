/*
 * Passes a message, cause and error code unchanged to ErrorCodeException.
 */
package unnamed;

public final class CodedException extends ErrorCodeException {
    public CodedException(String message, Exception cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
