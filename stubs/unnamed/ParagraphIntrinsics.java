/*
 * Stand-in for the UI toolkit's paragraph intrinsics: a text with its style, placeholders, density
 * and font resolver, from which a text layout would take its widths. The stand-in lays no text out;
 * c() tells whether fonts it resolved have since changed (they never do here).
 */
package unnamed;

import java.util.List;

public final class ParagraphIntrinsics {
    public final AnnotatedString text;
    public final TextStyle style;
    public final List placeholders;
    public final Density density;
    public final FontFamilyResolver fontFamilyResolver;
    public final boolean softWrap;

    public ParagraphIntrinsics(AnnotatedString text, TextStyle style, List placeholders, Density density,
            FontFamilyResolver fontFamilyResolver, boolean softWrap) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.softWrap = softWrap;
    }

    public boolean c() {
        return false;
    }
}
