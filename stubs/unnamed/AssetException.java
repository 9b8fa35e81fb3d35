/*
 * Stand-in for the media engine's asset data source exception.
 */
package unnamed;

public class AssetException extends DataSourceException {
    public AssetException(Exception cause, int reason) {
        super(cause, reason);
    }
}
