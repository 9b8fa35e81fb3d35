/*
 * Failure handler for a job that completes a request with a fallback result through a
 * CompletionCoordinator. It first tries tryComplete under the resolved key. If the key does not
 * resolve or completion is refused, it reports ActionResult(2) to the request's action and tries
 * tryComplete once more. If that also fails, it delivers a result built directly from the
 * fallback.
 */
package unnamed;

public final class FallbackFailureCallback extends JobNode {
    public final Object payload;
    public final RequestState2 request;
    public final CompletionCoordinator dispatcher;
    public final CacheKey key;

    public FallbackFailureCallback(CompletionCoordinator dispatcher, RequestState2 requestScope, CacheKey key, Object fallbackResult) {
        this.dispatcher = dispatcher;
        this.request = requestScope;
        this.key = key;
        this.payload = fallbackResult;
    }

    @Override
    public void l(Throwable cause) {
        CacheKey key = this.key;
        CacheKey cacheKey = CompletionCoordinator.resolveKey(key);
        CompletionCoordinator dispatcher = this.dispatcher;
        RequestState2 requestScope = this.request;
        Object fallbackResult = this.payload;
        if (cacheKey == null || !dispatcher.tryComplete(requestScope, cacheKey, fallbackResult)) {
            ActionResult actionResult = new ActionResult(2);
            requestScope.action.report(actionResult, 2);
            // The key is resolved again here instead of reusing the earlier result.
            CacheKey cacheKey2 = CompletionCoordinator.resolveKey(key);
            if (cacheKey2 == null || !dispatcher.tryComplete(requestScope, cacheKey2, fallbackResult)) {
                // The cause is never examined, so every failure takes this same path.
                dispatcher.deliver(dispatcher.buildResult(requestScope, fallbackResult));
            }
        }
    }

    @Override
    public boolean k() {
        return false;
    }
}
