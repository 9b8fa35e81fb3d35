/*
 * Runs plugin requests from bound clients inside a small pool of sandboxed WebView workers and
 * sends each JSON result back through the client's reply Messenger. Requests wait in
 * pendingRequests, and dispatchPending matches the head of the queue to a ready worker, creates a
 * worker or reloads one. A request either goes to PluginResponseTask on ioExecutor (the worker's
 * context phase) or is run directly as a PrismEngine.invoke script (the worker's current phase).
 * Every failure, cancellation and oversized-reply path ends in sendResult/sendReply, so each
 * request that has a replyTo gets at most one answer. The workers list and each worker's fields
 * are shared by dispatch, timeouts, removal and dropRequest.
 */
package tv.prism.sources;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.TransactionTooLargeException;
import android.webkit.WebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskRunnable;
import unnamed.HttpCall;
import unnamed.PluginJsBridge;
import unnamed.ModernWebViewClient;
import unnamed.MessageQueue;
import unnamed.InitTask;
import unnamed.LegacyWebViewClient;
import unnamed.PluginWorker;
import unnamed.BytesLruCache;
import unnamed.Base64Utils;
import unnamed.MessageHandler;
import unnamed.MatchPredicate;
import unnamed.ByteTables;
import unnamed.CompositeComparator;
import unnamed.LineTimeComparator;
import unnamed.HttpClientBuilder;
import unnamed.HttpClient;
import unnamed.DnsResolver;
import unnamed.SystemDnsResolver;
import unnamed.TimeoutTask;
import unnamed.PluginResponseTask;

public final class PluginService extends Service {
    /**
     * The "what" code of every reply Message, including the oversize fallback in sendReply.
     */
    private static final int MSG_RESULT = 2;
    /** The "what" of a client's request Message, and of the reply it gets. */
    public static final int MSG_CALL_PLUGIN = 1;
    public static final int MSG_CALL_PLUGIN_REPLY = MSG_RESULT;
    public static final int INITIAL_STATE = 0;
    /**
     * How long a worker gets after loadHostPage before its posted TimeoutTask runs.
     */
    private static final long WORKER_READY_TIMEOUT_MS = 10_000L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(4);
    /**
     * Four core threads and up to 16 in all, with a queue bounded at 256 tasks; more threads are
     * added only once that queue is full.
     */
    public final ThreadPoolExecutor workerPool = new ThreadPoolExecutor(
            4, 16, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(256));
    public final HttpClient httpClient;

    {
        // Lets even the core threads end after the 60 s idle time, so an idle service keeps no
        // worker threads.
        workerPool.allowCoreThreadTimeOut(true);
        // 5 s connect, 20 s read, 30 s overall call timeout
        final HttpClientBuilder builder = new HttpClientBuilder();
        builder.connectTimeoutMillis = ByteTables.checkDuration(5L, TimeUnit.SECONDS);
        builder.readTimeoutMillis = ByteTables.checkDuration(20L, TimeUnit.SECONDS);
        builder.callTimeoutMillis = ByteTables.checkDuration(30L, TimeUnit.SECONDS);
        final DnsResolver dns = SystemDnsResolver.INSTANCE;
        // When the builder gets a different dns object, its routeDatabase is reset to null before
        // the new dns is stored.
        if (dns != builder.dns) {
            builder.routeDatabase = null;
        }
        builder.dns = dns;
        httpClient = new HttpClient(builder);
    }

    public final ArrayList<PluginWorker> workers = new ArrayList<>();
    public final MessageQueue<android.os.Message> pendingRequests = new MessageQueue<>();
    /**
     * Upper bound on the pool; dispatchPending trims down to it and creates workers only below it.
     */
    public int maxWorkers = 3;
    /**
     * Counter used to stamp lastUsed on each dispatch; the lowest stamp marks the least recently
     * used worker when the pool is trimmed.
     */
    public long sequence;
    public final ConcurrentHashMap cookieStores = new ConcurrentHashMap<>();
    public final BytesLruCache dataCache = new BytesLruCache(4 * 1024 * 1024);
    /**
     * Incoming client messages are handled on the main looper by MessageHandler.
     */
    public final Messenger messenger = new Messenger(
            new Handler(Looper.getMainLooper(), new MessageHandler(4, this)));

