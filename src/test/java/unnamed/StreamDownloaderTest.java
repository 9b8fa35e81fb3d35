/*
 * Writes a 3000-byte file, then reads it through UriDataSource with a DataSpec that starts at byte
 * 1000 and has length -1. The test checks that StreamDownloader counts and keeps exactly the 2000
 * bytes from that offset to the end.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** A whole range of a stream is read into memory, the buffer growing as it fills. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamDownloaderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void downloadsTheRangeFromItsStartToTheEnd() throws Exception {
        byte[] content = new byte[3000];
        // Each byte is i * 7 wrapped to a byte, so reading from a wrong offset would show up as
        // different values.
        for (int i = 0; i < content.length; i++) content[i] = (byte) (i * 7);
        File f = dir.newFile("stream.bin");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        StreamDownloader downloader = new StreamDownloader(new UriDataSource(RuntimeEnvironment.getApplication()),
                new DataSpec(Uri.fromFile(f), 1000L, -1L));
        downloader.download();
        assertEquals(2000L, downloader.reader.bytesRead);
        // The data buffer can be larger than what was read, so only its first 2000 bytes are
        // compared.
        assertArrayEquals(Arrays.copyOfRange(content, 1000, 3000), Arrays.copyOf(downloader.data, 2000));
    }
}
