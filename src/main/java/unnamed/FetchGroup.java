/*
 * A collector of a flow's values as the program's compiled emitters and collectors call it:
 * emit(value, continuation) takes one value and returns COROUTINE_SUSPENDED when it suspends.
 * An implementation handed to a kotlinx flow implements kotlinx's FlowCollector as well (the
 * one method serves both).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FetchGroup {
    Object emit(Object value, Continuation continuation);
}
