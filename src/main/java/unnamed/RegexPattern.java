/*
 * A compiled regular expression with the operations the program uses: a whole-text match, a
 * search anywhere in the text, the first or every match, and replacing every match ($1 names a group in the replacement).
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this(pattern, 0);
    }

    /** flags are java.util.regex.Pattern flags. */
    public RegexPattern(String pattern, int flags) {
        this.nativePattern = Pattern.compile(pattern, flags);
    }

    public boolean matches(CharSequence input) {
        return nativePattern.matcher(input).matches();
    }

    public boolean containsMatchIn(CharSequence input) {
        return nativePattern.matcher(input).find();
    }

    /** The match of the whole input, or null when the whole input does not match. */
    public MatchResultImpl matchEntire(CharSequence input) {
        java.util.regex.Matcher matcher = nativePattern.matcher(input);
        return matcher.matches() ? new MatchResultImpl(matcher, input) : null;
    }

    /** The first match anywhere in the input, or null. */
    public MatchResultImpl find(CharSequence input) {
        java.util.regex.Matcher matcher = nativePattern.matcher(input);
        return matcher.find() ? new MatchResultImpl(matcher, input) : null;
    }

    /** Every match in the input, in order. */
    public java.util.List<MatchResultImpl> findAll(CharSequence input) {
        java.util.List<MatchResultImpl> matches = new java.util.ArrayList<>();
        for (MatchResultImpl match = find(input); match != null; match = match.next()) {
            matches.add(match);
        }
        return matches;
    }

    public String replace(CharSequence input, String replacement) {
        return nativePattern.matcher(input).replaceAll(replacement);
    }

    @Override
    public String toString() {
        return nativePattern.toString();
    }
}
