/*
 * Value key of three strings. Equality requires exactly this class and matching fields by
 * Objects.equals, and the hash combines the fields in the usual 31-multiplier form.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey6 {

    public final String first;

    public final String second;

    public final String third;

    public CacheKey6(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Exact class comparison rather than instanceof, so only CacheKey6 itself can be equal.
        if (CacheKey6.class != obj.getClass()) return false;
        CacheKey6 other = (CacheKey6) obj;
        if (!Objects.equals(this.first, other.first)) return false;
        if (!Objects.equals(this.second, other.second)) return false;
        if (!Objects.equals(this.third, other.third)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // first is hashed without a null check, so hashCode throws when first is null, while a
        // null second or third contributes 0.
        int result = 31 * this.first.hashCode();
        String str = this.second;
        result += (str != null ? str.hashCode() : 0);
        int result2 = 31 * result;
        String str2 = this.third;
        return result2 + (str2 != null ? str2.hashCode() : 0);
    }
}
