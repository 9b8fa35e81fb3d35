/*
 * Stand-in for the parcel creators of the media library, chosen by kind: kind 26 reads a
 * SemanticVersion.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 26) return new SemanticVersion(parcel);
        throw new IllegalArgumentException("ParcelCreator has no kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 26) return new SemanticVersion[size];
        return new Object[size];
    }
}
