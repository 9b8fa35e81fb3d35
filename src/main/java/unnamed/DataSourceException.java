/*
 * IOException that carries an integer errorCode. The four constructors cover every mix of message
 * and cause, and each one sets the code.
 */
package unnamed;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int errorCode;

    public DataSourceException(int errorCode) {
        this.errorCode = errorCode;
    }

    public DataSourceException(Exception cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public DataSourceException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public DataSourceException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
