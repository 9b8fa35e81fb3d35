/*
 * A sequence of the items of source for which predicate answers sendWhen (true keeps the matches,
 * false drops them), read lazily through the Kotlin runtime's sequence filters.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FilterIterable implements Sequence {
    public final Sequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilterIterable(Sequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return (sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate)).iterator();
    }
}
