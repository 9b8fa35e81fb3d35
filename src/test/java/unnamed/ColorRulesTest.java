/*
 * Checks the colour helpers in ColorPacking and Color2 against fixed colours. A colour is a long
 * with ARGB in its upper half; the tests decode its channels, tell light from dark by luminance,
 * mix two colours and convert through the Lab space from ColorSpaceRegistry and back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The colour rules the themes and screens rest on: packing, light/dark choice, mixing, spaces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorRulesTest {
    @Test
    public void argbPacksIntoTheUpperHalfAndDecodes() {
        // 0xFFFF0000 is opaque red as ARGB; packing it must give exactly the RED constant.
        long red = ColorPacking.longToColorBits(0xFFFF0000L);
        assertEquals(Color2.RED, red);
        assertEquals(1.0F, Color2.getRed(red), 0.0F);
        assertEquals(0.0F, Color2.getGreen(red), 0.0F);
        // The 0.01 tolerance allows alpha to be stored with limited precision: with 8 bits, 0.5
        // would come back as 127/255 ≈ 0.498 or 128/255 ≈ 0.502.
        assertEquals(0.5F, Color2.getAlpha(Color2.copyWithAlpha(0.5F, red)), 0.01F);
        // toArgb returns the 32-bit int, which for this opaque red is negative in Java.
        assertEquals(0xFFFF0000, ColorPacking.toArgb(red));
    }

    @Test
    public void luminanceSeparatesLightFromDarkBackgrounds() {
        assertEquals(1.0F, ColorPacking.luminance(Color2.WHITE), 0.001F);
        assertEquals(0.0F, ColorPacking.luminance(Color2.BLACK), 0.001F);
        // 0.5 is the split used here: near-white F2F2F2 lies above it and near-black 202020 below.
        assertTrue(ColorPacking.luminance(ColorPacking.longToColorBits(0xFFF2F2F2L)) > 0.5F);
        assertTrue(ColorPacking.luminance(ColorPacking.longToColorBits(0xFF202020L)) < 0.5F);
    }

    @Test
    public void mixingStaysInTheStopColoursSpaceAndGoesBetweenTheEnds() {
        long mid = ColorPacking.lerpColor(Color2.BLACK, Color2.WHITE, 0.5F);
        // Mixing two sRGB stops must return an sRGB colour.
        assertEquals(ColorSpaceRegistry.sRgb, Color2.getColorSpace(mid));
        float grey = Color2.getRed(mid);
        // The wide range checks only that the midpoint lies between the ends, not how the mix is
        // weighted.
        assertTrue(grey > 0.3F && grey < 0.7F);
        // Red matching blue within 0.01 keeps the mix a neutral grey.
        assertEquals(Color2.getRed(mid), Color2.getBlue(mid), 0.01F);
        // At t = 1 the result is exactly the end colour.
        assertEquals(Color2.WHITE, ColorPacking.lerpColor(Color2.BLACK, Color2.WHITE, 1.0F));
    }

    @Test
    public void conversionThroughLabComesBack() {
        long orange = ColorPacking.longToColorBits(0xFFFF8800L);
        long lab = Color2.convert(orange, ColorSpaceRegistry.lab);
        assertEquals(ColorSpaceRegistry.lab, Color2.getColorSpace(lab));
        long back = Color2.convert(lab, ColorSpaceRegistry.sRgb);
        // A 0.02 tolerance per channel allows for rounding across the two conversions.
        assertEquals(Color2.getRed(orange), Color2.getRed(back), 0.02F);
        assertEquals(Color2.getGreen(orange), Color2.getGreen(back), 0.02F);
        assertEquals(Color2.getBlue(orange), Color2.getBlue(back), 0.02F);
    }
}
