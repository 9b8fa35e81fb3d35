/*
 * The home page's focus requesters by key ("home:<shelf>:<item>", "home:playlists:view-all"): get
 * gives the requester of a key, made on its first ask and the same one after, so a shelf item and
 * the code that moves focus to it share one requester.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FocusRequesterMap {
    public final LinkedHashMap<Object, Callback3> requesters = new LinkedHashMap<>();

    public final Object get(Object key) {
        Callback3 requester = requesters.get(key);
        if (requester == null) {
            requester = new Callback3();
            requesters.put(key, requester);
        }
        return requester;
    }
}
