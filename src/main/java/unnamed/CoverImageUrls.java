/*
 * Rewrites a cover image URL to a larger size by picking one of three regex rules from the URL's
 * host. The URL is trimmed and must use the http or https scheme. Its host is cut out from between
 * "://" and the first slash or question mark, then lower-cased. Each host group applies one
 * pattern and replaces only its first match, and null is returned whenever the text did not
 * change.
 */
package unnamed;

import java.util.Locale;

public abstract class CoverImageUrls {

    /**
     * Group 1 keeps the path prefix and group 2 the trailing slash, so only the size segment
     * between them is swapped; for example "/star/albumcover/120/" becomes
     * "/star/albumcover/500/".
     */
    public static final EscapeConfig COVER_PATTERN =
            new EscapeConfig("(/star/(?:albumcover|starheads)/)(?:70|120|240|300)(/)", 0);

    /**
     * The backreference \2 requires a square size, so "T002R300x300M000" matches and becomes
     * "T002R800x800M000", while "T002R300x150M000" is left alone.
     */
    public static final EscapeConfig RESIZE_PATTERN =
            new EscapeConfig("(T00[12]R)(90|150|180|300|500)x\\2(M000)", 0);

    /**
     * Group 1 keeps the "?param=" or "&param=" prefix, group 2 holds the width and group 3 the
     * height.
     */
    public static final EscapeConfig PARAM_PATTERN =
            new EscapeConfig("([?&]param=)(\\d+)y(\\d+)", 0);

    // Returns the URL rewritten to a larger cover size, or null when it stays the same
    public static String resizeCoverUrl(String url) {
        // getClass() throws NullPointerException on a null url before any work is done.
        url.getClass();
        String s = StringUtils.trim(url).toString();
        if (!StringChecks.startsWith(s, "http://", false) && !StringChecks.startsWith(s, "https://", false)) {
            return null;
        }
        String afterScheme = StringUtils.substringAfter(s, "://");
        String host = StringUtils.substringBefore(StringUtils.substringBefore(afterScheme, '/'), '?');
        Locale root = Locale.ROOT;
        // Lower-casing under Locale.ROOT makes the host comparisons below case-insensitive without
        // locale-specific rules.
        String lowerCaseIn = host.toLowerCase(root);

        String result = s;
        if (!StringChecks.endsWith(lowerCaseIn, ".kuwo.cn", false) && !lowerCaseIn.equals("kuwo.cn")) {
            if (!lowerCaseIn.equals("y.gtimg.cn") && !lowerCaseIn.equals("y.qq.com") && !StringChecks.endsWith(lowerCaseIn, ".gtimg.cn", false)) {
                if (StringChecks.endsWith(lowerCaseIn, ".music.126.net", false)) {
                    EscapeConfig pattern = PARAM_PATTERN;
                    MatchResultImpl match = EscapeConfig.find(pattern, s);
                    if (match != null) {
                        MatchGroupList groupValues = (MatchGroupList) match.getGroups();
                        // toIntOrNull keeps an over-long digit run from throwing; if either
                        // dimension does not parse, the URL is left as it is.
                        Integer width = StringChecks.toIntOrNull((String) groupValues.get(2));
                        MatchGroupList groupValues2 = (MatchGroupList) match.getGroups();
                        Integer height = StringChecks.toIntOrNull((String) groupValues2.get(3));
                        if (width != null && height != null) {
                            int maxDim = Math.max(width, height);
                            // This only ever enlarges: "param=300y200" has a maximum of 300 and
                            // becomes "param=800y800", but "param=1000y500" is kept because 1000
                            // is already at least 800.
                            if (maxDim < 800) {
                                IntRange2 range = match.getRange();
                                MatchGroupList groupValues3 = (MatchGroupList) match.getGroups();
                                Object prefix = groupValues3.get(1);
                                result = StringUtils.replaceRange(s, range, prefix + "800y800").toString();
                            }
                        }
                    }
                }
            } else {
                EscapeConfig pattern = RESIZE_PATTERN;
                MatchResultImpl match = EscapeConfig.find(pattern, s);
                if (match != null) {
                    IntRange2 range = match.getRange();
                    MatchGroupList groupValues = (MatchGroupList) match.getGroups();
                    Object prefix = groupValues.get(1);
                    MatchGroupList groupValues2 = (MatchGroupList) match.getGroups();
                    Object suffix = groupValues2.get(3);
                    result = StringUtils.replaceRange(s, range, prefix + "800x800" + suffix).toString();
                }
            }
        } else {
            EscapeConfig pattern = COVER_PATTERN;
            MatchResultImpl match = EscapeConfig.find(pattern, s);
            if (match != null) {
                IntRange2 range = match.getRange();
                MatchGroupList groupValues = (MatchGroupList) match.getGroups();
                Object prefix = groupValues.get(1);
                MatchGroupList groupValues2 = (MatchGroupList) match.getGroups();
                Object suffix = groupValues2.get(2);
                result = StringUtils.replaceRange(s, range, prefix + "500" + suffix).toString();
            }
        }
        // Returning null instead of the input lets callers tell "unchanged" apart, which covers
        // hosts outside the three groups and URLs where no pattern matched.
        if (!result.equals(s)) {
            return result;
        }
        return null;
    }
}
