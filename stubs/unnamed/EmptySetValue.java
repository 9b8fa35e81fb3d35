/*
 * Stand-in for the Kotlin runtime's empty set object (what emptySet() gives), under the name the
 * quality switch reads it by.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetValue {
    public static final Set<Object> INSTANCE = Collections.emptySet();

    private EmptySetValue() {}
}
