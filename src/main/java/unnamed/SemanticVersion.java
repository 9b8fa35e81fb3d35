/*
 * Three-part version number that orders by major, then minor, then patch, prints as
 * major.minor.patch, and moves through a Parcel as three ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SemanticVersion implements Comparable, Parcelable {
    public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelCreator(26);
    public static final String KEY_MAJOR;
    public static final String KEY_MINOR;
    public static final String KEY_PATCH;
    public final int major;
    public final int minor;
    public final int patch;

    static {
        String label = FutureTransforms.LABEL;
        // The base-36 text of 0, 1 and 2 is just 0, 1 and 2.
        KEY_MAJOR = Integer.toString(0, 36);
        KEY_MINOR = Integer.toString(1, 36);
        KEY_PATCH = Integer.toString(2, 36);
    }

    public SemanticVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Reads in the same order writeToParcel writes, major, minor, patch; changing one order
     * without the other swaps fields.
     */
    public SemanticVersion(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    /**
     * Returns the first non-zero difference, e.g. 1.2.3 against 1.3.0 gives minor 2 - 3 = -1; only
     * the sign carries meaning.
     */
    @Override
    public final int compareTo(Object obj) {
        SemanticVersion other = (SemanticVersion) obj;
        int i = this.major - other.major;
        if (i == 0) {
            i = this.minor - other.minor;
            if (i == 0) {
                return this.patch - other.patch;
            }
        }
        return i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so null or any other type is never equal.
        if (obj == null || SemanticVersion.class != obj.getClass()) {
            return false;
        }
        SemanticVersion other = (SemanticVersion) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override
    public final int hashCode() {
        // For example, 1.2.3 hashes to (1 * 31 + 2) * 31 + 3 = 1026.
        return (this.major * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }
}
