/*
 * Stand-in for the media engine's hold on the platform Spatializer (API 32 and above): the
 * Spatializer itself (an Object, so that older platforms load the class) and whether the device's
 * spatialization applies (enabled).
 */
package unnamed;

public final class SpatializerHolder {
    public Object spatializer;
    public boolean enabled;
}
