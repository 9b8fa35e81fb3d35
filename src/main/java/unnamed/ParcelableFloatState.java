/*
 * Snapshot-aware mutable float that can be written to a Parcel. Values live in a chain of
 * FloatStateRecords starting at firstRecord; reads go through SnapshotKt.readable for the current
 * snapshot, while writes obtain a writable record under SnapshotKt.lock and then report the write.
 * Conflicting concurrent writes are settled by mergeRecords.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatState extends StateObject implements Parcelable, StateRecordOwner, ReadOnlyState, MutableState {
    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new FloatStateCreator(16);
    public FloatStateRecord firstRecord;

    public ParcelableFloatState(float f) {
        Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
        FloatStateRecord floatStateRecord = new FloatStateRecord(f, currentSnapshot.getId());
        // Outside a SnapshotMarker snapshot, a second record with the same value and id 1 is
        // chained as next.
        if (!(currentSnapshot instanceof SnapshotMarker)) {
            floatStateRecord.next = new FloatStateRecord(f, 1L);
        }
        this.firstRecord = floatStateRecord;
    }

    @Override
    public final LinkedNode getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final LinkedNode mergeRecords(LinkedNode linkedNode, LinkedNode linkedNode2, LinkedNode linkedNode3) {
        // Merges only when current and applied records hold the same float: 2.5 and 2.5 returns
        // current, while 2.5 and 3.0 returns null, leaving the conflict unmerged.
        FloatStateRecord floatStateRecord = (FloatStateRecord) linkedNode2;
        if (floatStateRecord.value == ((FloatStateRecord) linkedNode3).value) {
            return floatStateRecord;
        }
        return null;
    }

    @Override
    public final void setFirstStateRecord(LinkedNode linkedNode) {
        linkedNode.getClass();
        this.firstRecord = (FloatStateRecord) linkedNode;
    }

    @Override
    public final EqualityPolicy getMutationPolicy() {
        return EqualityPolicy.STRUCTURAL;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final float getFloatValue() {
        return ((FloatStateRecord) SnapshotKt.readable(this.firstRecord, this)).value;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    public final void setFloatValue(float f) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) SnapshotKt.firstReadable(this.firstRecord);
        // Writing the same value is a no-op: no record is created and no write is reported.
        if (floatStateRecord.value == f) {
            return;
        }
        FloatStateRecord floatStateRecord2 = this.firstRecord;
        Snapshot currentSnapshot;
        // The writable record is obtained and set while holding the global lock; notifyWrite runs
        // after the lock is released.
        synchronized (SnapshotKt.lock) {
            currentSnapshot = SnapshotKt.currentSnapshot();
            ((FloatStateRecord) SnapshotKt.writableRecord(floatStateRecord2, this, currentSnapshot, floatStateRecord)).value = f;
        }
        SnapshotKt.notifyWrite(currentSnapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        FloatStateRecord floatStateRecord = this.firstRecord;
        StringBuilder sb = new StringBuilder("MutableFloatState(value=");
        sb.append(((FloatStateRecord) SnapshotKt.firstReadable(floatStateRecord)).value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the current float is written, not the record chain.
        parcel.writeFloat(getFloatValue());
    }
}
