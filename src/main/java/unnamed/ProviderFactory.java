/*
 * ValueSupplier whose get result depends on kind. Kind 0 creates a ChainableBuilder from a class;
 * 1 and 2 return the stored value cast to a builder or source factory. Any other kind builds a
 * fresh ContextSourceFactory around the PlaybackService.
 */
package unnamed;

import tv.prism.playback.PlaybackService;

public final class ProviderFactory implements ValueSupplier {
    public final int kind;
    public final Object value;

    public ProviderFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                Class cls = (Class) value;
                try {
                    // Uses the public no-argument constructor reflectively on every call; any
                    // reflective failure is rethrown as IllegalStateException.
                    return (ChainableBuilder) cls.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                return (ChainableBuilder) value;
            case 2:
                return (SourceFactory) value;
            default:
                return new ContextSourceFactory((PlaybackService) value, new DefaultUpstreamFactory());
        }
    }
}
