/*
 * Matches exactly two characters, first or second; when both are the same character it matches
 * only that one.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class CharAnyOfMatcher extends CharMatcher {
    public final char first;
    public final char second;

    public CharAnyOfMatcher(char c, char c2) {
        this.first = c;
        this.second = c2;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.first || c == this.second;
    }

    @Override
    public final String toString() {
        // Prints as CharMatcher.anyOf("…") with both characters passed through CharEscaper, in
        // constructor order.
        StringBuilder sb = new StringBuilder("CharMatcher.anyOf(\"");
        sb.append(CharEscaper.escape(this.first));
        sb.append(CharEscaper.escape(this.second));
        sb.append("\")");
        return sb.toString();
    }
}
