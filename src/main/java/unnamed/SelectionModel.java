/*
 * The selectable places of a page by key (CoroutineTask state 1): each key's focus requester.
 */
package unnamed;

import java.util.Map;

public final class SelectionModel {
    public final Map<String, Callback3> handlers;

    public SelectionModel(Map<String, Callback3> handlers) {
        this.handlers = handlers;
    }
}
