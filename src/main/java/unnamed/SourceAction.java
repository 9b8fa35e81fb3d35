/*
 * A page's one-argument action on a music source (the search page's select and toggle source, the
 * home page's open playlists): it takes the source's id. The screen's owner supplies it.
 */
package unnamed;

public interface SourceAction extends ValueCallback {
}
