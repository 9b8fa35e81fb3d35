/*
 * Stand-in for the text an input method is composing (before it is committed).
 */
package unnamed;

public final class ComposingText {
    public final String text;

    public ComposingText(String text) {
        this.text = text;
    }
}
