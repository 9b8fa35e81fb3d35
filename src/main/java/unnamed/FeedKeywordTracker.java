/*
 * Keeps the keyword that each account feed of the library's cloud lists was last asked for, by
 * plugin id, playlist type and origin (an AccountFeedKey). A feed opened again with another keyword
 * replaces the old one; reset forgets them all, as choosing the library or plugins tab again does.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FeedKeywordTracker {
    public final LinkedHashMap<AccountFeedKey, String> keywords = new LinkedHashMap<>();

    /** Records the keyword the feed of this plugin, type and origin is asked for now. */
    public final void track(String pluginId, PlaylistType type, FeedOrigin origin, String keyword) {
        keywords.put(new AccountFeedKey(pluginId, type, origin), keyword);
    }

    /** Forgets every tracked keyword; both callers pass false, and no caller says what true would keep. */
    public final void reset(boolean flag) {
        keywords.clear();
    }
}
