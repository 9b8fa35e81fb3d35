/*
 * Stand-in for the media engine's data source exception: an I/O failure with the reason code
 * the engine reports (2000 unspecified, 2005 file not found, 2008 position out of range ...).
 */
package unnamed;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
