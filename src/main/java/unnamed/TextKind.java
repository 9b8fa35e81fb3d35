/*
 * Two kinds of text: one that can be edited and one that is static.
 */
package unnamed;

public enum TextKind {
    EditableText,
    StaticText
}