    @Override
    public final IBinder onBind(Intent intent) {
        // All bound clients share the one messenger, so they all feed the same queue and worker
        // pool.
        return messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Cookies are turned off and wiped before any worker WebView exists; a CookieManager
        // failure is ignored so the service still starts.
        try {
            final android.webkit.CookieManager cookies = android.webkit.CookieManager.getInstance();
            cookies.setAcceptCookie(false);
            cookies.removeAllCookies(null);
        } catch (Throwable ignored) {
            // CookieManager 初始化失败不阻断服务启动
        }
        ioExecutor.execute(new InitTask(1, this));
    }

    @Override
    public final void onDestroy() {
        // Each worker's timeout, HTTP calls and held messages are dropped without a reply before
        // its WebView is destroyed.
        for (final PluginWorker worker : workers) {
            cancelTimeout(worker);
            clearResources(worker);
            worker.activeRequest = null;
            worker.context = null;
            worker.busy = false;
            worker.getWebView().destroy();
        }
        workers.clear();
        ioExecutor.shutdownNow();
        workerPool.shutdownNow();
        dataCache.evictAll();
        super.onDestroy();
    }

    public final void dispatchPending() {
        // Trimming step: while the pool is above maxWorkers, destroy the unoccupied worker with
        // the smallest lastUsed; stop if every worker is occupied.
        while (workers.size() > maxWorkers) {
            final PluginWorker idle = workers.stream()
                    .filter(worker -> !worker.isOccupied())
                    .min(Comparator.comparingLong(worker -> worker.lastUsed))
                    .orElse(null);
            if (idle == null) {
                break;
            }
            workers.remove(idle);
            cancelTimeout(idle);
            idle.busy = false;
            clearResources(idle);
            idle.getWebView().destroy();
        }

        // Counts workers whose busy flag is false, which includes every worker that loadHostPage
        // has just reset; the reload step below compares this count with the queue size.
        int busyWorkers = (int) workers.stream().filter(worker -> !worker.busy).count();
        while (!pendingRequests.isEmpty()) {
            final Bundle data = pendingRequests.first().getData();
            final String method = data.getString("method");
            final boolean describe = "describe".equals(method);
            final String key;
            if (describe) {
                key = null;
            } else {
                final String pluginId = data.getString("pluginId");
                final String sourceHash = data.getString("sourceHash");
                final String pid = pluginId == null ? "" : pluginId;
                final String hash = sourceHash == null ? "" : sourceHash;
                // Reuse key for non-describe requests, e.g. pluginId "p1", sourceHash "h" and no
                // variables give "p1:h:" plus the Base64Utils encoding of the UTF-8 bytes of "{}";
                // a blank id or hash gives no key.
                key = kotlin.text.StringsKt.isBlank(pid)
                        || kotlin.text.StringsKt.isBlank(hash) ? null
                        : pid + ":" + hash + ":" + Base64Utils.encode(
                        (data.getString("variables") == null ? "{}"
                                : data.getString("variables"))
                                .getBytes(StandardCharsets.UTF_8));
            }
            // First choice is a ready, unoccupied worker whose activeKey equals the request key;
            // otherwise any ready, unoccupied worker with no originKey.
            PluginWorker worker = key == null ? null : workers.stream()
                    .filter(candidate -> candidate.busy && !candidate.isOccupied()
                            && Objects.equals(candidate.loadedKey, key)).findFirst().orElse(null);
            if (worker == null) {
                worker = workers.stream().filter(candidate ->
                        candidate.busy && !candidate.isOccupied()
                                && candidate.originKey == null)
                        .findFirst().orElse(null);
            }
            if (worker != null) {
                final android.os.Message message2 = pendingRequests.removeFirst();
                final Bundle data2 = message2.getData();
                // A null method is treated as "describe" here, even though the key above was
                // computed as for a non-describe request.
                final String method2 = data2.getString("method") == null ? "describe"
                        : data2.getString("method");
                final String sourceHash = data2.getString("sourceHash") == null ? ""
                        : data2.getString("sourceHash");
                worker.lastUsed = ++sequence;
                // Describe requests, keyless requests and workers set up for another key take the
                // context path, handled by PluginResponseTask off the main thread; the worker
                // holds the message in context meanwhile.
                if (method2.equals("describe") || key == null || !Objects.equals(worker.loadedKey, key)) {
                    worker.context = message2;
                    ioExecutor.execute(new PluginResponseTask(
                            this, sourceHash, worker, message2, method2, data2, key));
                    continue;
                }
                final String rawArgs = data2.getString("args") == null ? "[]"
                        : data2.getString("args");
                final String args;
                try {
                    // Parsing and re-serializing args rejects malformed JSON before it is spliced
                    // into the script; the client gets an error reply and the worker stays free.
                    args = new JSONArray(rawArgs).toString();
                } catch (JSONException invalid) {
                    sendResult(message2, "{\"ok\":false,\"error\":"
                            + JSONObject.quote(String.valueOf(invalid.getMessage())) + "}");
                    continue;
                }
                final String pluginId2 = data2.getString("pluginId");
                // The worker is bound to this key via originKey, so the fallback search above will
                // no longer pick it for unrelated requests.
                worker.pluginId = pluginId2 == null ? "" : pluginId2;
                worker.lastPluginId = worker.pluginId;
                worker.originKey = key;
                worker.invocationState = null;
                worker.cancelledIds.clear();
                final String id = data2.getString("id") == null ? ""
                        : data2.getString("id");
                final String responseId = JSONObject.quote(id);
                // The id and method are JSON-quoted, so they reach JavaScript as string literals;
                // a synchronous throw in invoke is reported back through PrismBridge.result under
                // the same id.
                final String script = "(function(){try{"
                        + "PrismEngine.invoke("
                        + responseId
                        + "," + JSONObject.quote(method2)
                        + "," + args
                        + ");}catch(e){PrismBridge.result("
                        + responseId
                        + ","
                        + "JSON.stringify({ok:false,error:String(e&&e.message||e)})"
                        + ");}"
                        + "})();";
                worker.activeRequest = message2;
                worker.getWebView().evaluateJavascript(script, null);
                continue;
            }
            // The labelled block lets a failed WebView creation fall through to the reload step
            // while other workers still exist.
            createWorker:
            if (workers.size() < maxWorkers) {
                final PluginWorker created = new PluginWorker();
                WebView webView = null;
                try {
                    webView = new WebView(this);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The sandbox settings: no file or content access, no network loads and no DOM
                    // storage, while JavaScript and the PrismBridge interface stay enabled.
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setAllowContentAccess(false);
                    webView.getSettings().setBlockNetworkLoads(true);
                    webView.getSettings().setDomStorageEnabled(false);
                    webView.addJavascriptInterface(new PluginJsBridge(this, created), "PrismBridge");
                    webView.setWebViewClient(Build.VERSION.SDK_INT >= 26
                            ? new ModernWebViewClient(this, created)
                            : new LegacyWebViewClient(this, created));
                } catch (Throwable error) {
                    if (webView != null) {
                        try {
                            webView.destroy();
                        } catch (Throwable ignored) {
                        }
                    }
                    android.util.Log.e("PrismPlugin", "Failed to create plugin WebView worker", error);
                    // With no worker at all nothing can ever serve the queue, so every pending
                    // request is failed at once.
                    if (workers.isEmpty()) {
                        failAllPending();
                        return;
                    }
                    break createWorker;
                }
                created.webView = webView;
                workers.add(created);
                loadHostPage(created);
                // Returns with the queue untouched; the requests stay queued for a later
                // dispatchPending call.
                return;
            }
            // Stops once there are at least as many workers with busy cleared as queued requests;
            // e.g. 2 such workers and 2 requests means no further reloads.
            if (busyWorkers >= pendingRequests.size()) {
                break;
            }
            // No worker can take the request: reload an idle ready worker
            final ArrayList<PluginWorker> candidates = new ArrayList<>();
            for (final PluginWorker candidate : workers) {
                if (candidate.busy && !candidate.isOccupied()) {
                    candidates.add(candidate);
                }
            }
            final PluginWorker none = (PluginWorker) kotlin.collections.CollectionsKt.minWithOrNull(candidates,
                    new CompositeComparator(2, new LineTimeComparator(18)));
            if (none == null) {
                break;
            }
            loadHostPage(none);
            // The reloaded worker now has busy cleared, so the count rises and the loop ends after
            // at most one reload per extra queued request.
            busyWorkers++;
        }
    }

