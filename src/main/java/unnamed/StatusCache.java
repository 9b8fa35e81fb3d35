/*
 * What the phone's /state snapshot (DispatchLambda kind 3, ServiceHolder.putSearchState) keeps between
 * requests: the JSON of the queue window, of the source list and of the search results, each with the
 * key it was built for, so an unchanged part is not built again.
 */
package unnamed;

public final class StatusCache {
    public Object queueKey;
    public Object queueJson;
    public Object sourcesKey;
    public Object sourcesJson;
    public Object cacheKey;
    public Object cachedResults;
}
