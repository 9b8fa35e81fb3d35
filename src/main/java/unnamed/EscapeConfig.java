/*
 * A compiled regular expression (pattern and java.util.regex flags); find gives its first match in
 * a text, or null.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EscapeConfig {
    public final Pattern pattern;

    public EscapeConfig(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, flags);
    }

    public static MatchResultImpl find(EscapeConfig regex, CharSequence text) {
        Matcher matcher = regex.pattern.matcher(text);
        return matcher.find() ? new MatchResultImpl(matcher, text) : null;
    }
}
