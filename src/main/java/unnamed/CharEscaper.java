/*
 * Writes a char as a Java unicode escape, as a char matcher's toString shows it ('a' -> "\u0061").
 */
package unnamed;

public final class CharEscaper {
    private CharEscaper() {
    }

    public static String escape(char c) {
        String hex = "0123456789ABCDEF";
        char[] out = {'\\', 'u', 0, 0, 0, 0};
        for (int i = 0; i < 4; i++) {
            out[5 - i] = hex.charAt(c & 0xF);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(out);
    }
}
