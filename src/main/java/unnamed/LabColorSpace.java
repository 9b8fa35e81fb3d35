/*
 * Converts colors between Lab coordinates and XYZ in variant 0, clamping L to 0..100 and a, b to
 * -128..128 and applying the Lab transfer curve against ColorSpaceRegistry.whitePoint; any other variant only
 * clamps each component to -2..2. The XYZ direction is split: packColor yields X and Y in one long
 * and toXyz yields Z from the same three inputs, so a caller needs both for a full color. fromXyz
 * runs the other way and passes its clamped result to ColorPacking.computeColor.
 */
package unnamed;

public final class LabColorSpace extends ColorSpace2 {
   /**
    * Chooses the branch in every method: 0 takes the Lab path and any other value takes the plain
    * clamping path.
    */
   public final int variant;

   public LabColorSpace(int id, int variant, long model, String name) {
      super(name, model, id);
      this.variant = variant;
   }

   /**
    * Reports the same bounds the conversions clamp to; getMin mirrors it with 0 for component 0
    * and -128 for the others in variant 0, and -2 otherwise.
    */
   @Override
   public final float getMax(int component) {
      switch(this.variant) {
      case 0:
         if (component == 0) {
            return 100.0F;
         }

         return 128.0F;
      default:
         return 2.0F;
      }
   }

   @Override
   public final float getMin(int component) {
      switch(this.variant) {
      case 0:
         if (component == 0) {
            return 0.0F;
         }

         return -128.0F;
      default:
         return -2.0F;
      }
   }

   // Packs the first two converted components: high 32 bits and low 32 bits hold the raw float bits.
   @Override
   public final long packColor(float first, float second, float third) {
      long low;
      long high;
      switch(this.variant) {
      case 0:
         // The third argument is never read in this branch; it is reused to hold the Y-side
         // intermediate.
         if (first < 0.0F) {
            first = 0.0F;
         }

         if (first > 100.0F) {
            first = 100.0F;
         }

         if (second < -128.0F) {
            second = -128.0F;
         }

         // Example: L = 50 gives (50 + 16) / 116 ≈ 0.569; with a = 0 the X intermediate is the
         // same, both exceed the threshold, and each is cubed to about 0.184 before the white
         // point scaling.
         third = (first + 16.0F) / 116.0F;
         float clampedSecond = second;
         if (second > 128.0F) {
            clampedSecond = 128.0F;
         }

         first = clampedSecond * 0.002F + third;
         float scaledFirst;
         if (first > 0.20689656F) {
            scaledFirst = first * first * first;
         } else {
            scaledFirst = (first - 0.13793103F) * 0.12841855F;
         }

         if (third > 0.20689656F) {
            second = third * third * third;
         } else {
            second = (third - 0.13793103F) * 0.12841855F;
         }

         first = scaledFirst * ColorSpaceRegistry.whitePoint[0];
         second *= ColorSpaceRegistry.whitePoint[1];
         // Masking the low word keeps the sign extension of Y's int bits from overwriting X in the
         // high 32 bits.
         high = (long)Float.floatToRawIntBits(first) << 32;
         low = (long)Float.floatToRawIntBits(second) & 4294967295L;
         return high | low;
      default:
         if (first < -2.0F) {
            first = -2.0F;
         }

         // Same high/low layout as the Lab branch, but the clamped first and second components are
         // packed unchanged and third is ignored.
         third = first;
         if (first > 2.0F) {
            third = 2.0F;
         }

         float clampedValue = second;
         if (second < -2.0F) {
            clampedValue = -2.0F;
         }

         first = clampedValue;
         if (clampedValue > 2.0F) {
            first = 2.0F;
         }

         high = (long)Float.floatToRawIntBits(third) << 32;
         low = (long)Float.floatToRawIntBits(first) & 4294967295L;
         return high | low;
      }
   }

   /**
    * Returns only Z for the inputs given to packColor; in the Lab path the second argument is
    * never read, and Z uses the same inverse curve applied to fy - 0.005 * b.
    */
   @Override
   public final float toXyz(float first, float second, float third) {
      float clamped;
      switch(this.variant) {
      case 0:
         if (first < 0.0F) {
            first = 0.0F;
         }

         if (first > 100.0F) {
            first = 100.0F;
         }

         if (third < -128.0F) {
            third = -128.0F;
         }

         clamped = third;
         if (third > 128.0F) {
            clamped = 128.0F;
         }

         first = (first + 16.0F) / 116.0F;
         clamped = first - clamped * 0.005F;
         if (clamped > 0.20689656F) {
            third = clamped * clamped * clamped;
         } else {
            third = 0.12841855F * (clamped - 0.13793103F);
         }

         return third * ColorSpaceRegistry.whitePoint[2];
      default:
         clamped = third;
         if (third < -2.0F) {
            clamped = -2.0F;
         }

         third = clamped;
         if (clamped > 2.0F) {
            third = 2.0F;
         }

         return third;
      }
   }

   @Override
   public final long fromXyz(float x, float y, float z, float alpha, ColorSpace2 target) {
      float lightness;
      float clampedLast;
      switch(this.variant) {
      case 0:
         // Normalize by the reference values before the Lab transfer function.
         x = x / ColorSpaceRegistry.whitePoint[0];
         y /= ColorSpaceRegistry.whitePoint[1];
         z /= ColorSpaceRegistry.whitePoint[2];
         // Forward curve per normalized axis: cube root above the threshold, linear segment at or
         // below it.
         if (x > 0.008856452F) {
            x = (float)Math.cbrt(x);
         } else {
            x = x * 7.787037F + 0.13793103F;
         }

         if (y > 0.008856452F) {
            y = (float)Math.cbrt(y);
         } else {
            y = y * 7.787037F + 0.13793103F;
         }

         if (z > 0.008856452F) {
            z = (float)Math.cbrt(z);
         } else {
            z = z * 7.787037F + 0.13793103F;
         }

         // Example: XYZ equal to the white point gives 1 on every axis, so L = 116 - 16 = 100 and
         // a = b = 0; the results are then clamped to the ranges getMax and getMin report.
         lightness = 116.0F * y - 16.0F;
         clampedLast = (y - z) * 200.0F;
         y = (x - y) * 500.0F;
         if (lightness < 0.0F) {
            x = 0.0F;
         } else {
            x = lightness;
         }

         if (x > 100.0F) {
            x = 100.0F;
         }

         if (y < -128.0F) {
            y = -128.0F;
         }

         if (y > 128.0F) {
            y = 128.0F;
         }

         if (clampedLast < -128.0F) {
            z = -128.0F;
         } else {
            z = clampedLast;
         }

         if (z > 128.0F) {
            z = 128.0F;
         }

         return ColorPacking.computeColor(x, y, z, alpha, target);
      default:
         if (x < -2.0F) {
            x = -2.0F;
         }

         if (x > 2.0F) {
            x = 2.0F;
         }

         if (y < -2.0F) {
            y = -2.0F;
         }

         if (y > 2.0F) {
            y = 2.0F;
         }

         if (z < -2.0F) {
            clampedLast = -2.0F;
         } else {
            clampedLast = z;
         }

         if (clampedLast > 2.0F) {
            clampedLast = 2.0F;
         }

         return ColorPacking.computeColor(x, y, clampedLast, alpha, target);
      }
   }
}
