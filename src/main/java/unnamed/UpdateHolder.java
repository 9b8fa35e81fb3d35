/*
 * Bundles a state holder seeded with PackedSize(0L) and a SimpleLock created alongside it.
 */
package unnamed;

public final class UpdateHolder {
    public final MutableState progressState = ComposeHelper.stateOf(new PackedSize(0L));
    public final SimpleLock downloadMutex = new SimpleLock();
}
