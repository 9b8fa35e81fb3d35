/*
 * Where a request for a plugin's account feed was made from; the library's cloud tab is the one
 * place that asks.
 */
package unnamed;

public enum FeedOrigin {
    LIBRARY_CLOUD
}
