/*
 * Hands the outcome of a plugin's HTTP request back to its script on the main thread: the JSON
 * response (or {ok:false,error}) goes to PrismEngine.onResponse(task, response) in the worker's
 * page. Kind 0 is a request refused during describe, 1 a request the network queue refused and
 * 2 a finished request. A reply for a call that is no longer the worker's active request is
 * dropped, because the page that asked has moved on.
 */
package unnamed;

import android.os.Message;

import org.json.JSONObject;

public final class ErrorResponseRunnable implements Runnable {
    public final PluginJsBridge bridge;
    public final String sessionId;
    public final String task;
    public final JSONObject response;
    public final int kind;

    public ErrorResponseRunnable(PluginJsBridge bridge, String sessionId, String task, JSONObject response, int kind) {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.task = task;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        PluginWorker worker = bridge.session;
        Message active = worker.activeRequest;
        if (active == null || !sessionId.equals(active.getData().getString("id")) || worker.webView == null) {
            return;
        }
        worker.webView.evaluateJavascript("PrismEngine.onResponse(" + JSONObject.quote(task) + "," + response + ");", null);
    }
}
