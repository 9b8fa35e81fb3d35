/*
 * Holds all the arguments for AuraUi.BouncingDots and replays them when invoked with a
 * Composer, which makes it usable as a stored two-argument render callback.
 */
package unnamed;

public final class RenderAction implements BinaryFunction {
    public final long color;
    public final Modifier modifier;
    public final float animationDuration;
    public final float dotSize;
    public final boolean animated;
    public final int changedFlags;
    public final int defaultFlags;

    public RenderAction(long color, Modifier modifier, float animationDuration, float dotSize, boolean animated, int changedFlags, int defaultFlags) {
        this.color = color;
        this.modifier = modifier;
        this.animationDuration = animationDuration;
        this.dotSize = dotSize;
        this.animated = animated;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a ComposeContext. The second must be a non-null Integer,
        // because the getClass call throws on null; its value is never read.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags passed on are derived from the stored changedFlags with bit 0 set, and
        // defaultFlags are passed unchanged.
        int changed = Composer.updateChangedFlags(this.changedFlags | 1);
        AuraUi.BouncingDots(this.color, this.modifier, this.animationDuration, this.dotSize, this.animated, composer, changed, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
