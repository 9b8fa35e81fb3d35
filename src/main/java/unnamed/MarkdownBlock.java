/*
 * A block of the update notes' markdown, as UpdatePageContent reads them line by line and
 * MarkdownUi.MessageList draws them: a callout, a quote (Quote), a heading, a list item, or a plain
 * paragraph (RuleMarkdown).
 */
package unnamed;

public abstract class MarkdownBlock {
}
