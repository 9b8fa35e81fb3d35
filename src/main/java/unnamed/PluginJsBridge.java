/*
 * Bridges plugin scripts running in a WebView to the host. result hands a script's output back to
 * the main thread, request turns a script's HTTP job into a RequestRunnable on the service's
 * worker pool, cookies reads and edits the plugin's own cookie store synchronously, and
 * abortRequest cancels a pending request. All four treat session.activeRequest as the current call and
 * take the id in its Bundle as the session id. request and abortRequest share the sessionId:task
 * key, and request and cookies share the lazily created per-plugin store in service.cookieStores.
 * Most failures go back to the script as {ok:false,error} JSON rather than as exceptions.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import tv.prism.sources.PluginService;

/**
 * 暴露给插件脚本的 JavaScript 接口，参见 {@link #request(String, String) request}、
 * {@link #result(String, String) result}
 */
public final class PluginJsBridge {
    /**
     * Supplies the main-thread handler, the shared map of per-plugin cookie stores and the worker
     * pool used below.
     */
    public final PluginService service;
    /**
     * Per-call state: the current message, the selected pluginId, and the cancelledIds and
     * pendingCalls collections keyed by sessionId:task.
     */
    public final PluginWorker session;

    public PluginJsBridge(PluginService service, PluginWorker session) {
        this.service = service;
        this.session = session;
    }

    /**
     * 把脚本返回的结果交给主线程处理
     *
     * @param source  结果来源
     * @param appJson 脚本返回的 JSON 数据
     */
    @JavascriptInterface
    public final void result(final String source, final String appJson) {
        // JavaScript interface methods run off the main thread, so the raw JSON is only wrapped
        // here and posted; TaskRunnable does the handling on mainHandler.
        service.mainHandler.post(new TaskRunnable(this, source, appJson, service, 10));
    }

    /**
     * 发起 http 请求
     *
     * @param task    任务名称
     * @param jobJson 脚本发起的请求信息 JSON
     * @throws JSONException 构造错误响应失败
     */
    @JavascriptInterface
    public final void request(
            final String task,
            final String jobJson
    ) throws JSONException {
        // Snapshot of the current call, compared again by identity further down. With no current
        // call or no id in its data, the request is dropped silently and the script gets no reply.
        final Message request = session.activeRequest;
        if (request == null) return;
        final String sessionId = request.getData().getString("id");
        if (sessionId == null) return;
        final String actionValue = request.getData().getString("method");
        final String action = actionValue == null ? "" : actionValue;
        // A plugin whose current method is describe may not use the network, so it gets an
        // immediate error reply and no request is made. A missing method becomes "" and therefore
        // never matches.
        if ("describe".equals(action)) {
            final JSONObject describeBlockedError = new JSONObject()
                    .put("ok", false)
                    .put("error", "插件预检阶段禁止发起网络请求");
            service.mainHandler.post(new ErrorResponseRunnable(this, sessionId, task, describeBlockedError, 0));
            return;
        }
        // sessionId:task 作为调用键，abortRequest 按同一个键取消调用
        final String callKey = sessionId + ":" + task;
        final String pluginId = session.pluginId;
        final ItemsProvider cookieJar;
        // A blank pluginId gets ItemsProvider.NONE instead of an entry in cookieStores.
        if (kotlin.text.StringsKt.isBlank(pluginId)) {
            cookieJar = ItemsProvider.NONE;
        } else {
            final ConcurrentHashMap cookieStores = service.cookieStores;
            Object store = cookieStores.get(pluginId);
            // The store is created lazily. If another thread inserted one first, putIfAbsent
            // returns that instance and it is used instead, so every caller shares one store per
            // pluginId and the freshly built one is discarded.
            if (store == null) {
                store = new PluginCookieStore(service, pluginId);
                final Object existing = cookieStores.putIfAbsent(pluginId, store);
                if (existing != null) {
                    store = existing;
                }
            }
            cookieJar = (ItemsProvider) store;
        }
        // This is an identity check, not equals. If the session moved on to another message during
        // the lookup, the stale request is abandoned without a reply.
        if (session.activeRequest != request) return;
        try {
            // Submission can fail when the pool refuses work. The catch turns that into a busy
            // error for this session and task, posted on the main thread like other replies.
            service.workerPool.execute(new RequestRunnable(this, callKey, request, jobJson, service, cookieJar, sessionId, task));
        } catch (final RejectedExecutionException e) {
            final JSONObject executorQueueError = new JSONObject()
                    .put("ok", false)
                    .put("error", "插件网络队列繁忙，请稍后重试");
            service.mainHandler.post(new ErrorResponseRunnable(this, sessionId, task, executorQueueError, 1));
        }
    }

