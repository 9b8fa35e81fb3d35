/*
 * Stand-in for a failure to read a raw resource or a file that a data source opened.
 */
package unnamed;

public class ResourceException extends DataSourceException {
    public ResourceException(Exception cause, int reason) {
        super(cause, reason);
    }
}