    public final void failAllPending() {
        final String result;
        // The put calls here cannot throw, so a JSONException is treated as impossible; the
        // message asks the user to enable or update Android System WebView.
        try {
            result = new JSONObject()
                    .put("ok", false)
                    .put("error", "插件运行环境无法启动，请启用或更新 Android System WebView 后重试")
                    .toString();
        } catch (JSONException error) {
            throw new AssertionError(error);
        }
        while (!pendingRequests.isEmpty()) {
            sendResult(pendingRequests.removeFirst(), result);
        }
    }

    public final void loadHostPage(PluginWorker worker) {
        // Clears every binding so the worker is blank, and leaves busy false so dispatch will not
        // pick the worker yet.
        worker.busy = false;
        worker.pluginId = "";
        worker.lastPluginId = "";
        worker.originKey = null;
        worker.loadedKey = null;
        worker.invocationState = null;
        worker.failures = 0;
        clearResources(worker);
        worker.getWebView().stopLoading();
        // The .invalid domain is reserved and never resolves.
        worker.getWebView().loadUrl("https://prism.invalid/plugin-host.html");
        cancelTimeout(worker);
        // The incremented generation goes into the new TimeoutTask, so each load's timeout carries
        // its own number; the old callback is removed just before.
        worker.generation++;
        worker.timeoutTask = new TimeoutTask(worker, worker.generation, this);
        mainHandler.postDelayed(worker.timeoutTask, WORKER_READY_TIMEOUT_MS);
    }

