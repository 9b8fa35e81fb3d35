/*
 * Represents a color as one packed long and decodes it. The low 6 bits hold a color-space id that
 * indexes ColorSpaceRegistry.spacesById, and the other bits hold the components. With id 0 the
 * components are 8-bit fields (alpha, red, green, blue from the top byte down) scaled by 255. With
 * any other id, red, green and blue are 16-bit half floats at bits 48, 32 and 16, and alpha is a
 * 10-bit field at bits 6 to 15 scaled by 1023. The boxed instance methods delegate to the static
 * helpers on raw longs, so boxed and raw values compare, hash and print alike.
 */
package unnamed;

public final class Color2 {
    public static final int STABILITY;
    public static final long BLACK;
    public static final long WHITE;
    public static final long RED;
    public static final long BLUE;
    public static final long TRANSPARENT;
    public static final long TRANSPARENT_IN_SPACE;
    public final long packedValue;

    static {
        STABILITY = 0;
        BLACK = ColorPacking.longToColorBits(4278190080L);
        ColorPacking.longToColorBits(4282664004L);
        ColorPacking.longToColorBits(4287137928L);
        ColorPacking.longToColorBits(4291611852L);
        WHITE = ColorPacking.longToColorBits(4294967295L);
        RED = ColorPacking.longToColorBits(4294901760L);
        ColorPacking.longToColorBits(4278255360L);
        BLUE = ColorPacking.longToColorBits(4278190335L);
        ColorPacking.longToColorBits(4294967040L);
        ColorPacking.longToColorBits(4278255615L);
        ColorPacking.longToColorBits(4294902015L);
        TRANSPARENT = ColorPacking.intToColorBits(0);
        float[] primaries = ColorSpaceRegistry.primaries;
        // Built from all-zero components tagged with ColorSpaceRegistry.unspecifiedSpace, unlike
        // TRANSPARENT, which is built from an int, so its space id comes from that registry entry.
        TRANSPARENT_IN_SPACE = ColorPacking.computeColor(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceRegistry.unspecifiedSpace);
    }

    public Color2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final Color2 box(long value) {
        return new Color2(value);
    }

    /** The packed value, as AacUiUtil reads it (value). */
    public final long getValue() {
        return packedValue;
    }

    /** copyWithAlpha under the name AacUiUtil calls it by (ColorValue.withAlpha). */
    public static long withAlpha(float alpha, long value) {
        return copyWithAlpha(alpha, value);
    }

    /** The white that AacUiUtil's card gradient mixes into the accent (ColorValue.neutral). */
    public static final long neutral = WHITE;

    /** Transparent, as AacUiUtil names it (ColorValue.clear, ColorValue.transparent). */
    public static final long clear = TRANSPARENT;
    public static final long transparent = TRANSPARENT;
    /** The text colour on the MV scrub pill's dark ground (ScrubPillContent). */
    public static final long text = WHITE;

    /** The black that the immersive panel's fallback gradient stops mix the accent toward. */
    public static final long NONE = BLACK;

