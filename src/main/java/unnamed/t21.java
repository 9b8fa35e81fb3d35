/*
 * A function object that stands for another function (Kotlin's function adapter): a() is that
 * function, by which such objects compare (StateFlowCollector).
 */
package unnamed;

import kotlin.Function;

public interface t21 {
    Function a();
}
