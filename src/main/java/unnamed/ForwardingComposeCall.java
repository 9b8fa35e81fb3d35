/*
 * Holds the eight arguments for PlayerUtils.showDirectionalContent and replays them on every call
 * to j. The first argument of j is cast to the composer and passed along. Bit 1 is ORed into the
 * captured flags before Compression.updateFlags produces the final flags argument. The call always
 * returns xl4.a.
 */
package unnamed;

import kotlin.Unit;

// Composable lambda that forwards to PlayerUtils.showDirectionalContent.
public final class ForwardingComposeCall implements Callback2 {


    public final ContentSlot content;
    public final boolean visible;
    public final ContentStyle style;
    public final boolean animated;
    public final long durationMillis;
    public final float progress;
    public final ContentAlignment alignment;
    public final int flags;

    public ForwardingComposeCall(ContentSlot content, boolean visible, ContentStyle style, boolean animated, long durationMillis, float progress, ContentAlignment alignment, int flags) {
        this.content = content;
        this.visible = visible;
        this.style = style;
        this.animated = animated;
        this.durationMillis = durationMillis;
        this.progress = progress;
        this.alignment = alignment;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Integer)arg2).intValue();
        int v = Compression.updateFlags(this.flags | 1);
        PlayerUtils.showDirectionalContent(this.content, this.visible, this.style, this.animated, this.durationMillis, this.progress, this.alignment, composer, v);
        return Unit.INSTANCE;
    }
}
