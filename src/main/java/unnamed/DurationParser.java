/*
 * Parses short duration strings into whole milliseconds, rounding any fraction of a millisecond
 * down. It accepts clock form with colon-separated fields or a single number with an optional unit
 * suffix. Invalid input fails with "Failed requirement.". checkedAdd adds
 * two longs behind an overflow guard.
 */
package unnamed;

import kotlin.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public abstract class DurationParser {
    /**
     * Digits with an optional decimal fraction, and no sign or exponent, so negative values are
     * rejected.
     */
    public static final RegexPattern numberPattern = new RegexPattern("\\d+(?:\\.\\d+)?");

    public static final long checkedAdd(long v, long v2) {
        // For example, v = Long.MAX_VALUE - 1 with v2 = 2 fails, because v exceeds MAX - 2.
        if (v > 9223372036854775807L - v2) {
            Checks.illegalArgument("Failed requirement.");
            return 0;
        }
        return v + v2;
    }

    // Accepts "h:mm:ss" / "mm:ss" forms or a number with an optional ms, h, m or s suffix (seconds by default).
    public static final long parseDurationMillis(String str) {
        Long millisPerSecond = 1000L;
        // The length cap bounds the work BigDecimal has to do before any parsing starts.
        if (str.length() > 32) {
            Checks.illegalArgument("Failed requirement.");
            return 0;
        }
        List parts = StringUtils.split(str, new char[]{':'}, 6);
        RegexPattern regexPattern = numberPattern;
        BigDecimal millis;
        if (parts.size() > 1) {
            int count = parts.size();
            // Only two or three fields are allowed: mm:ss or h:mm:ss.
            if (count < 2 || count >= 4) {
                Checks.illegalArgument("Failed requirement.");
                return 0;
            }
            // Every field but the last must be non-empty and digits only. The last field may carry
            // a decimal fraction.
            for (String part : (List<String>) ListUtils2.dropLast(parts)) {
                for (int i = 0; i < part.length(); i++) {
                    if (!Character.isDigit(part.charAt(i))) {
                        Checks.illegalArgument("Failed requirement.");
                        return 0;
                    }
                }
                if (!(part.length() > 0)) {
                    Checks.illegalArgument("Failed requirement.");
                    return 0;
                }
            }
            if (!regexPattern.matches((CharSequence) ListUtils2.last(parts)) || new BigDecimal((String) ListUtils2.last(parts)).compareTo(new BigDecimal(60)) >= 0) {
                Checks.illegalArgument("Failed requirement.");
                return 0;
            }
            // Seconds and the field before them must each be below 60, while a leading hours field
            // has no upper limit.
            if (new BigDecimal((String) parts.get(parts.size() - 2)).compareTo(new BigDecimal(60)) >= 0) {
                Checks.illegalArgument("Failed requirement.");
                return 0;
            }
            BigDecimal total = BigDecimal.ZERO;
            // Each field is shifted one base-60 place. For example, "1:02:03.5" gives ((1 * 60) +
            // 2) * 60 + 3.5 = 3723.5 s, which is 3723500 ms.
            for (String part : (List<String>) parts) {
                total = total.multiply(new BigDecimal(60)).add(new BigDecimal(part));
            }
            millis = total.multiply(new BigDecimal(1000));
            // longValueExact throws ArithmeticException when the result does not fit in a long.
            return millis.setScale(0, RoundingMode.DOWN).longValueExact();
        }
        Pair durationUnit;
        // "ms" must be tested before "m" and "s", or "250ms" would be misread. For example, "1.5m"
        // gives 1.5 * 60000 = 90000, and a bare "90" gives 90000. A suffix with no number, such as
        // "ms", leaves "" and fails the pattern.
        if (StringChecks.endsWith(str, "ms", false)) {
            durationUnit = new Pair("ms", 1L);
        } else if (StringChecks.endsWith(str, "h", false)) {
            durationUnit = new Pair("h", 3600000L);
        } else if (StringChecks.endsWith(str, "m", false)) {
            durationUnit = new Pair("m", 60000L);
        } else if (StringChecks.endsWith(str, "s", false)) {
            durationUnit = new Pair("s", millisPerSecond);
        } else {
            durationUnit = new Pair("", millisPerSecond);
        }
        String number = StringUtils.removeSuffix(str, (CharSequence) durationUnit.getFirst());
        if (!regexPattern.matches(number)) {
            Checks.illegalArgument("Failed requirement.");
            return 0;
        }
        millis = new BigDecimal(number).multiply(new BigDecimal(((Number) durationUnit.getSecond()).longValue()));
        return millis.setScale(0, RoundingMode.DOWN).longValueExact();
    }
}
