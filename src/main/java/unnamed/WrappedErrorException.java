/*
 * Checked exception that carries a Format value together with either a message or a wrapped cause.
 * errorInfo holds whatever the caller passed.
 */
package unnamed;

public final class WrappedErrorException extends Exception {
    public final Format errorInfo;

    public WrappedErrorException(String errorMessage, Format errorInfo) {
        super(errorMessage);
        this.errorInfo = errorInfo;
    }

    public WrappedErrorException(Exception exception, Format errorInfo) {
        super(exception);
        this.errorInfo = errorInfo;
    }
}
