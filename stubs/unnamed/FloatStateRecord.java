/*
 * Stand-in (see SnapshotKt): the record of a float state in one snapshot.
 */
package unnamed;

public final class FloatStateRecord extends LinkedNode {
    public float value;

    public FloatStateRecord(float value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void linkTo(LinkedNode node) {
        this.value = ((FloatStateRecord) node).value;
    }

    @Override
    public LinkedNode createNode(long key) {
        return new FloatStateRecord(value, key);
    }
}
