/*
 * An immutable, parcelable key made of a String and a map of String extras. Its equals and
 * hashCode cover both parts, so keys that are equal also hash alike. writeToParcel writes the key,
 * the entry count and then each entry as two strings; reading back is left to CREATOR.
 */
package unnamed;


import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class CacheKey4 implements Parcelable {
    public final String key;
    public final Map extras;

    @Deprecated
    public static final Parcelable.Creator<CacheKey4> CREATOR = new IndexedCreator(14);

    public CacheKey4(String str, Map map) {
        this.key = str;
        this.extras = map;
    }

    /**
     * A key built from a string alone carries EmptyMap.INSTANCE as its extras.
     */
    public CacheKey4(String str) {
        this(str, EmptyMap.INSTANCE);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey4) {
            CacheKey4 cacheKey4 = (CacheKey4) obj;
            if (Objects2.areEqual(this.key, cacheKey4.key) && Objects2.areEqual(this.extras, cacheKey4.extras)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash is 31 times the key's hash plus the extras' hash; a null key throws here.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        Map map = this.extras;
        // The count comes first, so a reader knows how many pairs follow: key "k" with {a=1}
        // writes "k", 1, "a", "1".
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Keys and values must both be Strings, or the cast fails while writing.
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            parcel.writeString(str);
            parcel.writeString(str2);
        }
    }
}
