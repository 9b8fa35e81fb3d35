/*
 * Checks that AesDecryptingDataSource, wrapped around a UriDataSource, turns an AES-CBC file back
 * into its plain bytes. The test encrypts a known buffer with javax.crypto, writes it to a
 * temporary file, opens the source on that file's URI, reads in fixed-size chunks until -1, closes
 * twice and compares.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An encrypted stream is read through AesDecryptingDataSource as plain bytes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesDataSourceTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void readsTheUpstreamDecryptedToItsEndWithAnUnknownLength() throws Exception {
        // Sixteen ASCII bytes give a 128-bit AES key and an IV of one 16-byte block; the same pair
        // is handed to the source.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = new byte[5000];
        for (int i = 0; i < plain.length; i++) plain[i] = (byte) (i * 7);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        File file = dir.newFile("song.enc");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With PKCS7 padding the 5000 bytes become 5008 on disk (5000 mod 16 is 8, so 8 pad
            // bytes), and the source must strip them to give back exactly 5000.
            out.write(cipher.doFinal(plain));
        }

        AesDecryptingDataSource source = new AesDecryptingDataSource(new UriDataSource(RuntimeEnvironment.getApplication()), key, iv);
        // Because open reports -1, the loop below reads until read returns -1 instead of counting
        // bytes.
        assertEquals(-1L, source.open(new DataSpec(Uri.fromFile(file))));
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // 777 is not a multiple of 16, so reads straddle cipher blocks and the last one is short.
        byte[] buffer = new byte[777];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) != -1) got.write(buffer, 0, n);
        source.close();
        // The second close checks that closing an already closed source does not throw.
        source.close();
        assertArrayEquals(plain, got.toByteArray());
    }
}