    public final void cancelTimeout(PluginWorker worker) {
        // Safe to call repeatedly: removes any posted timeout and always leaves timeoutTask null.
        if (worker.timeoutTask != null) {
            mainHandler.removeCallbacks(worker.timeoutTask);
        }
        worker.timeoutTask = null;
    }

    public final void removeWorker(PluginWorker worker, String error) {
        // A worker already removed is ignored, so duplicate failure reports do not send duplicate
        // replies.
        if (!workers.remove(worker)) return;
        cancelTimeout(worker);
        worker.busy = false;
        worker.loadedKey = null;
        worker.invocationState = null;
        // The held messages are collected before the fields are cleared so each of them still
        // receives the failure reply below.
        final java.util.List<android.os.Message> contexts = kotlin.collections.CollectionsKt.listOfNotNull(
                new android.os.Message[]{worker.activeRequest, worker.context});
        worker.activeRequest = null;
        worker.context = null;
        clearResources(worker);
        try {
            worker.getWebView().destroy();
        } catch (Throwable ignored) {
        }
        final String failure;
        try {
            failure = new JSONObject().put("ok", false).put("error", error).toString();
        } catch (JSONException impossible) {
            throw new AssertionError(impossible);
        }
        for (final android.os.Message message : contexts) sendResult(message, failure);
        // Shrinking the pool may let dispatchPending create a replacement worker for queued
        // requests.
        dispatchPending();
    }

