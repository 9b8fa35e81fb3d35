/*
 * Parcelable key that identifies an item only by its int index.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new KeyCreator(1);
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Equality and hashCode both rest on index alone, so any two DefaultLazyKey(3) instances are
     * equal and both hash to 3.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultLazyKey)) {
            return false;
        }
        return this.index == ((DefaultLazyKey) obj).index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return FontFamilyProvider.concat("DefaultLazyKey(index=", this.index, ")");
    }

    /**
     * Only the index goes into the parcel; nothing else is written.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
    }
}
