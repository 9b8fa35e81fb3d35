/*
 * Stand-in for the UI toolkit's editable text store behind an EditBuffer.
 */
package unnamed;

public final class EditableText {
    final StringBuilder chars;

    public EditableText(String text) {
        this.chars = new StringBuilder(text);
    }

    public int length() {
        return chars.length();
    }

    public void replace(int start, int end, String text) {
        chars.replace(start, end, text);
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
