/*
 * Makes the fetcher of one kind of image data (FetcherFactory), or null when the data is not of
 * its kind.
 */
package unnamed;

public interface DataFetcherFactory {
    DataFetcher create(Object item, ImageOptions options);
}
