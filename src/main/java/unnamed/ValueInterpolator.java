/*
 * Draws three dots in a row whose brightness pulses in sequence, with timeSource read again for
 * each dot.
 */
package unnamed;

import kotlin.Unit;

public final class ValueInterpolator implements ComposableFunction {

    public final boolean reversed;
    public final float stepSize;
    public final float baseValue;
    public final TimeGap curve;
    public final ReadOnlyState timeSource;
    public final boolean loop;
    public final long duration;

    public ValueInterpolator(boolean reversed, float stepSize, float baseValue, TimeGap curve, ReadOnlyState timeSource, boolean loop, long duration) {
        this.reversed = reversed;
        this.stepSize = stepSize;
        this.baseValue = baseValue;
        this.curve = curve;
        this.timeSource = timeSource;
        this.loop = loop;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // scope.getOffset() packs two floats into one long, high 32 bits and low 32 bits. When reversed,
        // the row starts stepSize before the high float instead of at baseValue. The dot position
        // is packed back the same way.
        float start = this.reversed ? Float.intBitsToFloat((int) (scope.getOffset() >> 32)) - this.stepSize : this.baseValue;
        // Three dots; each one brightens during its own third of the interval.
        for (int i = 0; i < 3; i++) {
            long now = ((Number) this.timeSource.getValue()).longValue();
            TimeGap gap = this.curve;
            long end = DisplayComponents.computeStartTime(gap, this.loop);
            long origin = gap.timeMs;
            float index = (float) i;
            // Example: halfway through the interval the scaled progress is 1.5, so dots 0, 1 and 2
            // pass 1.5, 0.5 and -0.5 to xu4.S. That result is then multiplied by 0.75 and has 0.25
            // added.
            long color = Color2.copyWithAlpha(ListUtils.clamp((float) (now - origin) / (end - origin) * 3.0f - index, 0.0f, 1.0f) * 0.75f + 0.25f, this.duration);
            float y = Float.intBitsToFloat((int) (scope.getOffset() & 0xffffffffL));
            long x = Float.floatToRawIntBits(index * this.stepSize + start);
            CommonUtils.drawDot(scope, color, this.baseValue, Float.floatToRawIntBits(y) & 0xffffffffL | x << 32, null, 120);
        }
        return Unit.INSTANCE;
    }
}
