/*
 * Replaces the composing region, or the current selection if there is none, with the given text.
 * Non-empty text becomes the new composing region, and the selection then collapses to a cursor
 * placed relative to that text. Equality and hashing depend only on the text and the cursor
 * offset.
 */
package unnamed;

public final class SetComposingTextCommand implements TextEditCommand {
    public final int newCursorPosition;
    public final ComposingText text;

    public SetComposingTextCommand(String value, int newCursorPosition) {
        ComposingText composingText = new ComposingText(value);
        this.text = composingText;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void apply(EditBuffer editBuffer) {
        int composingStart = editBuffer.composingStart;
        // cursor stays -1 when the selection is not collapsed after the replace; the clamp below
        // then keeps the target at 0 or above.
        int cursor = -1;
        if (composingStart != -1) {
            int composingEnd = editBuffer.composingEnd;
            String value = this.text.text;
            editBuffer.replace(composingStart, value, composingEnd);
            // Empty text just removes the replaced range, and no composing region is set here.
            if (value.length() > 0) {
                editBuffer.setComposingRegion(composingStart, value.length() + composingStart);
            }
        } else {
            int selectionStart = editBuffer.selectionStart;
            int selectionEnd = editBuffer.selectionEnd;
            String value = this.text.text;
            editBuffer.replace(selectionStart, value, selectionEnd);
            if (value.length() > 0) {
                editBuffer.setComposingRegion(selectionStart, value.length() + selectionStart);
            }
        }
        int selectionStart = editBuffer.selectionStart;
        int selectionEnd = editBuffer.selectionEnd;
        // the cursor is only defined for a collapsed selection
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int position = this.newCursorPosition;
        int target;
        // A positive offset counts from the cursor, e.g. cursor 10 and position 1 give 10.
        // Otherwise the text length is also subtracted, e.g. text "abc", cursor 10 and position 0
        // give 7.
        if (position > 0) {
            target = (cursor + position) - 1;
        } else {
            target = (cursor + position) - this.text.text.length();
        }
        // Clamping into 0 through the editable's length pulls offsets past either end onto the
        // boundary.
        target = ListUtils.clamp(target, 0, ((EditableText) editBuffer.text).length());
        editBuffer.setSelection(target, target);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand)) {
            return false;
        }
        SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
        return Objects2.areEqual(this.text.text, setComposingTextCommand.text.text) && this.newCursorPosition == setComposingTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        String value = this.text.text;
        return StringConcat.concat("SetComposingTextCommand(text='", value, "', newCursorPosition=", this.newCursorPosition, ")");
    }
}
