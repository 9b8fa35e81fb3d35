/*
 * Stand-in for the media engine's DRM session event listener; the player stand-in plays no
 * protected content and registers none.
 */
package unnamed;

public interface DrmEventListener {
}
