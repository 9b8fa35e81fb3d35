/*
 * Stand-in for the UI toolkit's editing buffer of a text field: the text, the selection and the
 * composing region (-1 when there is none). replace swaps a range for new text, moves the
 * selection to the end of it and drops the composing region, as the toolkit's buffer does.
 */
package unnamed;

public final class EditBuffer {
    public final Object text;
    public int selectionStart;
    public int selectionEnd;
    public int composingStart = -1;
    public int composingEnd = -1;

    public EditBuffer(String text, int selectionStart, int selectionEnd) {
        this.text = new EditableText(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    private EditableText editable() {
        return (EditableText) text;
    }

    public void setSelection(int start, int end) {
        int length = editable().length();
        selectionStart = Math.max(0, Math.min(start, length));
        selectionEnd = Math.max(0, Math.min(end, length));
    }

    public void setComposingRegion(int start, int end) {
        composingStart = Math.min(start, end);
        composingEnd = Math.max(start, end);
    }

    public void replace(int start, String value, int end) {
        int from = Math.max(0, Math.min(start, end));
        int to = Math.min(editable().length(), Math.max(start, end));
        editable().replace(from, to, value);
        selectionStart = selectionEnd = from + value.length();
        composingStart = composingEnd = -1;
    }

    @Override
    public String toString() {
        return editable().toString();
    }
}
