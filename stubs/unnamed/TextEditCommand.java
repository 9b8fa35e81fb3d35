/*
 * Stand-in for the UI toolkit's text edit command: one change an input method asks for, applied
 * to the field's EditBuffer.
 */
package unnamed;

public interface TextEditCommand {
    void apply(EditBuffer editBuffer);
}
