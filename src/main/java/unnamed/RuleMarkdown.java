/*
 * A plain paragraph line of the notes (any line that is no quote, heading or list item).
 */
package unnamed;

public final class RuleMarkdown extends MarkdownBlock {
    public final String text;

    public RuleMarkdown(String text) {
        this.text = text;
    }
}
