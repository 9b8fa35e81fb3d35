/*
 * Match result over a java.util.regex Matcher and the input it scanned. Groups are built once and
 * cached, the range runs from start to end exclusive, and next() scans again from after this
 * match.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResultImpl implements VersionMatcher {
    public MatchGroupList matchGroups;
    public final Matcher matchResult;
    public final CharSequence input;

    public MatchResultImpl(Matcher matchResult, CharSequence input) {
        this.matchResult = matchResult;
        this.input = input;
    }

    public final List getGroups() {
        if (this.matchGroups == null) {
            this.matchGroups = new MatchGroupList(this);
        }
        return this.matchGroups;
    }

    @Override
    public final List groupValues() {
        return getGroups();
    }

    public final IntRange2 getRange() {
        return ListUtils.until(matchResult.start(), matchResult.end());
    }

    /** Finds the next match; after an empty match the search starts one character later. */
    public final MatchResultImpl next() {
        // Example: an empty match at 3..3 gives next 4. That is allowed on an input of length 4,
        // but returns null on an input of length 3, so an empty match at the end of the input ends
        // the search.
        int next = matchResult.end() + (matchResult.end() == matchResult.start() ? 1 : 0);
        if (next <= input.length()) {
            Matcher matcher = matchResult.pattern().matcher(input);
            return MatcherUtils.toMatchResult(matcher, next, input);
        }
        return null;
    }
}
