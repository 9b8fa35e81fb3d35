/*
 * Stand-in for the media engine's data reader: anything bytes are read from in turn (a data
 * source, an extractor input); read answers how many bytes it gave, or -1 at the end.
 */
package unnamed;

import java.io.IOException;

public interface DataSource2 {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
