/*
 * The kind of a callout, from its "[!KIND]" tag line; the ordinal picks the callout's tone
 * (NOTE the theme accent, CAUTION the alert colour) and label is its header.
 */
package unnamed;

public enum CalloutKind {
    NOTE, TIP, IMPORTANT, WARNING, CAUTION;

    /** The header drawn above the callout's lines: the tag's own word. */
    public final String label = name();
}
