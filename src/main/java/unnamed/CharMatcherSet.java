/*
 * Implements a character matcher in two shapes chosen by kind: a sorted char array probed by
 * binary search, or a wrapper that inverts another matcher. toString renders each shape as a
 * CharMatcher expression.
 */
package unnamed;

import com.google.common.base.CharMatcher;

import java.util.Arrays;
import java.util.Objects;

// Kind 0 matches any of a sorted set of chars; kind 1 negates another matcher.
public class CharMatcherSet extends CharMatcher {
    public final int kind;
    public final Object operand;

    public CharMatcherSet(String chars) {
        super();
        kind = 0;
        operand = chars.toString().toCharArray();
        // Sorting is required because matches uses Arrays.binarySearch; for "cab" the array
        // becomes a, b, c.
        Arrays.sort((char[]) operand);
    }

    public CharMatcherSet(CharMatcher original) {
        super();
        kind = 1;
        Objects.requireNonNull(original);
        this.operand = original;
    }

    @Override
    public final boolean apply(Character o) {
        switch (kind) {
            case 0:
                // Both branches unbox the argument and delegate to matches, so a non-Character
                // argument throws ClassCastException.
                return matches((Character) o);
            default:
                return matches((Character) o);
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (kind) {
            case 0:
                return Arrays.binarySearch((char[]) operand, c) >= 0;
            default:
                return !((CharMatcher) operand).matches(c);
        }
    }

    @Override
    public CharMatcher negate() {
        switch (kind) {
            case 1:
                // Negating a negation returns the wrapped matcher itself rather than wrapping it a
                // second time.
                return (CharMatcher) operand;
            default:
                return super.negate();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                StringBuilder builder = new StringBuilder("CharMatcher.anyOf(\"");
                for (char c : (char[]) operand) {
                    // Each char passes through escapeChar, so the output lists the set in sorted
                    // order.
                    builder.append(CharEscaper.escape(c));
                }
                return builder.append("\")").toString();
            }
            default:
                return (CharMatcher) operand + ".negate()";
        }
    }
}
