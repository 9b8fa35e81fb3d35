/*
 * Immutable pair of paragraph options, a font-padding flag and an emoji match mode, with value
 * equality and hashing over both fields.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    /**
     * The no-argument form is the same as mode 0 with includeFontPadding false; the two-argument
     * constructor takes the int first.
     */
    public PlatformParagraphStyle() {
        this(0, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlatformParagraphStyle) {
            PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj;
            return this.includeFontPadding == platformParagraphStyle.includeFontPadding && this.emojiSupportMatch == platformParagraphStyle.emojiSupportMatch;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same 1231/1237 constants as Boolean.hashCode, so false with mode 0 hashes to
        // 1237 * 31 = 38347.
        return ((this.includeFontPadding ? 1231 : 1237) * 31) + this.emojiSupportMatch;
    }

    @Override
    public final String toString() {
        // The mode is printed through EmojiMatch.describe rather than as a bare int.
        String describe = EmojiMatch.describe(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + describe + ")";
    }

    public PlatformParagraphStyle(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }
}
