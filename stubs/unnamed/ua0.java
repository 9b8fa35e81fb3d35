/*
 * Stand-in for the media engine's data source exception under its short name: an I/O failure
 * with a reason code.
 */
package unnamed;

public class ua0 extends DataSourceException {
    public ua0(Exception cause, int reason) {
        super(cause, reason);
    }
}
