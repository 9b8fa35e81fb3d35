/*
 * Stand-in for the UI toolkit's font family base: the system default family (DefaultFontFamily)
 * and the families a text style names derive from it. The stand-in renders no glyphs, so a family
 * is known by its name alone.
 */
package unnamed;

public abstract class BaseFontFamily {
    /** The family's name (a generic family's, e.g. "monospace"); null for the default family. */
    public String family;
}
