/*
 * A sequence that can take its first elements (subSequence) or drop them without walking them,
 * as SubSequenceView does by narrowing its window.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface Sliceable {
    Sequence subSequence(int length);

    Sequence drop(int n);
}
