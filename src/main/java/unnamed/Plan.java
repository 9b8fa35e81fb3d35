/*
 * A screen's focus places by key: each entry maps a key to the requester that stands for it
 * (MultiTaskRunner kind 6 looks a style's secondary colour up here by key). Its other users name
 * further fields (a to f, primary/secondary, action, tracker); they join as those files come in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Plan {
    public final Map entries = new LinkedHashMap();
}
