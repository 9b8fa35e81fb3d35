/*
 * Stand-in for the media engine's DRM event dispatcher entry: the DRM event listener of one
 * entry.
 */
package unnamed;

public final class DrmListenerEntry {
    public DrmEventListener listener;
}
