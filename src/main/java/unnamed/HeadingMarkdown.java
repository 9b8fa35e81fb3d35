/*
 * A heading block: its text and level (the number of '#' marks, 1 to 6).
 */
package unnamed;

public final class HeadingMarkdown extends MarkdownBlock {
    public final String text;
    public final int level;

    public HeadingMarkdown(String text, int level) {
        this.text = text;
        this.level = level;
    }
}
