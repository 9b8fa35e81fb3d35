/*
 * Captures the ten arguments of DisplayComponents.SourceRow and replays them each time j runs. The
 * first argument is cast to the composer. The captured flags get bit 1 ORed in and go through
 * Compression.updateFlags, while extraFlags is passed unchanged as the last argument. The call
 * returns xl4.a.
 */
package unnamed;

import kotlin.Unit;

public final class ThemedComposeCall implements Callback2 {

    public final int extraFlags;
    public final int flags;
    public final Modifier palette;
    public final Action style;
    public final boolean enabled;
    public final String tint;
    public final MusicSource icon;
    public final String caption;
    public final String subtitle;
    public final String title;

    public ThemedComposeCall(String title, String subtitle, String caption, MusicSource icon, String tint, boolean enabled, Action style, Modifier palette, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.icon = icon;
        this.tint = tint;
        this.enabled = enabled;
        this.style = style;
        this.palette = palette;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Integer)arg2).intValue();
        int v = Compression.updateFlags(flags | 1);
        DisplayComponents.MetadataBlock(title, subtitle, caption, icon, tint, enabled, style, palette, composer, v, extraFlags);
        return Unit.INSTANCE;
    }
}
