/*
 * A mutable set of slot ids that a ClearPolicy may empty.
 */
package unnamed;

import java.util.LinkedHashSet;

public class MutableStore extends LinkedHashSet<Object> {
}
