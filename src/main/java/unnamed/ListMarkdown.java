/*
 * A list item block ("- item", "* item", "1. item" ...): the item's text, drawn after a bullet.
 */
package unnamed;

public final class ListMarkdown extends MarkdownBlock {
    public final String text;

    public ListMarkdown(String text) {
        this.text = text;
    }
}
