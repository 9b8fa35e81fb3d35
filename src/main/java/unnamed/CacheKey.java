/*
 * Key made of a string, a group id and an index, where a negative group id acts as a wildcard in
 * equality.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class CacheKey {
    public final String key;
    public final int groupId;
    public final int index;

    public CacheKey(int groupId, String key, int index) {
        this.key = key;
        this.groupId = groupId;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey)obj;
        int otherIndex = other.index;
        int otherGroupId = other.groupId;
        String otherKey = other.key;
        int index = this.index;
        int groupId = this.groupId;
        // A negative group id on either side matches any group.
        if(groupId < 0 || otherGroupId < 0) {
            return TextUtils.equals(this.key, otherKey) && index == otherIndex;
        }
        // TextUtils.equals treats two null keys as equal.
        return TextUtils.equals(this.key, otherKey) && groupId == otherGroupId && index == otherIndex;
    }

    @Override
    public final int hashCode() {
        // groupId is left out of the hash, so keys that match through a wildcard group still hash
        // the same. Only key and index decide the hash.
        Object[] values = {this.key, this.index};
        return Objects.hash(values);
    }
}
