/*
 * Stand-in for the media engine's audio attributes as the player is built with them: content
 * type, flags, usage, capture policy, spatialization, and whether encoded passthrough and the
 * player's own audio attributes handling are on.
 */
package unnamed;

public final class AudioSettings {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;
    public final boolean passthroughEnabled;
    public final boolean handleAttributes;

    public AudioSettings(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior,
                         boolean passthroughEnabled, boolean handleAttributes) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
        this.passthroughEnabled = passthroughEnabled;
        this.handleAttributes = handleAttributes;
    }
}
