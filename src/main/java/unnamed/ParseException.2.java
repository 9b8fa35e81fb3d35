/*
 * IOException that carries an integer errorCode. The four constructors cover every mix of message
 * and cause, and each one sets the code.
 */
package unnamed;

import java.io.IOException;

public class ParseException extends IOException {
    public final int errorCode;

    public ParseException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ParseException(Exception cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ParseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ParseException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
