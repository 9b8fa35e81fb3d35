/*
 * Runs one of two plugin jobs, chosen by kind and set up by the matching constructor. Kind 0 takes
 * a loaded plugin source for a PluginWorker, resets the worker's per-request state and evaluates a
 * generated JavaScript snippet in its WebView, provided the worker's currentMessage is still this
 * message. Kind 1 performs an HTTP request for a PluginJsBridge. It is limited by the session's
 * slot semaphore, checked against the session's cancelled set and activeMessage, and capped in
 * body size. Its outcome is posted as a JSON object to the service's main handler. Checked
 * exceptions leave run through sneakyThrow.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tv.prism.sources.PluginService;

public final class RequestRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the worker script job from the first constructor, 1 for the
     * bridge HTTP job from the second; any value other than 0 takes the HTTP branch.
     */
    public final int kind;
    /**
     * Holds either the PluginWorker or the PluginJsBridge; run casts it back by kind, so every
     * field must come from the same constructor.
     */
    public final Object host;
    /**
     * For kind 0 this is the plugin source result, which may be an ErrorResult; for kind 1 it is
     * the ItemsProvider set as the HTTP client owner.
     */
    public final Object source;
    public final PluginService service;
    /**
     * For kind 0 this is the action name, such as describe; for kind 1 it keys the session's
     * cancelled set and calls map.
     */
    public final String requestId;
    /**
     * A Bundle of request parameters for kind 0, or the callback argument string passed on with
     * the result for kind 1.
     */
    public final Object args;
    public final String requestJson;
    public final String tag;
    public final Message message;

    public RequestRunnable(PluginWorker pluginWorker, Message message, Serializable source, PluginService pluginService, String requestId, Bundle bundle, String requestJson, String tag) {
        this.kind = 0;
        this.host = pluginWorker;
        this.message = message;
        this.source = source;
        this.service = pluginService;
        this.requestId = requestId;
        this.args = bundle;
        this.requestJson = requestJson;
        this.tag = tag;
    }

    public RequestRunnable(PluginJsBridge pluginJsBridge, String requestId, Message message, String requestJson, PluginService pluginService, ItemsProvider itemsProvider, String tag, String callbackArgs) {
        this.kind = 1;
        this.host = pluginJsBridge;
        this.requestId = requestId;
        this.message = message;
        this.requestJson = requestJson;
        this.service = pluginService;
        this.source = itemsProvider;
        this.tag = tag;
        this.args = callbackArgs;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    PluginWorker pluginWorker = (PluginWorker) this.host;
                    Message message = this.message;
                    Object source = this.source;
                    PluginService pluginService = this.service;
                    String action = this.requestId;
                    Bundle bundle = (Bundle) this.args;
                    String requestJson = this.requestJson;
                    String tag = this.tag;
                    // Only a message that is still current on the worker is handled; if another
                    // message has replaced it, this runnable returns without touching the worker
                    // or sending anything. Clearing currentMessage marks the request as taken.
                    if (pluginWorker.context == message) {
                        pluginWorker.context = null;
                        // A failed source read is answered at once with ok false and the
                        // throwable's message, or a fixed fallback text if there is none; then the
                        // service dispatches its next pending request.
                        if (source instanceof ErrorResult) {
                            JSONObject put = new JSONObject().put("ok", false);
                            Throwable errorOf = ErrorResult.exceptionOrNull(source);
                            String errorMessage;
                            if (errorOf == null || (errorMessage = errorOf.getMessage()) == null) {
                                errorMessage = "\u63d2\u4ef6\u6e90\u7801\u8bfb\u53d6\u5931\u8d25";
                            }
                            String response = put.put("error", errorMessage).toString();
                            pluginService.sendResult(message, response);
                            pluginService.dispatchPending();
                        } else {
                            boolean describe = action.equals("describe");
                            String pluginId;
                            // A describe request never carries a plugin id, so the id is blanked;
                            // for other actions a missing pluginId also becomes empty.
                            if (describe || (pluginId = bundle.getString("pluginId")) == null) {
                                pluginId = "";
                            }
                            pluginWorker.pluginId = pluginId;
                            pluginWorker.lastPluginId = pluginWorker.pluginId;
                            String name;
                            // The worker name is the raw request JSON when present, otherwise a
                            // prefix plus tag, e.g. tag "7" on describe gives "describe:7".
                            if (requestJson != null) {
                                name = requestJson;
                            } else {
                                name = describe ? "describe:" : "anon:";
                                name = name.concat(tag);
                            }
                            pluginWorker.originKey = name;
                            pluginWorker.invocationState = null;
                            // Per-request worker state is reset before the script runs, so the
                            // error, attempt count and pending items of an earlier request do not
                            // carry over; describe stores no last request.
                            pluginWorker.requestedKey = describe ? null : requestJson;
                            pluginWorker.failures = 0;
                            pluginWorker.cancelledIds.clear();
                            String variables = bundle.getString("variables");
                            if (variables == null) {
                                variables = "{}";
                            }
                            // variables and args are parsed and re-serialized, so text that is not
                            // valid JSON is replaced by {} or [] before it is written into the
                            // script.
                            variables = jsonLiteral(variables, "{}");
                            String argsJson = bundle.getString("args");
                            if (argsJson == null) {
                                argsJson = "[]";
                            }
                            argsJson = jsonLiteral(argsJson, "[]");
                            String id = bundle.getString("id");
                            if (id == null) {
                                id = "";
                            }
                            String quotedId = JSONObject.quote(id);
                            String quotedVersion = JSONObject.quote("0.12.1");
                            String quotedAction = JSONObject.quote(action);
                            String quotedMethod = JSONObject.quote(action);
                            StringBuilder stringBuilder = new StringBuilder();
                            // The script loads the plugin from source, variables and the quoted
                            // version string. For describe it reports the parsed load result
                            // through PrismBridge.result keyed by id; otherwise it calls
                            // PrismEngine.invoke with the id, action and args. Any thrown error is
                            // reported as ok false with __loadFailed set.
                            stringBuilder.append("(function(){try{var m=PrismEngine.load(");
                            stringBuilder.append(source);
                            stringBuilder.append(",");
                            stringBuilder.append(variables);
                            stringBuilder.append(",");
                            stringBuilder.append(quotedVersion).append(");if(").append(quotedAction).append("==='describe'){PrismBridge.result(");
                            stringBuilder.append(quotedId).append(",JSON.stringify({ok:true,value:JSON.parse(m)}));}else{PrismEngine.invoke(").append(quotedId).append(",");
                            stringBuilder.append(quotedMethod).append(",").append(argsJson).append(");}}catch(e){PrismBridge.result(");
                            String script = stringBuilder.append(quotedId).append(",JSON.stringify({ok:false,error:String(e&&e.message||e),__loadFailed:true}));}})();").toString();
                            // Stored before the script starts; the script answers through
                            // PrismBridge.result rather than through the evaluateJavascript
                            // callback, which is null.
                            pluginWorker.activeRequest = message;
                            pluginWorker.getWebView().evaluateJavascript(script, null);
                        }
                    }
                    return;
                }
                default: {
                    PluginJsBridge pluginJsBridge = (PluginJsBridge) this.host;
                    String requestId = this.requestId;
                    Message message = this.message;
                    String requestJson = this.requestJson;
                    PluginService pluginService = this.service;
                    ItemsProvider itemsProvider = (ItemsProvider) this.source;
                    String tag = this.tag;
                    String callbackArgs = (String) this.args;
                    HttpCall httpCall = null;
                    // These two record what the finally block must undo: release a slot only if
                    // one was taken, and remove a call entry only if one was registered.
                    boolean acquired = false;
                    JSONObject result;
                    try {
                        // Waits up to 30 seconds for a concurrency slot; on timeout the request
                        // fails with an error instead of waiting longer.
                        acquired = pluginJsBridge.session.slots.tryAcquire(30L, TimeUnit.SECONDS);
                        if (!acquired) {
                            throw new IllegalStateException("\u63d2\u4ef6\u5e76\u53d1\u7f51\u7edc\u8bf7\u6c42\u8fc7\u591a");
                        }
                        // A requestId found in the cancelled set aborts the request, and remove
                        // also consumes that flag; so does a session whose activeMessage is no
                        // longer this message.
                        if (pluginJsBridge.session.cancelledIds.remove(requestId) || pluginJsBridge.session.activeRequest != message) {
                            throw new IllegalStateException("\u8bf7\u6c42\u5df2\u53d6\u6d88");
                        }
                        JSONObject request = new JSONObject(requestJson);
                        String url = request.getString("url");
                        String method = request.optString("method", "get").toUpperCase(Locale.ROOT);
                        // The method defaults to get and is upper-cased with Locale.ROOT, so
                        // "post" becomes POST; anything outside the six listed verbs is rejected.
                        if (!java.util.Arrays.asList(new String[]{"GET", "HEAD", "POST", "PUT", "PATCH", "DELETE"}).contains(method)) {
                            throw new IllegalArgumentException("\u4e0d\u652f\u6301\u7684 HTTP \u65b9\u6cd5");
                        }
                        RequestBuilder builder = new RequestBuilder(5);
                        builder.url(url);
                        JSONObject requestHeaders = request.optJSONObject("headers");
                        if (requestHeaders == null) {
                            requestHeaders = new JSONObject();
                        }
                        Iterator<String> keys = requestHeaders.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = requestHeaders.opt(key);
                            // Only string and number header values are forwarded; objects, arrays,
                            // booleans and nulls are dropped without an error.
                            if ((value instanceof String) || (value instanceof Number)) {
                                builder.header(key, value.toString());
                            }
                        }
                        String body = "";
                        // A missing or JSON-null body becomes empty; the cap is checked against
                        // the UTF-8 byte length, not the character count.
                        if (!request.isNull("body")) {
                            body = request.optString("body", "");
                        }
                        byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        if (bytes.length > 4194304) {
                            throw new IllegalArgumentException("\u8bf7\u6c42\u4f53\u8fc7\u5927");
                        }
                        okhttp3.RequestBody requestBody;
                        // GET and HEAD are built without a body even when one was supplied.
                        if (method.equals("GET") || method.equals("HEAD")) {
                            requestBody = null;
                        } else {
                            // The lookup is case-sensitive, so only the exact key Content-Type is
                            // used; a missing or unparsable value gives a body with a null media
                            // type.
                            String contentTypeHeader = requestHeaders.optString("Content-Type");
                            okhttp3.MediaType contentType = null;
                            try {
                                contentType = okhttp3.MediaType.get(contentTypeHeader);
                            } catch (IllegalArgumentException ignored) {
                                // an unparsable Content-Type leaves the body without a media type
                            }
                            requestBody = okhttp3.RequestBody.Companion.create(body, contentType);
                        }
                        builder.method(method, requestBody);
                        HttpRequest httpRequest = builder.build();
                        String cookie = httpRequest.headers.get("Cookie");
                        HttpUrlHolder urlHolder = (HttpUrlHolder) httpRequest.urlHolder;
                        boolean followRedirects = request.optBoolean("followRedirects", true);
                        // The redirect policy, the owner and a CookieInterceptor holding this
                        // request's Cookie header and URL are set on a builder taken from the
                        // service's client, and the call runs on a client built from it.
                        HttpClientBuilder newBuilder = pluginService.httpClient.newBuilder();
                        newBuilder.followRedirects = followRedirects;
                        newBuilder.followSslRedirects = followRedirects;
                        newBuilder.owner = itemsProvider;
                        newBuilder.interceptors.add(new CookieInterceptor(urlHolder, cookie));
                        httpCall = new HttpCall(new HttpClient(newBuilder), httpRequest);
                        // The timeout defaults to 15000 ms and is clamped to 1000–30000 ms, e.g.
                        // 60000 becomes 30000 and 200 becomes 1000.
                        long timeout = kotlin.ranges.RangesKt.coerceIn(request.optLong("timeout", 15000L), 1000L, 30000L);
                        httpCall.timeout.timeout(timeout, TimeUnit.MILLISECONDS);
                        pluginJsBridge.session.pendingCalls.put(requestId, httpCall);
                        // This second check comes after the call is registered in calls. A cancel
                        // that lands between the first check and the put is therefore caught here,
                        // and the call is cancelled instead of executed.
                        if (pluginJsBridge.session.cancelledIds.remove(requestId) || pluginJsBridge.session.activeRequest != message) {
                            httpCall.cancel();
                            throw new IllegalStateException("\u8bf7\u6c42\u5df2\u53d6\u6d88");
                        }
                        HttpResponse response = httpCall.execute();
                        try {
                            okhttp3.ResponseBody responseBodyWrapper = response.body;
                            if (responseBodyWrapper == null) {
                                throw new IllegalStateException("\u7a7a\u54cd\u5e94");
                            }
                            // A declared length above the cap fails fast; the read loop still
                            // enforces the cap on the bytes actually received, in 8192-byte
                            // chunks.
                            if (responseBodyWrapper.contentLength() > 4194304L) {
                                throw new IllegalArgumentException("\u54cd\u5e94\u8fc7\u5927");
                            }
                            InputStream inputStream = responseBodyWrapper.source().inputStream();
                            byte[] data;
                            try {
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                byte[] buffer = new byte[8192];
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    if (output.size() + read > 4194304) {
                                        throw new IllegalArgumentException("\u54cd\u5e94\u8fc7\u5927");
                                    }
                                    output.write(buffer, 0, read);
                                }
                                data = output.toByteArray();
                            } catch (Throwable e) {
                                kotlin.io.CloseableKt.closeFinally(inputStream, e);
                                throw e;
                            }
                            inputStream.close();
                            if (data.length > 4194304) {
                                throw new IllegalArgumentException("\u54cd\u5e94\u8fc7\u5927");
                            }
                            JSONObject responseHeaders = new JSONObject();
                            okhttp3.Headers headers = response.headers;
                            // Header names are gathered in a case-insensitive TreeSet, so a
                            // repeated name appears once, and each is emitted lower-cased.
                            // set-cookie keeps every value as a JSON array; other headers join
                            // theirs with ", ".
                            TreeSet<String> treeSet = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                            int size = headers.size();
                            for (int i = 0; i < size; i++) {
                                treeSet.add(headers.name(i));
                            }
                            Set<String> names = Collections.unmodifiableSet(treeSet);
                            for (String name : names) {
                                String lowerCase = name.toLowerCase(Locale.ROOT);
                                List<String> values = response.headers.values(name);
                                if (lowerCase.equals("set-cookie")) {
                                    responseHeaders.put(lowerCase, new JSONArray(values));
                                } else {
                                    responseHeaders.put(lowerCase, String.join(", ", values));
                                }
                            }
                            // With responseType arraybuffer the body is Base64 on a single line
                            // (flag 2 is Base64.NO_WRAP) and binary is true; otherwise the bytes
                            // are decoded as UTF-8 text.
                            boolean binary = java.util.Objects.equals(request.optString("responseType"), "arraybuffer");
                            String bodyText;
                            if (binary) {
                                bodyText = Base64.encodeToString(data, 2);
                            } else {
                                bodyText = new String(data, java.nio.charset.StandardCharsets.UTF_8);
                            }
                            result = new JSONObject().put("ok", true).put("status", response.status).put("statusText", response.statusText).put("url", ((HttpUrlHolder) response.request.urlHolder).url).put("headers", responseHeaders).put("binary", binary).put("body", bodyText);
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(response, e);
                            throw e;
                        }
                        response.close();
                    } catch (Exception e) {
                        JSONObject error = new JSONObject().put("ok", false);
                        String hint = PluginUtils.getTimeErrorHint(e);
                        if (hint == null) {
                            hint = e.getMessage();
                            if (hint == null) {
                                hint = "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25";
                            }
                        }
                        result = error.put("error", hint);
                    } finally {
                        if (acquired) {
                            pluginJsBridge.session.slots.release();
                        }
                        if (httpCall != null) {
                            pluginJsBridge.session.pendingCalls.remove(requestId, httpCall);
                        }
                        pluginJsBridge.session.cancelledIds.remove(requestId);
                    }
                    // Both paths assign result before this post; an Error that is not an Exception
                    // skips the post and propagates out of run.
                    pluginService.mainHandler.post(new ErrorResponseRunnable(pluginJsBridge, tag, callbackArgs, result, 2));
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as JSONException from the worker branch leave run unchanged,
            // since run cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Re-serializes a JSON value so that it can be embedded in a script as a literal.
    private static String jsonLiteral(String json, String fallback) {
        try {
            // Only the first JSON value is read, so '{ "a" : 1 }' becomes {"a":1}; a string value
            // is re-quoted, and an empty input throws and yields the fallback.
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof String) {
                return JSONObject.quote((String) value);
            }
            return String.valueOf(value);
        } catch (JSONException e) {
            return fallback;
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the original throwable escapes as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
