/*
 * Stand-in for the UI toolkit's state object (see SnapshotKt): its chain of records and how
 * conflicting writes merge.
 */
package unnamed;

public interface StateRecordOwner {
    LinkedNode getFirstStateRecord();

    void setFirstStateRecord(LinkedNode record);

    LinkedNode mergeRecords(LinkedNode previous, LinkedNode current, LinkedNode applied);

    EqualityPolicy getMutationPolicy();
}
