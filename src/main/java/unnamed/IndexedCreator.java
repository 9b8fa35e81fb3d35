/*
 * Rebuilds parcelled values, chosen by kind: 14 reads a CacheKey4 (its key, the entry count, then
 * each extra as two strings), as CacheKey4.writeToParcel wrote it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String key = parcel.readString();
        int count = parcel.readInt();
        LinkedHashMap<String, String> extras = new LinkedHashMap<>(count);
        for (int i = 0; i < count; i++) {
            extras.put(parcel.readString(), parcel.readString());
        }
        return new CacheKey4(key, extras);
    }

    @Override
    public Object[] newArray(int size) {
        return new CacheKey4[size];
    }
}
