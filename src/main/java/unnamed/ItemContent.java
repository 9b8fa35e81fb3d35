/*
 * A four-argument function: the content of one list item (its key, index, the composer and the
 * change mask), and likewise the four-value callbacks that open or play an entry.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface ItemContent extends Function4<Object, Object, Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second, Object third, Object fourth);
}
