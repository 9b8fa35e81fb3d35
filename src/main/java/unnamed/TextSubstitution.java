/*
 * Pairs an original text, used as key, with its substitution, and tracks whether the substitution
 * is showing plus an optional layout cache. Equality and hashing cover all four fields, and
 * toString prints only the cache and the showing flag.
 */
package unnamed;

public final class TextSubstitution {
    public final String key;
    /**
     * value, showing and layoutCache can change after construction, and that changes equals and
     * hashCode as well; key is fixed.
     */
    public String value;
    public boolean showing;
    /**
     * Null until assigned; null is treated as 0 in hashCode.
     */
    public LayoutCache layoutCache;

    public TextSubstitution(String originalText, String substitution) {
        this.key = originalText;
        this.value = substitution;
        this.showing = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextSubstitution) {
                TextSubstitution that = (TextSubstitution) other;
                if (Objects2.areEqual(this.key, that.key) && Objects2.areEqual(this.value, that.value) && this.showing == that.showing && Objects2.areEqual(this.layoutCache, that.layoutCache)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and the hash of
        // value is folded in by FontFamilyProvider.mixHash.
        int result = (FontFamilyProvider.mixHash(this.key.hashCode() * 31, this.value, 31) + (this.showing ? 1231 : 1237)) * 31;
        LayoutCache layoutCache = this.layoutCache;
        return result + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public String toString() {
        LayoutCache layoutCache = this.layoutCache;
        boolean showing = this.showing;
        return "TextSubstitution(layoutCache=" + layoutCache + ", isShowingSubstitution=" + showing + ")";
    }

}