    /**
     * 操控脚本的 cookies
     *
     * @param type 操作类型，支持的操作有
     *             <ol>
     *                 <li>get - 读 cookies</li>
     *                 <li>set - 写入指定 cookie</li>
     *                 <li>setFromResponse - 导入一条 Set-Cookie 形式的 cookie</li>
     *                 <li>clearAll - 清除脚本所有 cookies</li>
     *             </ol>
     * @param args 操作参数
     */
    @JavascriptInterface
    public final String cookies(final String type, final String args) throws JSONException {
        // Any failure below, including malformed args or missing keys, is caught at the end and
        // returned as {ok:false,error}. Success returns {ok:true,value}. Both come back to the
        // script synchronously as a JSON string.
        try {
            final Message request = session.activeRequest;
            if (request == null) {
                throw new IllegalStateException("插件调用已结束");
            }
            final String pluginId = session.pluginId;
            if (kotlin.text.StringsKt.isBlank(pluginId)) {
                throw new IllegalArgumentException("未选择插件");
            }
            final ConcurrentHashMap cookieStores = service.cookieStores;
            Object store = cookieStores.get(pluginId);
            if (store == null) {
                store = new PluginCookieStore(service, pluginId);
                final Object existing = cookieStores.putIfAbsent(pluginId, store);
                if (existing != null) {
                    store = existing;
                }
            }
            final PluginCookieStore cookies = (PluginCookieStore) store;
            // Same identity check as in request: a call that ended while the store was being
            // resolved reports an ended-call error.
            if (session.activeRequest != request) {
                throw new IllegalStateException("插件调用已结束");
            }
            final JSONObject params = new JSONObject(args);
            // A null or unknown type ends up in the catch below as an error reply.
            final Object data = switch (type) {
                case "get" -> {
                    final String url = params.getString("url");
                    final UrlBuilder urlBuilder = new UrlBuilder();
                    urlBuilder.setUrl(null, url);
                    final HttpUrlHolder urlObject = urlBuilder.build();
                    // Only the cookies the store matches for this URL are returned.
                    final List<Cookie> matched = (List<Cookie>) cookies.getCookies(urlObject);
                    final JSONObject values = new JSONObject();
                    // The reply is keyed by name, so when two matched cookies share a name (say,
                    // on different paths), the later one in the list replaces the earlier one.
                    for (final Cookie cookie : matched) {
                        values.put(
                                cookie.name,
                                new JSONObject()
                                        .put("name", cookie.name)
                                        .put("value", cookie.value)
                                        .put("domain", cookie.domain)
                                        .put("path", cookie.path)
                                        .put("secure", cookie.secure)
                                        .put("httpOnly", cookie.httpOnly)
                        );
                    }
                    yield values;
                }
                case "set" -> {
                    final String url = params.getString("url");
                    final UrlBuilder urlBuilder = new UrlBuilder();
                    urlBuilder.setUrl(null, url);
                    final HttpUrlHolder urlObject = urlBuilder.build();
                    final JSONObject spec = params.getJSONObject("cookie");
                    final String domain = spec.optString("domain");
                    final String name = spec.getString("name");
                    // Name and value must already equal their trimmed form. Padded input is
                    // rejected rather than quietly changed.
                    if (!java.util.Objects.equals(kotlin.text.StringsKt.trim((CharSequence) name).toString(), name)) {
                        throw new IllegalArgumentException("name is not trimmed");
                    }
                    final String value = spec.getString("value");
                    if (!java.util.Objects.equals(kotlin.text.StringsKt.trim((CharSequence) value).toString(), value)) {
                        throw new IllegalArgumentException("value is not trimmed");
                    }
                    final String path = spec.optString("path", "/");
                    // A missing or blank path becomes "/". Any other path must start with "/".
                    final String normalizedPath = kotlin.text.StringsKt.isBlank(path) ? "/" : path;
                    if (!kotlin.text.StringsKt.startsWith(normalizedPath, "/", false)) {
                        throw new IllegalArgumentException("path must start with '/'");
                    }
                    final String resolvedDomain;
                    final boolean hostOnly;
                    // With no domain, the cookie is host-only and bound to the URL's normalized
                    // host. With a domain, a throwaway cookie is parsed against the URL first, so
                    // a domain that parse rejects for this URL is refused before anything is
                    // stored.
                    if (kotlin.text.StringsKt.isBlank(domain)) {
                        final String host = urlObject.host;
                        resolvedDomain = okhttp3.internal.HostnamesKt.toCanonicalHost(host);
                        if (resolvedDomain == null) {
                            throw new IllegalArgumentException("unexpected domain: ".concat(host));
                        }
                        hostOnly = true;
                    } else {
                        final Cookie probe = Cookie.parse(urlObject, "prism_probe=1; Domain=".concat(domain));
                        if (probe == null) {
                            throw new IllegalArgumentException("Cookie 域名无效");
                        }
                        resolvedDomain = probe.domain;
                        if (resolvedDomain == null) {
                            throw new IllegalArgumentException("unexpected domain: ".concat(domain));
                        }
                        hostOnly = false;
                    }
                    final boolean secure = spec.optBoolean("secure");
                    final boolean httpOnly = spec.optBoolean("httpOnly");
                    final String expires = spec.optString("expires");
                    final long expiresAt;
                    final boolean persistent;
                    // expires must be ISO-8601 with an offset. Each pattern is strict and read in
                    // UTC, and the first pattern that parses wins. For example,
                    // "2030-01-01T00:00:00Z" fails the first pattern (no milliseconds) and parses
                    // with the second.
                    if (!kotlin.text.StringsKt.isBlank(expires)) {
                        Date parsedDate = null;
                        for (final String datePattern : java.util.Arrays.asList(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"})) {
                            Object parsed;
                            try {
                                final DateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);
                                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                formatter.setLenient(false);
                                parsed = formatter.parse(expires);
                            } catch (final Throwable t) {
                                parsed = new ErrorResult(t);
                            }
                            if (parsed instanceof ErrorResult) {
                                parsed = null;
                            }
                            final Date candidate = (Date) parsed;
                            if (candidate != null) {
                                parsedDate = candidate;
                                break;
                            }
                        }
                        if (parsedDate == null) {
                            throw new IllegalStateException("Cookie 过期时间无效");
                        }
                        final long parsedTime = parsedDate.getTime();
                        // A parsed time of 0 or less becomes Long.MIN_VALUE, and later times are
                        // capped at 253402300799999L. Both cases mark the cookie persistent.
                        final long normalizedExpires = parsedTime <= 0L ? Long.MIN_VALUE : parsedTime;
                        expiresAt = normalizedExpires > 253402300799999L ? 253402300799999L : normalizedExpires;
                        persistent = true;
                    } else {
                        // Without expires, the cookie takes the cap as its expiry but is marked
                        // non-persistent.
                        expiresAt = 253402300799999L;
                        persistent = false;
                    }
                    cookies.saveCookies(
                            urlObject,
                            java.util.Collections.singletonList(
                                    new Cookie(
                                            name,
                                            value,
                                            expiresAt,
                                            resolvedDomain,
                                            normalizedPath,
                                            secure,
                                            httpOnly,
                                            persistent,
                                            hostOnly
                                    )
                            )
                    );
                    yield true;
                }
                case "setFromResponse" -> {
                    final String targetUrl = params.getString("url");
                    final UrlBuilder urlBuilder = new UrlBuilder();
                    urlBuilder.setUrl(null, targetUrl);
                    final HttpUrlHolder urlObject = urlBuilder.build();
                    final String rawCookie = params.getString("value");
                    // The raw Set-Cookie text is limited to 4096 characters before parsing. If
                    // parse returns null for this URL, the result is an invalid-cookie error.
                    if (rawCookie.length() > 4096) {
                        throw new IllegalArgumentException("Cookie 过长");
                    }
                    final Cookie cookie = Cookie.parse(urlObject, rawCookie);
                    if (cookie == null) {
                        throw new IllegalStateException("Cookie 无效");
                    }
                    cookies.saveCookies(urlObject, java.util.Collections.singletonList(cookie));
                    yield true;
                }
                case "clearAll" -> {
                    // Acts only on this plugin's store instance.
                    cookies.clearCookies();
                    yield true;
                }
                default -> throw new IllegalStateException("不支持的 Cookie 操作");
            };
            return new JSONObject().put("ok", true).put("value", data).toString();
        } catch (final Exception e) {
            return new JSONObject()
                    .put("ok", false)
                    .put("error", e.getMessage() == null ? "Cookie 操作失败" : e.getMessage())
                    .toString();
        }
    }

    /**
     * 中断{@link #request(String, String) request}发起的 http 调用
     *
     * @param task 此次调用的任务名称
     */
    @JavascriptInterface
    public final void abortRequest(final String task) {
        final Message request = session.activeRequest;
        if (request == null) return;
        final BaseBundle bundle = request.getData();
        if (bundle == null) return;
        final String sessionId = bundle.getString("id");
        if (sessionId == null) return;
        // Must match the key built in request, or the cancel would miss its call.
        final String callKey = sessionId + ":" + task;
        // The key is recorded as cancelled before the pending call is looked up, so it stays
        // marked even when no call is registered yet.
        session.cancelledIds.add(callKey);
        // remove both takes the call out of pendingCalls and returns it, so only one abort cancels
        // a given call.
        final HttpCall call = (HttpCall) session.pendingCalls.remove(callKey);
        if (call == null) return;
        call.cancel();
    }
}
