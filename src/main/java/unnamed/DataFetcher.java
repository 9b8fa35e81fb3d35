/*
 * Fetches one image's data for the image loader: its bytes to decode, or a drawable that needs
 * no decoding (FetchResult).
 */
package unnamed;

import java.io.IOException;

public interface DataFetcher {
    FetchResult fetch() throws IOException;
}
