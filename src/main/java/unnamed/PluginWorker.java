/*
 * One sandboxed WebView worker of PluginService and the state of the request it serves. busy is
 * true once the host page has loaded (the worker is ready). context holds a request while its
 * plugin source is being loaded into the page; activeRequest holds the request whose script is
 * running. loadedKey is the plugin key (id, source hash and variables) whose code the page holds,
 * requestedKey the key that the running load will make current, and servedCount the requests
 * served with loadedKey since it was loaded. pendingCalls and cancelledIds track the script's
 * HTTP calls by "requestId:task", slots bounds how many run at once. Every field is read and
 * written on the main thread, except the call map, the cancelled set and slots, which bridge
 * threads use too.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebView;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

public final class PluginWorker {
    public WebView webView;
    public boolean busy;
    public Message context;
    public Message activeRequest;
    public String pluginId = "";
    public String lastPluginId = "";
    /** The key or "describe:"/"anon:" tag this worker last ran; null only on a freshly loaded page. */
    public String originKey;
    public String loadedKey;
    public String requestedKey;
    public Object invocationState;
    public int failures;
    public int servedCount;
    public long lastUsed;
    public int generation;
    public TimeoutTask timeoutTask;
    public final ConcurrentHashMap<String, HttpCall> pendingCalls = new ConcurrentHashMap<>();
    public final Set<String> cancelledIds = ConcurrentHashMap.newKeySet();
    public final Semaphore slots = new Semaphore(6);

    public WebView getWebView() {
        return webView;
    }

    /** A worker is occupied while it loads a plugin for a request or runs one. */
    public boolean isOccupied() {
        return context != null || activeRequest != null;
    }
}
