/*
 * Continuation whose fields keep the progress of loadTracksPage between suspensions: counters,
 * timestamps, plugin, config, query and items. On resume, invokeSuspend stores the value in
 * payload, sets the sign bit of suspendState and calls loadTracksPage again with empty arguments
 * and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class PlaybackStateContinuation extends ContinuationImpl {
    public int index;
    public int offset;
    public int pageIndex;
    public int retryCount;
    public int flags;
    public int total;
    public int count;
    public long startTime;
    public long endTime;
    public Object payload;
    public int suspendState;
    public PluginManager manager;
    public PluginInfo plugin;
    public PluginInfo config;
    public Action callback;
    public String query;
    public String title;
    public PlaylistType playlistType;
    public List items;
    public boolean isEnabled;
    public boolean isRefresh;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        suspendState |= Integer.MIN_VALUE;
        return CollectionFactory.loadTracksPage(null, null, null, false, false, null, 0, null, this);
    }

    public PlaybackStateContinuation(Continuation continuation) {
        super(continuation);
    }
}
