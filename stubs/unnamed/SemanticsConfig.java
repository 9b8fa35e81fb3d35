/*
 * Stand-in for the UI toolkit's semantics configuration (see Composer): the properties a semantics
 * block sets (content description, selected, disabled ...) in the order set, and whether the node
 * merges its descendants' semantics.
 */
package unnamed;

import java.util.LinkedHashMap;

public class SemanticsConfig implements SemanticsScope {
    public boolean mergeDescendants;
    public final LinkedHashMap<ActionTarget, Object> properties = new LinkedHashMap<>();

    @Override
    public void onAction(ActionTarget target, Object value) {
        properties.put(target, value);
    }
}
