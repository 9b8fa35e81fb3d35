/*
 * Default font family whose only behavior of its own is a fixed toString text.
 */
package unnamed;

public final class DefaultFontFamily extends BaseFontFamily {
    @Override // java.lang.Object
    public final String toString() {
        return "FontFamily.Default";
    }
}
