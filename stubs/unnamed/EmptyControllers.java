/*
 * Stand-in for the empty set of connected controllers, for when a session has none to report.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyControllers extends AbstractSet<Object> {
    public static final EmptyControllers INSTANCE = new EmptyControllers();

    private EmptyControllers() {}

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
