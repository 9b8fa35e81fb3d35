/*
 * Builds once, at class initialization, a shared table from character code to digit value;
 * indexing it with a code of 128 or more throws.
 */
package unnamed;

import java.util.Arrays;

/**
 * A 128-entry table indexed by ASCII character code: 0–9 for '0'–'9',
 * 10–35 for 'A'–'Z' and 'a'–'z', and -1 for every other character.
 */
public abstract class HexDigits {

    public static final byte[] digitValues;

    static {
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bArr[i + 48] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            // Both cases share values: 'F' (70) and 'f' (102) both map to 15.
            bArr[i + 65] = (byte) (i + 10);
            bArr[i + 97] = (byte) (i + 10);
        }
        digitValues = bArr;
    }

}
