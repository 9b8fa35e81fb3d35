/*
 * Regex matching in the form the match results use: the next match from a position, or null.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatcherUtils {
    private MatcherUtils() {
    }

    public static MatchResultImpl toMatchResult(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new MatchResultImpl(matcher, input) : null;
    }
}
