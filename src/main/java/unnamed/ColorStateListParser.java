/*
 * Builds a ColorStateList from an XML selector resource. parseColorStateList skips to the first
 * start tag and hands it to parseSelector. parseSelector reads each direct item child's color,
 * alpha and optional L* lightness, and turns the remaining attributes into a state spec. It
 * adjusts the color for alpha and lightness, then collects colors and specs in parallel growing
 * arrays. A color that points to another color state list is resolved by parsing that file
 * recursively and taking its default color. The only shared state is a per-thread TypedValue
 * reused across items.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
   /**
    * One TypedValue per thread is reused for resource lookups. Parses on different threads never
    * share it, and a thread allocates at most one.
    */
   public static final ThreadLocal typedValueCache = new ThreadLocal();

   public static ColorStateList parseColorStateList(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
      AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      do {
         // Type 2 is START_TAG and 1 is END_DOCUMENT. A document that ends before any start tag
         // raises "No start tag found".
         type = parser.next();
      } while(type != 2 && type != 1);

      if(type == 2) {
         return parseSelector(resources, parser, attrs, theme);
      } else {
         throw new XmlPullParserException("No start tag found");
      }
   }

   public static ColorStateList parseSelector(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      String name = parser.getName();
      if(!name.equals("selector")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
      }

      // Items are read only at selector depth + 1. The loop ends at END_DOCUMENT or at an end tag
      // above that depth, which is the selector's own closing tag. Tags nested deeper are skipped.
      int innerDepth = parser.getDepth() + 1;
      Object[] stateSpecs = new int[20][];
      int[] colors = new int[20];
      int count = 0;
      while(true) {
         int type = parser.next();
         if(type == 1) {
            break;
         }

         int depth = parser.getDepth();
         if(depth < innerDepth && type == 3) {
            break;
         }

         if(type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            int[] itemAttrs = ColorStateStyleable.itemAttrs;
            TypedArray array;
            // Without a theme, attributes are read without theme resolution, so theme attribute
            // references in the item are not resolved.
            if(theme == null) {
               array = resources.obtainAttributes(attrs, itemAttrs);
            } else {
               array = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }

            int resourceId = array.getResourceId(0, -1);
            int color;
            // A color reference is looked up first. Values of type 28 to 31, the TypedValue
            // color-int range, are plain colors. Anything else is parsed as a nested color state
            // list file, and its default color is used. If that fails for any reason, the item
            // falls back to getColor with the fallback color.
            if(resourceId != -1) {
               ThreadLocal cache = typedValueCache;
               TypedValue value = (TypedValue)cache.get();
               if(value == null) {
                  value = new TypedValue();
                  cache.set(value);
               }

               resources.getValue(resourceId, value, true);
               int valueType = value.type;
               // Non-color values point to a nested color state list
               if(valueType < 28 || valueType > 31) {
                  try {
                     XmlResourceParser nested = resources.getXml(resourceId);
                     try {
                        color = parseColorStateList(resources, nested, theme).getDefaultColor();
                     } finally {
                        nested.close();
                     }
                  } catch(Exception e) {
                     color = array.getColor(0, -65281);
                  }
               } else {
                  color = array.getColor(0, -65281);
               }
            } else {
               color = array.getColor(0, -65281);
            }

            float alpha;
            // Alpha comes from slot 1, else slot 3, else 1.0.
            if(array.hasValue(1)) {
               alpha = array.getFloat(1, 1.0F);
            } else if(array.hasValue(3)) {
               alpha = array.getFloat(3, 1.0F);
            } else {
               alpha = 1.0F;
            }

            float lStar;
            // L* comes from slot 2 on API 31 and later when set, otherwise from slot 4. The
            // default -1 marks it as absent.
            if(Build.VERSION.SDK_INT >= 31 && array.hasValue(2)) {
               lStar = array.getFloat(2, -1.0F);
            } else {
               lStar = array.getFloat(4, -1.0F);
            }

            array.recycle();
            int attributeCount = attrs.getAttributeCount();
            int[] states = new int[attributeCount];
            int stateCount = 0;
            // Every attribute other than color, alpha and the two lightness-related ids becomes a
            // state. A true value keeps the positive id and a false value stores it negated. For
            // example, pressed="true" enabled="false" gives {pressed, -enabled}.
            for(int index = 0; index < attributeCount; index++) {
               int attributeNameResource = attrs.getAttributeNameResource(index);
               if(attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != 2130771970 && attributeNameResource != 2130771995) {
                  int nextCount = stateCount + 1;
                  if(!attrs.getAttributeBooleanValue(index, false)) {
                     attributeNameResource = -attributeNameResource;
                  }

                  states[stateCount] = attributeNameResource;
                  stateCount = nextCount;
               }
            }

            int[] stateSpec = StateSet.trimStateSet(states, stateCount);
            int hasLStar;
            // Only L* values from 0 to 100 count; anything else leaves the color's lightness
            // unchanged.
            if(lStar >= 0.0F && lStar <= 100.0F) {
               hasLStar = 1;
            } else {
               hasLStar = 0;
            }

            if(alpha != 1.0F || hasLStar != 0) {
               // The color's own alpha is scaled and rounded, then clamped to 0 to 255. Alpha 255
               // with factor 0.5 gives (int)(127.5 + 0.5) = 128.
               int scaledAlpha = (int)(Color.alpha(color) * alpha + 0.5F);
               int clampedAlpha;
               if(scaledAlpha < 0) {
                  clampedAlpha = 0;
               } else {
                  clampedAlpha = 255;
                  if(scaledAlpha <= 255) {
                     clampedAlpha = scaledAlpha;
                  }
               }

               lStarBlock: {
                  if(hasLStar != 0) {
                     CamColor source = CamColor.fromArgb(color);
                     float hue = source.hue;
                     float maxChroma = source.chroma;
                     ViewConditions conditions = ViewConditions.standard;
                     // Near-gray colors, with chroma under 1, and targets that round to 0 or 100
                     // skip the search and take a gray of the requested lightness.
                     if(!(maxChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                        float clampedHue;
                        if(hue < 0.0F) {
                           clampedHue = 0.0F;
                        } else {
                           clampedHue = Math.min(360.0F, hue);
                        }

                        // Search for a color with the requested lightness, keeping hue and as much chroma as possible
                        float minChroma = 0.0F;
                        float chroma = maxChroma;
                        int firstPass = 1;
                        CamColor best = null;
                        // The outer loop bisects chroma between minChroma and maxChroma until the
                        // range is narrower than 0.4. The inner loop bisects lightness J between 0
                        // and 100, converting each J, chroma and hue candidate to ARGB and
                        // measuring its actual L*.
                        while(Math.abs(minChroma - maxChroma) >= 0.4F) {
                           float bestLstarDiff = 1000.0F;
                           float high = 100.0F;
                           float low = 0.0F;
                           float bestDistance = 1000.0F;
                           CamColor match = null;
                           while(Math.abs(low - high) > 0.01F) {
                              float mid = (high - low) / 2.0F + low;
                              int argb = CamColor.fromJch(mid, chroma, clampedHue).toArgb(ViewConditions.standard);
                              float red = CamColor.linearized(Color.red(argb));
                              float green = CamColor.linearized(Color.green(argb));
                              float blue = CamColor.linearized(Color.blue(argb));
                              // Row 1 of the RGB-to-XYZ matrix gives luminance Y from linearized
                              // channels. The CIE L* formula follows, linear below the standard
                              // threshold and cube-root above it.
                              float[] row = CamColor.rgbToXyz[1];
                              float redPart = red * row[0];
                              float redGreenPart = green * row[1] + redPart;
                              float luminance = (blue * row[2] + redGreenPart) / 100.0F;
                              float candidateLstar;
                              if(luminance <= 0.008856452F) {
                                 candidateLstar = luminance * 903.2963F;
                              } else {
                                 candidateLstar = (float)Math.cbrt(luminance) * 116.0F - 16.0F;
                              }

                              float lstarDiff = Math.abs(lStar - candidateLstar);
                              // A candidate within 0.2 of the target L* is compared with the color
                              // rebuilt from its own lightness, chroma and the requested hue. It
                              // is accepted only if that scaled J*, a*, b* distance is at most 1,
                              // so hue drift from gamut clipping rules it out.
                              if(lstarDiff < 0.2F) {
                                 CamColor candidate = CamColor.fromArgb(argb);
                                 CamColor target = CamColor.fromJch(candidate.lightness, candidate.chroma, clampedHue);
                                 float deltaJ = candidate.jstar - target.jstar;
                                 float deltaA = candidate.astar - target.astar;
                                 float deltaB = candidate.bstar - target.bstar;
                                 float distance = (float)(Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);
                                 if(distance <= 1.0F) {
                                    bestDistance = distance;
                                    bestLstarDiff = lstarDiff;
                                    match = candidate;
                                 }
                              }

                              if(bestLstarDiff == 0.0F && bestDistance == 0.0F) {
                                 break;
                              }

                              // Measured L* rises with J, so a candidate that is too dark moves
                              // the lower bound up, and one too bright moves the upper bound down.
                              if(candidateLstar < lStar) {
                                 low = mid;
                              } else {
                                 high = mid;
                              }
                           }

                           // The first pass tries the full source chroma and stops at once on a
                           // match. Otherwise chroma is halved and later passes bisect: a match
                           // raises minChroma and is kept as best, and a miss lowers maxChroma.
                           // Without any match the result is a gray of the requested lightness.
                           if(firstPass != 0) {
                              if(match != null) {
                                 color = match.toArgb(conditions);
                                 break lStarBlock;
                              }

                              chroma = (maxChroma - minChroma) / 2.0F + minChroma;
                              firstPass = 0;
                           } else {
                              if(match == null) {
                                 maxChroma = chroma;
                              } else {
                                 best = match;
                                 minChroma = chroma;
                              }

                              chroma = (maxChroma - minChroma) / 2.0F + minChroma;
                           }
                        }

                        if(best == null) {
                           color = CamColor.argbFromLstar(lStar);
                        } else {
                           color = best.toArgb(conditions);
                        }
                     } else {
                        color = CamColor.argbFromLstar(lStar);
                     }
                  }
               }

               // The RGB bits are kept and the alpha byte is replaced. When only L* was given,
               // clampedAlpha equals the color's original alpha.
               color = 0xffffff & color | clampedAlpha << 24;
            }

            int nextCount = count + 1;
            int length = colors.length;
            int grownSize = 8;
            if(nextCount > length) {
               // Both arrays start at 20 slots and grow when full: to 8 if count is at most 4,
               // otherwise to count * 2. For example, the 21st item finds count 20 and grows both
               // to 40. colors and stateSpecs stay the same length because they follow the same
               // rule.
               int[] grownColors = new int[count <= 4 ? 8 : count * 2];
               System.arraycopy(colors, 0, grownColors, 0, count);
               colors = grownColors;
            }

            colors[count] = color;
            if(nextCount > stateSpecs.length) {
               Class componentType = stateSpecs.getClass().getComponentType();
               if(count > 4) {
                  grownSize = count * 2;
               }

               Object[] grownSpecs = (Object[])Array.newInstance(componentType, grownSize);
               System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
               stateSpecs = grownSpecs;
            }

            stateSpecs[count] = stateSpec;
            stateSpecs = (int[][])stateSpecs;
            count = nextCount;
         }
      }

      // Exact-size copies of the first count entries are built. ColorStateList picks the first
      // spec that matches a view state, so item order in the XML decides precedence.
      int[] colorList = new int[count];
      int[][] stateSpecList = new int[count][];
      System.arraycopy(colors, 0, colorList, 0, count);
      System.arraycopy(stateSpecs, 0, stateSpecList, 0, count);
      return new ColorStateList(stateSpecList, colorList);
   }
}
