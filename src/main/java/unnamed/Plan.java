/*
 * A screen's focus places by key: each entry maps a key to the requester that stands for it
 * (MultiTaskRunner kind 6 looks a style's secondary colour up here by key). Its requesters: primary,
 * which a deferred focus move tries first, secondary, the one it falls back to (DeferredCheck,
 * ChannelSyncTask), and action, the one a toggle row carries (ComposeSlotRenderer). Its other users
 * name further fields (a to f, tracker); they join as those files come in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Plan {
    public final Map entries = new LinkedHashMap();

    public final Callback3 primary = new Callback3();

    public final Callback3 secondary = new Callback3();

    public final Callback3 action = new Callback3();
}
