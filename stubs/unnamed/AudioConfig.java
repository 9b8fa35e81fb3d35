/*
 * Stand-in for the media engine's track selector state that its audio format filter reads:
 * whether multichannel formats are let through outright (forceAllowed, null while unset), the
 * device's spatializer, and the audio attributes playback uses.
 */
package unnamed;

public final class AudioConfig {
    public Boolean forceAllowed;
    public SpatializerHolder holder;
    public AudioAttributesCompat attributes;
}
