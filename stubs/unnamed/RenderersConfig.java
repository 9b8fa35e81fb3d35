/*
 * Stand-in for the media engine's renderers factory settings: whether decoders fall back to
 * another on failure, and the codec selector. The player stand-in renders nothing, so they are
 * only kept.
 */
package unnamed;

import android.content.Context;

public class RenderersConfig implements SourceFactory {
    public final Context context;
    public boolean decoderFallbackEnabled;
    public Object codecSelector;

    public RenderersConfig(Context context) {
        this.context = context;
    }
}
