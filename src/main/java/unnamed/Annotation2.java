/*
 * A TTML annotation that LyricParser collects for a paragraph: its role (x-translation, x-roman,
 * ruby or x-bg) and its text.
 */
package unnamed;

public final class Annotation2 {
    public final String role;
    public final String text;

    public Annotation2(String role, String text) {
        this.role = role;
        this.text = text;
    }
}
