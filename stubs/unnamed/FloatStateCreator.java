/*
 * Stand-in (see Composer): the Parcelable creator of float states (any kind makes one).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatStateCreator implements Parcelable.Creator {
    public final int kind;

    public FloatStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ParcelableFloatState(parcel.readFloat());
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableFloatState[size];
    }
}
