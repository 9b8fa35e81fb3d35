/*
 * Stand-in (see Composer): the Parcelable creator of the lazy-list keys; kind 1 makes a
 * DefaultLazyKey from its index.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyCreator implements Parcelable.Creator {
    public final int kind;

    public KeyCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new DefaultLazyKey(parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return new DefaultLazyKey[size];
    }
}
