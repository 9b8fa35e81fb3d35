/*
 * Stand-in for the media engine's playback exception with an error code; a data source may
 * throw it, so it is a data source exception too.
 */
package unnamed;

public class ErrorCodeException extends DataSourceException {
    public ErrorCodeException(String message, Exception cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
