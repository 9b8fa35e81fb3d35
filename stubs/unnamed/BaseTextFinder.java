/*
 * Stand-in for the accessibility text segment finder's base: holds the text being read and gives
 * a segment as an int pair; subclasses find the paragraph (or other segment) after and before an
 * offset.
 */
package unnamed;

public abstract class BaseTextFinder {
    private String text;

    public void initialize(String text) {
        this.text = text;
    }

    public final String getText() {
        return text == null ? "" : text;
    }

    public final int[] getRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        return new int[] {start, end};
    }

    public abstract int[] findParagraphAfter(int offset);

    public abstract int[] findParagraphBefore(int offset);
}
