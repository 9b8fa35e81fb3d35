/*
 * Stand-in for the media engine's media source event dispatcher entry: the listener of one entry of
 * a source's event dispatcher.
 */
package unnamed;

public final class MediaSourceEventListener_EventDispatcher {
    public MediaEventListener listener;
}