    public static void clearResources(PluginWorker worker) {
        // Each cancel is wrapped on its own so one failing call does not leave the rest running.
        for (final HttpCall call : worker.pendingCalls.values()) {
            try { call.cancel(); } catch (Throwable ignored) {}
        }
        worker.pendingCalls.clear();
        worker.cancelledIds.clear();
    }

    public final void dropRequest(String id) {
        if (id.isEmpty()) return;
        // A request still in the queue is simply removed and never answered.
        if (kotlin.collections.CollectionsKt.removeAll(pendingRequests, new MatchPredicate(id, 3))) return;
        final PluginWorker collecting = workers.stream()
                .filter(worker -> worker.context != null && Objects.equals(
                        worker.context.getData().getString("id"), id))
                .findFirst().orElse(null);
        if (collecting != null) {
            // A worker in the context phase only forgets the message; the worker itself is kept.
            collecting.context = null;
            dispatchPending();
            return;
        }
        final PluginWorker worker = workers.stream()
                .filter(candidate -> candidate.activeRequest != null && Objects.equals(
                        candidate.activeRequest.getData().getString("id"), id))
                .findFirst().orElse(null);
        if (worker == null) return;
        worker.activeRequest = null;
        worker.invocationState = null;
        // A worker already running the script is reloaded, which abandons the running JavaScript;
        // no reply is sent for the dropped id.
        loadHostPage(worker);
        dispatchPending();
    }

    public final void sendResult(android.os.Message request, String result) {
        try {
        String id = request.getData().getString("id");
        Messenger replyTo = request.replyTo;
        // Without a reply Messenger the result is discarded.
        if (replyTo == null) {
            return;
        }
        // Lengths are counted in chars: a 3,000,000-char result is replaced by a short error
        // saying the plugin returned too much data, which is then sent inline.
        if (result.length() > 2 * 1024 * 1024) {
            result = new JSONObject()
                    .put("ok", false)
                    .put("error", "插件返回数据过大")
                    .toString();
        }
        // Results over 128 K chars, e.g. 200,000 chars, go to TaskRunnable on ioExecutor instead
        // of being packed into a Bundle here.
        if (result.length() > 128 * 1024) {
            ioExecutor.execute(new TaskRunnable(this, result, replyTo, id, 9));
            return;
        }
        final android.os.Message response = android.os.Message.obtain(null, MSG_RESULT);
        final Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("result", result);
        bundle.putInt("pid", android.os.Process.myPid());
        response.setData(bundle);
        sendReply(replyTo, id, response, null);
        } catch (JSONException error) {
            throw new AssertionError(error);
        }
    }

    public static void sendReply(Messenger replyTo, String id,
                                 android.os.Message response, File payload) {
        try {
            replyTo.send(response);
        } catch (TransactionTooLargeException tooLarge) {
            if (payload != null) {
                // The payload file is deleted on every failed send, since the client will not read
                // it.
                try { payload.delete(); } catch (Throwable ignored) {}
            }
            final android.os.Message fallback = android.os.Message.obtain(null, MSG_RESULT);
            final Bundle fallbackData = new Bundle();
            fallbackData.putString("id", id);
            try {
                fallbackData.putString("result", new JSONObject()
                    .put("ok", false)
                    .put("error", "插件返回数据过大")
                    .toString());
            } catch (JSONException error) {
                throw new AssertionError(error);
            }
            fallbackData.putInt("pid", android.os.Process.myPid());
            fallback.setData(fallbackData);
            try {
                replyTo.send(fallback);
            } catch (Throwable ignored) {}
        } catch (Exception error) {
            // Any other send failure drops the reply; only the payload file is cleaned up.
            if (payload != null) {
                try {
                    payload.delete();
                } catch (Throwable ignored) {}
            }
        }
    }

}
