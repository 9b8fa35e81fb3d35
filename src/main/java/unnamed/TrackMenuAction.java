/*
 * The search page's action that opens the menu of one track: it takes the track. The screen's
 * owner supplies it.
 */
package unnamed;

public interface TrackMenuAction extends ValueCallback {
}
