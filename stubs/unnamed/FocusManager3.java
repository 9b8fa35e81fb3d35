/*
 * Stand-in for the UI toolkit's saveable state registry (see Composer): the values restored from
 * saved state by key, and the providers registered to save values again. getValue hands out (and
 * forgets) the value restored under a key, lookup registers a provider under a key and returns its
 * entry, containsValue tells whether a value can be saved, and asMap collects what every provider
 * gives now, by key.
 */
package unnamed;

import java.util.Map;

public interface FocusManager3 {
    FocusCallback lookup(String key, Action valueProvider);

    boolean containsValue(Object value);

    Map asMap();

    Object getValue(String key);
}
