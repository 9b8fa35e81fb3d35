/*
 * A screen's focus places by key: each entry maps a key to the requester that stands for it
 * (MultiTaskRunner kind 6 looks a style's secondary colour up here by key). Its requesters: primary,
 * which a deferred focus move tries first, secondary, the one it falls back to (DeferredCheck,
 * ChannelSyncTask), and action, the one a toggle row carries (ComposeSlotRenderer). A to f are the
 * six requesters a focus-properties block (EffectDispatcher) points the focus at: a the one it
 * always sets, b the fallback, c, f and d the candidates taken in that order when attached, e the
 * one its kind 1 sets. Its other users name a tracker; it joins as those files come in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Plan {
    public final Map entries = new LinkedHashMap();

    public final Callback3 primary = new Callback3();

    public final Callback3 secondary = new Callback3();

    public final Callback3 action = new Callback3();

    public final Callback3 a = new Callback3();
    public final Callback3 b = new Callback3();
    public final Callback3 c = new Callback3();
    public final Callback3 d = new Callback3();
    public final Callback3 e = new Callback3();
    public final Callback3 f = new Callback3();
}
