/*
 * Stand-in for a failure of the cipher that decrypts a stream.
 */
package unnamed;

public class CryptoException extends DataSourceException {
    public CryptoException(Exception cause, int reason) {
        super(cause, reason);
    }
}
