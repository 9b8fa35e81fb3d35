/*
 * Wraps another data source and decrypts its bytes with AES in CBC mode, using a key and IV fixed
 * at construction. open builds the cipher and wraps an UpstreamReader over the upstream in a
 * CipherInputStream; later reads pull decrypted bytes from that stream. Headers, URI and transfer
 * listeners pass straight through to upstream. open must run before read, since read dereferences
 * the stream that open creates.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptingDataSource implements DataSource3 {
    /**
     * Non-null only between open and close; close uses it as the flag that decides whether
     * upstream needs closing.
     */
    public CipherInputStream cipherStream;
    public final byte[] iv;
    public final byte[] key;
    public final DataSource3 upstream;

    public AesDecryptingDataSource(DataSource3 upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override // unnamed.DataSource3
    public final void close() throws CodedException, CodedException2, DataSourceException, CryptoException, ResourceException {
        if (this.cipherStream != null) {
            // The field is cleared before upstream.close, so a repeated close does nothing even if
            // the first upstream close throws.
            this.cipherStream = null;
            this.upstream.close();
        }
    }

    @Override // unnamed.DataSource3
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.DataSource3
    public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, ParseException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv);
        try {
            // Mode 2 is Cipher.DECRYPT_MODE; a rejected key or IV becomes an unchecked
            // RuntimeException.
            cipher.init(2, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e2) {
            throw new RuntimeException(e2);
        }
        UpstreamReader upstreamReader = new UpstreamReader(this.upstream, dataSpec);
        this.cipherStream = new CipherInputStream(upstreamReader, cipher);
        upstreamReader.start();
        // Returns -1 instead of a length, since padded ciphertext does not reveal the plaintext
        // size up front.
        return -1L;
    }

    @Override // unnamed.DataSource3
    public final void addTransferListener(PlaybackListener playbackListener) {
        playbackListener.getClass();
        this.upstream.addTransferListener(playbackListener);
    }

    @Override // unnamed.DataSource3
    public final int read(byte[] buffer, int offset, int length) {
        try {
            cipherStream.getClass();
            int read = cipherStream.read(buffer, offset, length);
            // Any negative result from the cipher stream, meaning end of data, is reported as
            // exactly -1.
            return read < 0 ? -1 : read;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // unnamed.DataSource3
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
