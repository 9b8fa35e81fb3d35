/*
 * Interpolates ARGB colours for Android property animators, which call evaluate on the shared
 * INSTANCE with a fraction and two boxed Integer colours. Alpha is blended linearly between the
 * two alpha bytes. Each colour channel is raised to the power 2.2, blended there, then raised back
 * with the reciprocal exponent before it is rounded and repacked.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    // Blends ARGB colours, interpolating the RGB channels in linear (gamma 2.2) space.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        float channelMax = 255.0f;
        float startAlpha = ((float) ((startColor >> 24) & 255)) / 255.0f;
        int startColor2 = ((Integer) startValue).intValue();
        float startRed = (float) Math.pow(((float) ((startColor2 >> 16) & 255)) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((float) ((startColor2 >> 8) & 255)) / 255.0f, 2.2d);
        float startBlueRaw = ((float) (((Integer) startValue).intValue() & 255)) / 255.0f;
        float startBlue = (float) Math.pow(startBlueRaw, 2.2d);
        int endColor = ((Integer) endValue).intValue();
        float endRed = (float) Math.pow(((float) ((endColor >> 16) & 255)) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((float) ((endColor >> 8) & 255)) / 255.0f, 2.2d);
        float blue = ((((float) Math.pow(((float) (((Integer) endValue).intValue() & 255)) / 255.0f, 2.2d)) - startBlue) * fraction) + startBlue;
        float green = ((endGreen - startGreen) * fraction) + startGreen;
        float red = ((endRed - startRed) * fraction) + startRed;
        // This is 1/2.2, which undoes the earlier pow(x, 2.2). Halfway between red 0 and red 255
        // gives pow(0.5, 0.4545) ≈ 0.73, so the result is 186 rather than 128.
        double inverseGamma = 0.45454545454545453d;
        float redOut = ((float) Math.pow(red, inverseGamma)) * 255.0f;
        float greenOut = ((float) Math.pow(green, inverseGamma)) * 255.0f;
        float blueOut = channelMax * ((float) Math.pow(blue, inverseGamma));
        // Alpha skips the gamma step and is blended directly on the 0..1 scale.
        float alpha = ((((float) ((((Integer) endValue).intValue() >> 24) & 255)) / 255.0f - startAlpha) * fraction) + startAlpha;
        return (Math.round(alpha * 255.0f) << 24) | (Math.round(redOut) << 16) | (Math.round(greenOut) << 8) | Math.round(blueOut);
    }
}
