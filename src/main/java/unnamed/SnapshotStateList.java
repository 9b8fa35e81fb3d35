/*
 * Implements a mutable, parcelable list whose contents live in a chain of StateListState records,
 * each holding an immutable PersistentList and a modCount. Reads resolve a record through
 * ComposableLambda.currentRecord or SnapshotKt.readable and query its list. Most mutators repeat
 * one cycle until it succeeds: under stateLock read the list and modCount, build the new
 * PersistentList outside any lock, and return early if nothing changed. Otherwise, under
 * snapshotLock, fetch the writable record for the current snapshot and call attemptUpdate with the
 * modCount seen earlier. SnapshotKt.notifyWrite follows each write attempt, outside the lock.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SnapshotStateList implements Parcelable, StateObject, List, RandomAccess, MutableStateObject {

    /**
     * Head of the record chain. prependStateRecord pushes new records in front of it, so the head
     * is always the most recently prepended record.
     */
    public StateListState state;

    /**
     * The first record is tagged with the current snapshot's id. Outside a SnapshotMarker, a
     * second record with id 1 and the same PersistentList is linked behind it, so the chain starts
     * with two records sharing one list; under a SnapshotMarker it starts with one.
     */
    public SnapshotStateList(PersistentList persistentList) {
        Snapshot createSnapshot = SnapshotKt.currentSnapshot();
        StateListState stateListState = new StateListState(createSnapshot.getId(), persistentList);
        if (!(createSnapshot instanceof SnapshotMarker)) {
            stateListState.next = new StateListState(1L, persistentList);
        }
        this.state = stateListState;
    }

    @Override
    public final LinkedNode getFirstStateRecord() {
        // Hands the head record to the snapshot machinery, which reaches older records through
        // next.
        return this.state;
    }

    @Override
    public final boolean add(Object element) {
        boolean z;
        do {
            int i;
            PersistentList list;
            // stateLock guards only the read of modCount and list; the new list is built after the
            // lock is released, so the lock is held only briefly.
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                // getClass() here only makes a null record fail at once with a
                // NullPointerException; the same idiom recurs throughout.
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                i = readable.modCount;
                list = readable.list;
            }
            list.getClass();
            PersistentList added = list.plus(element);
            // If the new list equals the old one there is nothing to store, so false is returned
            // with no write and no notification.
            if (added.equals(list)) {
                return false;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                // The modCount i captured during the read is handed to attemptUpdate. A false
                // result makes the do-while rerun the whole cycle from a fresh read, so the
                // element is recomputed against the newer list.
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), i, added, true);
            }
            // Runs after every write attempt, including one whose attemptUpdate returned false,
            // and always outside snapshotLock.
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean z;
        do {
            int i;
            PersistentList list;
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                i = readable.modCount;
                list = readable.list;
            }
            list.getClass();
            PersistentList addAll = list.plusAll(collection);
            // Unlike add, "unchanged" is detected by reference. Only when plusAll hands back the
            // very same instance does this return false; a new but equal list still goes through
            // the write.
            if (Objects2.isSameRef(addAll, list)) {
                return false;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), i, addAll, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final LinkedNode findNonMutableRecord(LinkedNode start, LinkedNode candidate, LinkedNode youngest) {
        // Always null, so callers never get a reusable record from this list.
        return null;
    }

    @Override
    public final void prependStateRecord(LinkedNode value) {
        // value.next is set before the cast below. A value that is not a StateListState therefore
        // fails with ClassCastException after its next link has already been changed, and the head
        // stays as it was.
        value.next = this.state;
        this.state = (StateListState) value;
    }

    @Override
    public final void clear() {
        // clear bypasses the optimistic loop. It writes StateListEmptyList.EMPTY directly and
        // bumps both modCount and version, so any writer holding the old modCount sees a different
        // value. It writes and notifies even when the list is already empty.
        StateListState stateListState = this.state;
        stateListState.getClass();
        Snapshot snapshot;
        synchronized (SnapshotKt.snapshotLock) {
            snapshot = SnapshotKt.currentSnapshot();
            StateListState stateListState2 = (StateListState) SnapshotKt.writableRecord(stateListState, this, snapshot);
            // Lock order here is snapshotLock, then stateLock. No other shown method holds both
            // locks at once.
            synchronized (ComposableLambda.stateLock) {
                stateListState2.list = StateListEmptyList.EMPTY;
                stateListState2.modCount++;
                stateListState2.version++;
            }
        }
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final boolean contains(Object element) {
        // Read-only queries take no lock; they use whatever record currentRecord resolves for this
        // list.
        return ComposableLambda.currentRecord(this).list.contains(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return ComposableLambda.currentRecord(this).list.containsAll(collection);
    }

    public final void removeRange(int start, int end) {
        boolean z;
        do {
            int modCount;
            PersistentList list;
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                modCount = readable.modCount;
                list = readable.list;
            }
            list.getClass();
            // Edits go through a builder. By the List.subList convention, clearing subList(start,
            // end) drops the half-open range; for example, start 1 and end 3 on [a, b, c, d] leave
            // [a, d].
            MutableListBuilder builder = list.builder();
            builder.subList(start, end).clear();
            PersistentList build = builder.build();
            // Returns without writing only when build hands back the original instance.
            if (Objects2.isSameRef(build, list)) {
                return;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), modCount, build, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
    }

    @Override
    public final int describeContents() {
        // 0 declares no file descriptors among the parceled contents.
        return 0;
    }

    @Override
    public final Object get(int index) {
        return ComposableLambda.currentRecord(this).list.get(index);
    }

    @Override
    public final int indexOf(Object element) {
        return ComposableLambda.currentRecord(this).list.indexOf(element);
    }

    @Override
    public final boolean isEmpty() {
        return ComposableLambda.currentRecord(this).list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Plain iteration uses the same StateListIterator as listIterator(), starting at index 0.
        return listIterator();
    }

    @Override
    public final int lastIndexOf(Object element) {
        return ComposableLambda.currentRecord(this).list.lastIndexOf(element);
    }

    @Override
    public final ListIterator listIterator() {
        return new StateListIterator(this, 0);
    }

    @Override
    public final boolean remove(Object element) {
        boolean z;
        do {
            int i;
            PersistentList list;
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                i = readable.modCount;
                list = readable.list;
            }
            list.getClass();
            // Only the first occurrence is removed. For an absent element, indexOf gives -1 and
            // removeAt stays the same list, so the equals check returns false with no write; for
            // example, removing x from [a, b] returns false.
            int indexOf = list.indexOf(element);
            PersistentList removeAt;
            if (indexOf != -1) {
                removeAt = list.removeAt(indexOf);
            } else {
                removeAt = list;
            }
            if (removeAt.equals(list)) {
                return false;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), i, removeAt, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean z;
        do {
            int i;
            PersistentList list;
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                i = readable.modCount;
                list = readable.list;
            }
            list.getClass();
            // The new list comes from list.filter with a CollectionFilter over collection. The
            // early return happens only if filter returns the identical instance.
            PersistentList filter = list.filter(new CollectionFilter(0, collection));
            if (Objects2.isSameRef(filter, list)) {
                return false;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), i, filter, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // The whole read-modify-write is delegated to retainMatching. It uses the same
        // CollectionFilter class as removeAll but with a different first argument.
        return ComposableLambda.retainMatching(this, new CollectionFilter(2, collection));
    }

    @Override
    public final Object set(int index, Object element) {
        // The old element is read with get before the loop. If replaceAt yields an equal list, for
        // example set(1, b) on [a, b], nothing is written and b is returned.
        Object object = get(index);
        boolean z;
        do {
            int i;
            PersistentList persistentList;
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                i = readable.modCount;
                persistentList = readable.list;
            }
            persistentList.getClass();
            PersistentList replaced = persistentList.replaceAt(index, element);
            if (replaced.equals(persistentList)) {
                return object;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                // set is the only mutator here that passes false as attemptUpdate's last argument;
                // a replacement leaves the size unchanged.
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), i, replaced, false);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
        return object;
    }

    public SnapshotStateList() {
        // Starts from the shared StateListEmptyList.EMPTY list.
        this(StateListEmptyList.EMPTY);
    }

    @Override
    public final int size() {
        return ComposableLambda.currentRecord(this).list.getSize();
    }

    @Override
    public final List subList(int start, int end) {
        // Requires 0 <= start <= end <= size(). With size 3, subList(1, 3) passes, while
        // subList(2, 1) fails because start > end and subList(1, 4) fails because end > size;
        // failures are reported through Preconditions.require.
        if (!(start >= 0 && start <= end && end <= size())) {
            Preconditions.require("fromIndex or toIndex are out of bounds");
        }
        return new SubList(this, start, end);
    }

    @Override
    public final Object[] toArray() {
        // Array conversion is delegated to CollectionToArray.toArray, which receives the list
        // itself.
        return CollectionToArray.toArray(this);
    }

    @Override
    public final String toString() {
        StateListState stateListState = this.state;
        stateListState.getClass();
        // Unlike the other reads, this one goes through SnapshotKt.readable directly rather than
        // currentRecord. hashCode() is appended after the '@'.
        PersistentList list = ((StateListState) SnapshotKt.readable(stateListState)).list;
        int currentHashCode = hashCode();
        return "SnapshotStateList(value=" + list + ")@" + currentHashCode;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        // The list is fetched once, so the count and every element written come from the same
        // PersistentList, even if this state list changes meanwhile.
        final PersistentList persistentList = ComposableLambda.currentRecord(this).list;
        final int size = persistentList.getSize();
        // Layout is an int count followed by that many writeValue entries. The flags argument i is
        // not consulted.
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            parcel.writeValue(persistentList.get(i2));
        }
    }

    /**
     * Android rebuilds instances through CREATOR, which has to read the count-then-values layout
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<SnapshotStateList> CREATOR = new StateListCreator();

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new StateListIterator(this, index);
    }

    @Override
    public final void add(int index, Object element) {
        boolean z;
        do {
            int i;
            PersistentList list;
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                i = readable.modCount;
                list = readable.list;
            }
            list.getClass();
            // plusAt inserts at index. An equal result ends the method without writing; nothing is
            // returned either way.
            PersistentList add = list.plusAt(index, element);
            if (add.equals(list)) {
                return;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), i, add, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        // Also routed through retainMatching, here with a CollectionAddAll that holds index and
        // elements; its boolean result is returned as is.
        return ComposableLambda.retainMatching(this, new CollectionAddAll(index, elements, 5));
    }

    @Override
    public final Object remove(int i) {
        // The removed element is captured with get(i) before the loop and returned on every path,
        // including the early exit when removeAt yields an equal list.
        Object object = get(i);
        boolean z;
        do {
            int i2;
            PersistentList list;
            synchronized (ComposableLambda.stateLock) {
                StateListState stateListState = this.state;
                stateListState.getClass();
                StateListState readable = (StateListState) SnapshotKt.readable(stateListState);
                i2 = readable.modCount;
                list = readable.list;
            }
            list.getClass();
            PersistentList removeAt = list.removeAt(i);
            if (removeAt.equals(list)) {
                return object;
            }
            StateListState stateListState2 = this.state;
            stateListState2.getClass();
            Snapshot snapshot;
            synchronized (SnapshotKt.snapshotLock) {
                snapshot = SnapshotKt.currentSnapshot();
                z = ComposableLambda.attemptUpdate((StateListState) SnapshotKt.writableRecord(stateListState2, this, snapshot), i2, removeAt, true);
            }
            SnapshotKt.notifyWrite(snapshot, this);
        } while (!z);
        return object;
    }
}
