/*
 * Stand-in for the UI toolkit's annotated string (see Composer): a text with ranges of styles or
 * annotations over it; the stand-in shows the text and draws no style.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class AnnotatedString {
    public final String text;
    public final List<ItemRange> ranges;

    public AnnotatedString(String text, List<ItemRange> ranges) {
        this.text = text;
        this.ranges = ranges == null ? Collections.emptyList() : ranges;
    }

    public AnnotatedString(String text) {
        this(text, null);
    }

    @Override
    public String toString() {
        return text;
    }
}
