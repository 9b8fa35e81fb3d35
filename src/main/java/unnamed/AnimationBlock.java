/*
 * Writes a preset animation onto a StyleTarget's layer properties, driven by the float value read
 * from a Theme. The type chosen at construction decides which of alpha, scale, translation and
 * compositing strategy b sets. Callers pass the target to b, which always returns the unit value.
 * Translations in points are scaled by the target's density; the others use the target's packed
 * size.
 */
package unnamed;

import kotlin.Unit;

public final class AnimationBlock implements ValueCallback {

    public final int type;

    public final AnimationState progress;

    /**
     * The Theme comes first and the type second; type picks the branch in b.
     */
    public AnimationBlock(AnimationState theme, int i) {
        this.type = i;
        this.progress = theme;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        AnimationState progress = this.progress;
        StyleTarget target = (StyleTarget) obj;
        switch (i) {
            case 0:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                break;
            case 1:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                // Slides up while fading in. With progress 0.5 and density 2, translationY = 0.5 ×
                // 44 = 22 px, reaching 0 at progress 1. Case 9 repeats this.
                target.setTranslationY((1.0f - ((Number) progress.getValue()).floatValue()) * (target.density.getDensity() * 22.0f));
                break;
            case 2:
                target.setScaleX(((Number) progress.getValue()).floatValue());
                target.setScaleY(((Number) progress.getValue()).floatValue());
                break;
            case 3:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                // Same as case 1 but over 40 dp, so at progress 0 and density 3 the offset is 120
                // px.
                target.setTranslationY(target.density.getDensity() * 40.0f * (1.0f - ((Number) progress.getValue()).floatValue()));
                break;
            case 4:
                target.setScaleX(((Number) progress.getValue()).floatValue());
                target.setScaleY(((Number) progress.getValue()).floatValue());
                break;
            case 5:
                float value = ((Number) progress.getValue()).floatValue();
                // Keeps a visible floor. At value 0, alpha is 0.45 and scale is 0.975; at 1, both
                // are 1.
                target.setAlpha((value * 0.550f) + 0.450f);
                float scale = (0.025f * value) + 0.975f;
                target.setScaleX(scale);
                target.setScaleY(scale);
                break;
            case 6:
                target.setScaleX(((Number) progress.getValue()).floatValue());
                target.setScaleY(((Number) progress.getValue()).floatValue());
                break;
            case 7:
                // The value comes from DisplayComponents.easedProgress with 0.16, not raw
                // progress; the 24 dp slide then follows that eased value.
                float eased = DisplayComponents.easedProgress(progress, 0.160f);
                target.setAlpha(eased);
                target.setTranslationY((1.0f - eased) * (target.density.getDensity() * 24.0f));
                break;
            case 8:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                break;
            case 9:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                target.setTranslationY((1.0f - ((Number) progress.getValue()).floatValue()) * (target.density.getDensity() * 22.0f));
                break;
            case 10:
                // Smoothstep over the last 56% of the progress.
                float fraction = kotlin.ranges.RangesKt.coerceIn((((Number) progress.getValue()).floatValue() - 0.44f) / 0.56f, 0.0f, 1.0f);
                // Below progress 0.44 the fraction clamps to 0, so the target stays invisible. At
                // 0.72, fraction = 0.5 and smoothed = (3 − 1) × 0.25 = 0.5. At density 2 that
                // gives a 14 px x-offset and an 18 px y-offset.
                float smoothed = (3.0f - (fraction * 2.0f)) * (fraction * fraction);
                target.setAlpha(smoothed);
                target.setTranslationX(target.density.getDensity() * 14.0f * (1.0f - smoothed));
                target.setTranslationY(target.density.getDensity() * 18.0f * (1.0f - smoothed));
                break;
            case 11:
                target.setCompositingStrategy(1);
                // The high 32 bits of size are read as the width float. The offset runs from
                // −width at progress 0, through 0 at 0.5, to +width at 1.
                target.setTranslationX(Float.intBitsToFloat((int) (target.size >> 32)) * (((Number) progress.getValue()).floatValue() * 2.0f - 1.0f));
                break;
            case 12:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                break;
            case 13:
                target.setCompositingStrategy(1);
                target.setAlpha(((Number) progress.getValue()).floatValue());
                break;
            case 14:
                float visibility = ((Number) progress.getValue()).floatValue();
                // Alpha saturates early: it reaches 1 once visibility ≥ 1/1.4 ≈ 0.714. The
                // x-offset is 18% of the width times (1 − visibility).
                target.setAlpha(kotlin.ranges.RangesKt.coerceIn(1.4f * visibility, 0.0f, 1.0f));
                target.setTranslationX((1.0f - visibility) * (Float.intBitsToFloat((int) (target.size >> 32)) * 0.18f));
                break;
            case 15:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                break;
            // Any type outside 0–15 falls back to fading alpha only.
            default:
                target.setAlpha(((Number) progress.getValue()).floatValue());
                break;
        }
        return unit;
    }
}
