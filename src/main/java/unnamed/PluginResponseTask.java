/*
 * Produces a JSON-quoted string for a plugin id, memoized in the service's dataCache, and hands it
 * to a RequestRunnable posted on the service's main handler. The lookup and the fill happen under
 * the cache's lock, so concurrent tasks for one id compute the value only once. Any error is
 * wrapped in an ErrorResult and posted as well, so the follow-up task always runs.
 */
package unnamed;

import kotlin.Result.Failure;

import android.os.Bundle;
import android.os.Message;

import java.io.Serializable;

import org.json.JSONObject;

import tv.prism.sources.PluginService;

/**
 * Looks up, or computes and caches, the quoted value for a plugin and posts it to the service's handler.
 */
public final class PluginResponseTask implements Runnable {
    public final PluginService service;
    public final String pluginId;
    public final PluginWorker callback;
    public final Message message;
    public final String requestId;
    public final Bundle extras;
    public final String sessionId;

    public PluginResponseTask(PluginService pluginService, String pluginId, PluginWorker callback, Message message, String requestId, Bundle bundle, String sessionId) {
        this.service = pluginService;
        this.pluginId = pluginId;
        this.callback = callback;
        this.message = message;
        this.requestId = requestId;
        this.extras = bundle;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        PluginService pluginService = this.service;
        String pluginId = this.pluginId;
        PluginWorker worker = this.callback;
        Message message = this.message;
        String requestId = this.requestId;
        Bundle bundle = this.extras;
        String sessionId = this.sessionId;
        int i = PluginService.INITIAL_STATE;
        Serializable result;
        try {
            synchronized (pluginService.dataCache) {
                result = (String) pluginService.dataCache.get(pluginId);
                // On a cache miss, the result of Base64Utils.encode is quoted with
                // JSONObject.quote and stored before the lock is released.
                if (result == null) {
                    result = JSONObject.quote(Base64Utils.encode(pluginService, pluginId));
                    pluginService.dataCache.put(pluginId, result);
                }
            }
        } catch (Throwable th) {
            result = new ErrorResult(th);
        }
        // Posted outside the synchronized block, carrying either the quoted string or the ErrorResult.
        pluginService.mainHandler.post(new RequestRunnable(worker, message, result, pluginService, requestId, bundle, sessionId, pluginId));
    }
}
