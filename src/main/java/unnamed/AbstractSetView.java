/*
 * A base class for sets whose size() comes from the subclass's computeSize; subclasses still
 * supply iterator() for AbstractSet.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSetView extends AbstractSet implements Set, KMappedMarker {
    public AbstractSetView() {}

    @Override
    public final int size() {
        return computeSize();
    }

    /** Supplies the element count reported by {@link #size()}. */
    public abstract int computeSize();

    public AbstractSetView(int i) {}
}
