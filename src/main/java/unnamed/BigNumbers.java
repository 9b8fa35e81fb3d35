/*
 * Parses decimal text into a BigInteger, returning null on malformed input instead of letting the
 * BigInteger constructor throw.
 */
package unnamed;

import java.math.BigInteger;

public abstract class BigNumbers {
    // Returns null unless the text is an optionally negative run of decimal digits.
    public static BigInteger parseDecimal(String s) {
        Logger.checkRadix(10);
        int length = s.length();
        if (length != 0) {
            int i = 0;
            // A single character must itself be a digit, so "-" alone gives null. Longer text
            // skips one leading minus, so "-42" parses while "4-2" or "--1" gives null.
            if (length != 1) {
                if (s.charAt(0) == '-') {
                    i = 1;
                }
                for (; i < length; i++) {
                    if (Character.digit((int) s.charAt(i), 10) < 0) {
                        return null;
                    }
                }
            } else if (Character.digit((int) s.charAt(0), 10) < 0) {
                return null;
            }
            Logger.checkRadix(10);
            return new BigInteger(s, 10);
        }
        return null;
    }
}