    // Connectors between registered color spaces are cached under a key built from both ids.
    public static final long convert(long value, ColorSpace2 destination) {
        // The source space comes from the value's own low 6 bits, so the result depends on which
        // space the value was packed in.
        ColorSpace2 source = getColorSpace(value);
        int sourceId = source.id;
        int destinationId = destination.id;
        ColorConnector connector;
        // A negative id on either side skips the cache, so a new connector is built on every call.
        if ((sourceId | destinationId) < 0) {
            connector = ConnectorFactory.create(source, destination);
        } else {
            IntKeyMap cache = AnimationSpecTable.table;
            // The source id fills the low 6 bits and the destination id sits above them. For
            // example, source 1 and destination 2 give 1 | 128 = 129. Pairs stay distinct while
            // the source id is below 64.
            int key = sourceId | destinationId << 6;
            Object cached = cache.get(key);
            // The first use of a pair creates and stores its connector, and later calls reuse it.
            if (cached == null) {
                cached = ConnectorFactory.create(source, destination);
                cache.put(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(value);
    }

    /**
     * Reads red, green, blue and the space from the value and repacks them with the new alpha, so
     * the other components carry over as decoded.
     */
    public static long copyWithAlpha(float alpha, long value) {
        return ColorPacking.computeColor(getRed(value), getGreen(value), getBlue(value), alpha, getColorSpace(value));
    }

    /**
     * Compares the raw bits, so the same visible color packed in two different spaces is not
     * equal.
     */
    public static final boolean equalsImpl(long first, long second) {
        return first == second;
    }

    public static final float getAlpha(long value) {
        float component;
        float max;
        // With id 0, alpha is the top byte. Otherwise it is the 10-bit field at bits 6 to 15,
        // where 1023 gives 1.0 and 512 gives about 0.5.
        if ((0x3fL & value) == 0L) {
            component = (float) kotlin.UnsignedKt.ulongToDouble(value >>> 56 & 0xffL);
            max = 255.0F;
        } else {
            component = (float) kotlin.UnsignedKt.ulongToDouble(value >>> 6 & 0x3ffL);
            max = 1023.0F;
        }
        return component / max;
    }

    public static final float getBlue(long value) {
        if ((0x3fL & value) == 0L) {
            // With id 0, blue is the byte at bits 32 to 39, so 255 gives 1.0 and 0 gives 0.0.
            return (float) kotlin.UnsignedKt.ulongToDouble(value >>> 32 & 0xffL) / 255.0F;
        }
        // Decode the 16-bit half-float component.
        short half = (short) (int) (value >>> 16 & 0xffffL);
        // The short is sign-extended, but the masks keep only bit 15 for the sign, the next 5 bits
        // for the exponent and the low 10 bits for the mantissa.
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        // Exponent 0 means zero or a subnormal half. A subnormal takes its magnitude from a float
        // built on the mantissa bits minus HalfFloatMath.denormalBase, and the sign is applied
        // afterwards.
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatMath.denormalBase;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            // Exponent 31 means infinity or NaN and maps to float exponent 255. A nonzero mantissa
            // also sets bit 22, the quiet-NaN bit.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                // Rebiases from the half bias 15 to the float bias 127. For example, half 0x3C00
                // has exponent 15, which becomes 127 with a zero mantissa and decodes to 1.0.
                exponent += 112;
            }
        }
        // The mantissa was shifted up 13 bits to fill the float's 23-bit field, and shifting the
        // sign by 16 moves bit 15 to bit 31.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final ColorSpace2 getColorSpace(long value) {
        float[] primaries = ColorSpaceRegistry.primaries;
        // The id is masked to 6 bits, so it always falls in 0 to 63, and the array must cover
        // every id that appears in a packed value.
        return ColorSpaceRegistry.spacesById[(int) (value & 0x3fL)];
    }

    public static final float getGreen(long value) {
        // Uses the same decoding as getBlue, reading the byte at bits 40 to 47 or the half float
        // at bits 32 to 47.
        if ((0x3fL & value) == 0L) {
            return (float) kotlin.UnsignedKt.ulongToDouble(value >>> 40 & 0xffL) / 255.0F;
        }
        // Decode the 16-bit half-float component.
        short half = (short) (int) (value >>> 32 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatMath.denormalBase;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final float getRed(long value) {
        // Uses the same decoding as getBlue, reading the byte at bits 48 to 55 or the half float
        // at bits 48 to 63.
        if ((0x3fL & value) == 0L) {
            return (float) kotlin.UnsignedKt.ulongToDouble(value >>> 48 & 0xffL) / 255.0F;
        }
        // Decode the 16-bit half-float component.
        short half = (short) (int) (value >>> 48 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatMath.denormalBase;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static int hashCodeOf(long value) {
        // Folds the high 32 bits into the low 32 bits by XOR, the same way Long hashes its value.
        return (int) (value ^ value >>> 32);
    }

    public static String toStringOf(long value) {
        float red = getRed(value);
        float green = getGreen(value);
        float blue = getBlue(value);
        float alpha = getAlpha(value);
        String spaceName = getColorSpace(value).name;
        return "Color(" + red + ", " + green + ", " + blue + ", " + alpha + ", " + spaceName + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Color2 with identical packed bits is equal, which is the same test as
        // equalsImpl.
        if (obj instanceof Color2) {
            long otherValue = ((Color2) obj).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hashCodeOf(packedValue);
    }

    @Override
    public final String toString() {
        return toStringOf(packedValue);
    }
}
