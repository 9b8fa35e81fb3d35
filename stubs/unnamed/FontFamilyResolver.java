/*
 * Stand-in for the UI toolkit's font family resolver: turns a font family, weight and style into a
 * platform typeface. The stand-in measures no text, so it resolves every family to the default
 * typeface.
 */
package unnamed;

public class FontFamilyResolver {
    public android.graphics.Typeface resolve(Object fontFamily, Object fontWeight, int fontStyle) {
        return android.graphics.Typeface.DEFAULT;
    }
}
