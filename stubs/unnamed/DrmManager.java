/*
 * Stand-in for the media engine's DRM session manager. The player stand-in plays no protected
 * content: NONE is the manager that supports no DRM scheme, what the engine gives an item that
 * names no DRM configuration.
 */
package unnamed;

public final class DrmManager {
    public static final DrmManager NONE = new DrmManager();

    private DrmManager() {
    }
}
