/*
 * Matches tracks against a pin stored under a composite key without an id: a track matches when
 * it comes from pluginId and each (name, value) pair equals the field of that name in the track's
 * data (compared as text; a null value matches a missing field).
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SourceMatcher {
    public final String pluginId;
    public final List pairs;

    public SourceMatcher(String pluginId, List pairs) {
        this.pluginId = pluginId;
        this.pairs = pairs;
    }

    public boolean matches(Song track) {
        if (!Objects.equals(track.pluginId, pluginId) || track.data == null) return false;
        for (Object o : pairs) {
            InputMethodState pair = (InputMethodState) o;
            Object field = track.data.opt((String) pair.name);
            String have = field == null || field == org.json.JSONObject.NULL ? null : field.toString();
            String want = pair.value == null ? null : pair.value.toString();
            if (!Objects.equals(have, want)) return false;
        }
        return true;
    }
}
