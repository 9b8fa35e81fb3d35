/*
 * Stand-in for an option a media source factory is given: its DRM session provider in the
 * engine, which gives the DRM manager of each item (get). The player stand-in plays no protected
 * content.
 */
package unnamed;

public interface StyleOption {
    DrmManager get(ItemInfo item);
}
