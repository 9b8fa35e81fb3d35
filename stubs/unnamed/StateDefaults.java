/*
 * Stand-in for the UI toolkit's state defaults (see StateHolder): the equality policy a new state
 * takes and the empty list a list state starts from. The compiled screens read them before they
 * write a state.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StateDefaults {
    public static final EqualityPolicy policy = EqualityPolicy.DEFAULT;
    public static final List items = Collections.emptyList();

    private StateDefaults() {
    }
}
