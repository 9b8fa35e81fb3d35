/*
 * A collector of a flow's values (kotlinx.coroutines' FlowCollector) under the name the program's
 * emitters and collectors use: emit(value, continuation) takes one value, suspending when the
 * downstream does.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface FetchGroup extends FlowCollector<Object> {
}
