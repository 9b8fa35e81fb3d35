/*
 * Draw-time block that translates, scales and fades content from a single progress value. The
 * first 40% of progress scales and fades the content in at its full offset. The last 60% then
 * eases that offset smoothly to zero.
 */
package unnamed;

import kotlin.Unit;

public final class SlideAnimationBlock implements ValueCallback {
    public final AnimationState progressState;
    public final float containerWidth;
    public final float edgePadding;
    public final float containerHeight;
    public final ReadOnlyState leftIndicator;
    public final ReadOnlyState rightIndicator;

    public SlideAnimationBlock(AnimationState progressState, float containerWidth, float edgePadding,
                               float containerHeight, ReadOnlyState leftIndicator, ReadOnlyState rightIndicator) {
        this.progressState = progressState;
        this.containerWidth = containerWidth;
        this.edgePadding = edgePadding;
        this.containerHeight = containerHeight;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
    }

    @Override
    public final Object invoke(Object input) {
        StyleTarget scope = (StyleTarget) input;
        scope.getClass();
        // For example, progress 0.2 gives 0.5 here; from 0.4 upward this stays at 1.
        float entrancePhase = ListUtils.clamp(((Number) this.progressState.getValue()).floatValue() / 0.4f, 0.0f, 1.0f);
        // For example, progress 0.7 gives 0.5; below 0.4 this is 0.
        float settlePhase = ListUtils.clamp((((Number) this.progressState.getValue()).floatValue() - 0.4f) / 0.6f, 0.0f, 1.0f);

        float halfContainerWidth = this.containerWidth / 2.0f;
        ReadOnlyState leftIndicator$delegate = this.leftIndicator;
        // This horizontal offset is in dp, and multiplying by the draw density turns it into
        // pixels. For example, width 200, left indicator 40 and padding 8 give 100 - 28 = 72.
        float leftIndicatorIdleX = halfContainerWidth - (((Dp) leftIndicator$delegate.getValue()).value / 2.0f + this.edgePadding);
        float density = scope.density.getDensity();
        float approachEase  = settlePhase * 2.0f;
        float inverseEase = 3.0f - approachEase;
        // This is 1 - (3 - 2s)s², one minus smoothstep: s = 0 gives 1, s = 0.5 gives 0.5 and s = 1
        // gives 0, so both offsets shrink from full to nothing.
        float easeOutWeight = 1.0f - inverseEase * (settlePhase * settlePhase);
        scope.setTranslationX(leftIndicatorIdleX * density * easeOutWeight);
        float halfContainerHeight = this.containerHeight / 2.0f;
        ReadOnlyState rightIndicator$delegate = this.rightIndicator;
        // Subtracts the full right indicator size plus half the left one: height 100, right 24 and
        // left 40 give 50 - 44 = 6.
        float rightIndicatorIdleY = halfContainerHeight - (((Dp) rightIndicator$delegate.getValue()).value + ((Dp) leftIndicator$delegate.getValue()).value / 2.0f);
        scope.setTranslationY(rightIndicatorIdleY * scope.density.getDensity() * easeOutWeight);

        // Scale grows from 0.94 to 1.0 and alpha from 0 to 1 over the entrance phase, then both
        // hold.
        float scaleAmount = 0.94f + 0.06f * entrancePhase;
        scope.setScaleX(scaleAmount);
        scope.setScaleY(scaleAmount);
        scope.setAlpha(entrancePhase);

        return Unit.INSTANCE;
    }
}
