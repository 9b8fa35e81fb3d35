/*
 * Runs a small HTTP server on the device's LAN address so a phone can either fill in a form of up
 * to 30 fields or, when a value supplier is given, drive a remote page through JSON state and
 * action calls. The constructor resolves the LAN address, binds an ephemeral port, loads the HTML
 * template for the mode, derives a random nonce that becomes the only valid path prefix, and
 * starts an AcceptRunnable on the single accept thread. handleConnection reads one request per
 * socket, checks Host, Origin and nonce path, and then dispatches to the page, state, action or
 * form branch. Callbacks go to the main looper through mainHandler, and runOnMainThread waits up
 * to 3 s for a result. writeResponse sends every reply with a mode-specific CSP and Connection:
 * close. close() stops the socket and both executors.
 */
package unnamed;


import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;

/**
 * 极简本地 HTTP 输入/控制服务：随机 nonce 路径 + 同源校验 + CSP。
 */
public final class RemoteInputServer implements AutoCloseable, SessionClient {

    /**
     * Vets client tokens taken from the query string and from action bodies; a token that does not
     * match is dropped and the caller's address-based client id is used instead.
     */
    public static final RegexPattern tokenChecker = new RegexPattern("");

    /**
     * Entries are InputMethodState values whose first component is the form key and second the
     * label; the list both renders the form and whitelists posted keys, and an empty list makes
     * form posts fail.
     */
    public final List inputFields;
    /**
     * A non-null supplier switches on remote mode (remote template, JSON errors) and answers GET
     * .../state on the main thread.
     */
    public final ComposableFunction valueSupplier;
    /**
     * Answers POST .../action bodies; when null, action posts are rejected with 400.
     */
    public final Action2 actionHandler;
    /**
     * Initial values by key, shown only for non-secret fields and cut to 4096 chars.
     */
    public final Map prefill;
    public final String title;
    public final String message;
    public final String theme;
    /**
     * When false, the submitted flag lets exactly one form post through.
     */
    public final boolean allowResubmit;
    /**
     * Posted to the main thread with a client id and a code: 0 for a state poll, 1 for a page
     * load, 2 for an action.
     */
    public final SuspendFunction listener;
    public final ComposableFunction defaultSupplier;
    public final String host;
    public final boolean remoteMode;
    /**
     * Bound to an ephemeral port on all interfaces; once closed it also makes runOnMainThread
     * refuse to run actions.
     */
    public final ServerSocket serverSocket;
    /**
     * One thread for the accept loop; the worker pool has 12 fixed threads, and both are shut down
     * in close().
     */
    public final ExecutorService acceptExecutor;
    public final ExecutorService workerPool;
    public final Handler mainHandler;
    /**
     * Set by the first accepted form post when resubmission is off; also hides the retry link on
     * later error pages.
     */
    public final AtomicBoolean submitted;
    /**
     * Whole asset HTML with {{...}} placeholders, filled by renderPage or, in remote mode, by the
     * {{base}} replacement.
     */
    public final String template;
    /**
     * Made from 24 SecureRandom bytes; only /nonce, /nonce/state and /nonce/action are served, so
     * a client that does not know it gets 400.
     */
    public final String nonce;
    public final String url;

    /**
     * Builds and starts the server in one go; checked IO errors from socket binding or the asset
     * surface unchecked through sneakyThrow. Each set bit in mask replaces one argument: 2 empties
     * inputFields, 4 and 8 null the supplier and handler, 0x10 empties prefill, 0x20 and 0x40
     * default title and message, 0x400 supplies a default supplier. For example, mask 0x22 gives
     * an empty field list and an empty title, and leaves the other arguments as passed.
     */
    public RemoteInputServer(Context context, List inputFields, ComposableFunction valueSupplier, Action2 actionHandler, Map prefill, String title, String message, String theme, SuspendFunction listener, ComposableFunction defaultSupplier, int mask) {
        try {
            // mask marks the arguments that take their default values
            if ((mask & 2) != 0) {
                inputFields = EmptyList.INSTANCE;
            }
            if ((mask & 4) != 0) {
                valueSupplier = null;
            }
            if ((mask & 8) != 0) {
                actionHandler = null;
            }
            if ((mask & 0x10) != 0) {
                prefill = EmptyMap.INSTANCE;
            }
            // Bit 0x400 substitutes a ThrowableFilter(11) for the default supplier.
            ComposableFunction supplier = (mask & 0x400) != 0 ? new ThrowableFilter(11) : defaultSupplier;
            String pageTitle = (mask & 0x20) != 0 ? "" : title;
            String pageMessage = (mask & 0x40) != 0
                    ? "留空的配置项不修改。填写后回到电视确认并保存。"
                    : message;
            // Resubmission stays on unless bit 0x100 is set; for example, mask 0x100 gives
            // allowResubmit false, so only one form post succeeds.
            boolean resubmit = (mask & 0x100) == 0;
            this.inputFields = inputFields;
            this.valueSupplier = valueSupplier;
            this.actionHandler = actionHandler;
            this.prefill = prefill;
            this.title = pageTitle;
            this.message = pageMessage;
            this.theme = theme;
            this.allowResubmit = resubmit;
            this.listener = listener;
            this.defaultSupplier = supplier;
            // More than 30 fields ends construction here, before any socket is bound or asset
            // opened.
            if (inputFields.size() > 30) {
                Logger2.failRequire("\u626b\u7801\u8f93\u5165\u6700\u591a\u652f\u6301 30 \u4e2a\u5b57\u6bb5");
                throw null;
            }
            // Without a LAN address construction fails with IllegalStateException; the message
            // depends on whether the active network uses the cellular transport.
            String localIp = NetworkUtils.getLanAddress(context);
            if (localIp == null) {
                Object mobileOnly;
                try {
                    boolean cellular = false;
                    ConnectivityManager connectivityManager = context.getApplicationContext()
                            .getSystemService(ConnectivityManager.class);
                    if (connectivityManager != null) {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        if (activeNetwork != null) {
                            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                            if (capabilities != null) {
                                // transport 0 is cellular
                                cellular = capabilities.hasTransport(0);
                            }
                        }
                    }
                    mobileOnly = cellular;
                } catch (Throwable throwable) {
                    mobileOnly = ResultKt.createFailure(throwable);
                }
                String error = ((Boolean) (mobileOnly instanceof Result.Failure ? Boolean.FALSE : mobileOnly)).booleanValue()
                        ? "\u5f53\u524d\u8bbe\u5907\u4ec5\u901a\u8fc7\u79fb\u52a8\u7f51\u7edc\u8054\u7f51\uff0c\u624b\u673a\u65e0\u6cd5\u76f4\u8fde\u3002\u8bf7\u7528\u624b\u673a\u5f00\u70ed\u70b9\u4f9b\u5f53\u524d\u8bbe\u5907\u8fde\u63a5\uff0c\u6216\u5f00\u542f\u5f53\u524d\u8bbe\u5907\u70ed\u70b9\u8ba9\u624b\u673a\u8fde\u5165"
                        : "";
                throw new IllegalStateException(error);
            }
            this.host = localIp;
            // Remote mode is decided by the presence of valueSupplier alone, not by actionHandler.
            boolean remote = valueSupplier != null;
            this.remoteMode = remote;
            // Port 0 lets the OS pick a free port; if setup fails, the socket is closed before
            // rethrowing so the descriptor does not leak. The 1000 ms timeout bounds each accept()
            // call.
            ServerSocket serverSocket = new ServerSocket();
            try {
                serverSocket.setReuseAddress(true);
                serverSocket.bind(new InetSocketAddress(0));
                serverSocket.setSoTimeout(1000);
            } catch (Exception exception) {
                serverSocket.close();
                throw exception;
            }
            this.serverSocket = serverSocket;
            this.acceptExecutor = Executors.newSingleThreadExecutor();
            this.workerPool = Executors.newFixedThreadPool(12);
            // All listener and submit callbacks are posted here, so they run on the main looper
            // rather than on connection threads.
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.submitted = new AtomicBoolean(false);
            // Picks phone_remote.html or phone_input.html by mode and reads it as UTF-8.
            InputStream asset = context.getApplicationContext().getAssets()
                    .open(remote ? "phone_remote.html" : "phone_input.html");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(asset, Charsets.UTF_8), 8192);
            String page;
            // Mirrors Kotlin's use {}: if reading fails, closeFinally closes the reader and
            // attaches any close error to the original throwable.
            try {
                page = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, throwable);
                }
            }
            bufferedReader.close();
            this.template = page;
            byte[] randomBytes = new byte[24];
            new SecureRandom().nextBytes(randomBytes);
            // The random bytes are turned into text by joinToString with ThrowableFilter(12) as
            // the transform.
            this.nonce = ArrayUtils.joinToString(randomBytes, new ThrowableFilter(12));
            this.url = "http://" + this.host + ":" + this.serverSocket.getLocalPort() + "/" + this.nonce;
            NetworkUtils.logMessage(6, this.url);
            // Started last, after every field is assigned, so connections handled on the accept
            // side see a fully built object.
            this.acceptExecutor.execute(new AcceptRunnable(29, this));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads exactly length bytes, looping because one read may return fewer. For example, length
     * 10 delivered as 4 and then 6 bytes takes two passes. Callers bound length to 6291456 for
     * actions and 131072 for forms before calling.
     */
    public static final String readBody(BufferedInputStream stream, BooleanRef received, int length) {
        try {
            byte[] buffer = new byte[length];
            int read;
            for (int offset = 0; offset < length; offset += read) {
                read = stream.read(buffer, offset, length - offset);
                // A read of 0 or -1 means the stream ended before the declared Content-Length
                // arrived.
                if (read <= 0) {
                    Logger2.failRequire("");
                    return null;
                }
                // Marks that the client sent something, which decides later whether an error reply
                // is written at all.
                received.value = true;
            }
            return new String(buffer, Charsets.UTF_8);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads one header or request line byte by byte up to LF and drops every CR, so both CRLF and
     * bare LF endings work; end of stream returns what was read, possibly "".
     */
    public static final String readLine(BufferedInputStream stream, BooleanRef received) {
        try {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            // Caps a line at 8192 bytes, so a client cannot grow the buffer without bound.
            while (line.size() < 8192) {
                int read = stream.read();
                if (read < 0) {
                    break;
                }
                received.value = true;
                if (read == 10) {
                    break;
                }
                if (read != 13) {
                    line.write(read);
                }
            }
            // The loop leaves with size below 8192 only on LF or end of stream; reaching the cap
            // means the line was too long.
            if (line.size() < 8192) {
                return line.toString("UTF-8");
            }
            Logger2.failRequire("");
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles one request on one socket and closes the socket at the end on both the normal and
     * the failing path. The labelled block handled lets each finished branch skip the error reply.
     * Requests that fail before the host, origin and path checks get a plain-text 400; later
     * failures get HTML or JSON depending on mode.
     */
    public final void handleConnection(Socket socket) {
        try {
            AtomicBoolean submitted = this.submitted;
            boolean remoteMode = this.remoteMode;
            String nonce = this.nonce;
            try {
                handled:
                {
                    BooleanRef received = new BooleanRef();
                    // errors after the host, origin and path checks get a styled error response
                    boolean validRequest = false;
                    Exception failure;
                    try {
                        // A 15 s read timeout makes a stalled client throw SocketTimeoutException,
                        // which gets an error reply with an empty message if it had sent anything.
                        socket.setSoTimeout(15000);
                        InputStream inputStream = socket.getInputStream();
                        BufferedInputStream stream = inputStream instanceof BufferedInputStream
                                ? (BufferedInputStream) inputStream
                                : new BufferedInputStream(inputStream, 8192);
                        String requestLine = readLine(stream, received);
                        // A client that connected but sent no bytes is closed without any
                        // response.
                        if (!received.value) {
                            break handled;
                        }
                        // The request target is the second token; it becomes "" when missing, and
                        // fewer than two tokens is rejected. The path drops the query, e.g.
                        // "/abc?x=1" gives "/abc".
                        List requestParts = StringUtils.split(requestLine, new char[]{}, 6);
                        String target = (String) ListUtils2.getOrNull(1, requestParts);
                        if (target == null) {
                            target = "";
                        }
                        String path = StringUtils.substringBefore(target, '?');
                        if (requestParts.size() < 2) {
                            throw new IllegalArgumentException("");
                        }
                        LinkedHashMap headers = new LinkedHashMap<>();
                        // Reads headers until a blank line; end of stream also returns "", which
                        // ends the loop. More than 64 headers is rejected, names are lower-cased,
                        // a later duplicate overwrites an earlier one, and lines whose colon is
                        // missing or at index 0 are skipped.
                        while (true) {
                            String line = readLine(stream, received);
                            if (line.length() == 0) {
                                break;
                            }
                            if (headers.size() >= 64) {
                                throw new IllegalArgumentException("");
                            }
                            int colon = StringUtils.indexOf(line, ':', 0, 6);
                            if (colon > 0) {
                                String name = line.substring(0, colon).toLowerCase(Locale.ROOT);
                                headers.put(name, StringUtils.trim(line.substring(colon + 1)).toString());
                            }
                        }

                        String hostHeader = (String) headers.get("host");
                        boolean localRequest = false;
                        if (socket.getInetAddress().isLoopbackAddress()) {
                            localRequest = ListUtils2.contains((Iterable) ArrayUtils.asList(new String[]{
                                    "" + socket.getLocalPort(),
                                    "localhost:" + socket.getLocalPort()}), hostHeader);
                        }
                        if (!ObjectUtils.areEqual(hostHeader, this.host + ":" + socket.getLocalPort()) && !localRequest) {
                            throw new IllegalArgumentException("");
                        }
                        String origin = (String) headers.get("origin");
                        if (origin != null && !ObjectUtils.areEqual(origin, "http://" + hostHeader)) {
                            throw new IllegalArgumentException("");
                        }
                        // Any other path, including a wrong nonce, is rejected while validRequest
                        // is still false, so it gets only the plain-text 400.
                        if (!ObjectUtils.areEqual(path, "/" + nonce)
                                && !ObjectUtils.areEqual(path, "/" + nonce + "/state")
                                && !ObjectUtils.areEqual(path, "/" + nonce + "/action")) {
                            throw new IllegalArgumentException("");
                        }
                        // From here on, failures are answered with the styled HTML page or JSON
                        // error for the mode.
                        validRequest = true;

                        // Takes the first matching query parameter whose value URL-decodes; a
                        // decode failure skips that parameter instead of failing the request.
                        int queryStart = StringUtils.indexOf(target, '?', 0, 6);
                        String query = queryStart == -1 ? "" : target.substring(queryStart + 1, target.length());
                        String token = null;
                        for (Object item : StringUtils.split(query, new char[]{'&'}, 6)) {
                            List param = StringUtils.split((String) item, new char[]{}, 2);
                            if (param.size() == 2 && ObjectUtils.areEqual(param.get(0), "")) {
                                Object decoded;
                                try {
                                    decoded = URLDecoder.decode((String) param.get(1), "UTF-8");
                                } catch (Throwable throwable) {
                                    decoded = ResultKt.createFailure(throwable);
                                }
                                if (ResultCheck.isFailure(decoded)) {
                                    decoded = null;
                                }
                                token = (String) decoded;
                                if (token != null) {
                                    break;
                                }
                            }
                        }
                        // A token that tokenChecker does not accept is discarded, leaving the
                        // address-based id.
                        if (token != null && !tokenChecker.matches(token)) {
                            token = null;
                        }
                        String hostAddress = socket.getInetAddress().getHostAddress();
                        if (hostAddress == null) {
                            hostAddress = "";
                        }
                        String userAgent = (String) headers.get("user-agent");
                        if (userAgent == null) {
                            userAgent = "";
                        }
                        String clientId = hostAddress + "|" + StringUtils.truncate(80, userAgent);
                        if (token != null) {
                            clientId = token;
                        }
                        boolean isState = ObjectUtils.areEqual(path, "/" + nonce + "/state");
                        boolean isAction = ObjectUtils.areEqual(path, "/" + nonce + "/action");
                        // An unparsable Content-Length counts as 0. Negative values or values
                        // above 6291456 (actions) or 131072 (everything else) are rejected before
                        // any body is read.
                        String contentLengthHeader = (String) headers.get("content-length");
                        int contentLength = 0;
                        if (contentLengthHeader != null) {
                            Integer parsed = StringExtensions.toIntOrNull(contentLengthHeader);
                            if (parsed != null) {
                                contentLength = parsed;
                            }
                        }
                        if (contentLength < 0 || contentLength > (isAction ? 6291456 : 131072)) {
                            throw new IllegalArgumentException("");
                        }

                        // GET .../state notifies the listener with code 0, then asks the supplier
                        // on the main thread. A null result or a missing supplier throws, which
                        // becomes a 400.
                        if (ObjectUtils.areEqual(requestParts.get(0), "GET") && isState) {
                            mainHandler.post(new ListenerNotifier(listener, clientId, 0));
                            ComposableFunction supplier = this.valueSupplier;
                            if (supplier != null) {
                                String state = (String) runOnMainThread(new StateRequest(supplier, clientId, 0));
                                if (state != null) {
                                    writeResponse(socket, 200, "application/json; charset=utf-8", state);
                                    break handled;
                                }
                            }
                            throw new IllegalStateException("");
                        }

                        // Everything except a GET of the page or state enters here; GET .../action
                        // and POST .../state fall through to the 405 reply.
                        if (!ObjectUtils.areEqual(requestParts.get(0), "GET") || isAction) {
                            if (ObjectUtils.areEqual(requestParts.get(0), "POST") && isAction) {
                                if (actionHandler == null) {
                                    throw new IllegalArgumentException("");
                                }
                                String contentType = (String) headers.get("content-type");
                                if (contentType == null || !StringExtensions.isMediaType(contentType, "application/json")) {
                                    throw new IllegalArgumentException("");
                                }
                                // Actions need a body of 1 to 6291456 bytes; an empty body is
                                // refused even though the header check above allows 0.
                                if (1 > contentLength || contentLength >= 6291457) {
                                    throw new IllegalArgumentException("");
                                }
                                String expect = (String) headers.get("expect");
                                // Sends the interim 100 Continue before reading, so clients that
                                // wait for it send the body.
                                if (expect != null && StringExtensions.equalsIgnoreCase(expect, "100-continue")) {
                                    OutputStream outputStream = socket.getOutputStream();
                                    outputStream.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(Charsets.UTF_8));
                                    outputStream.flush();
                                }
                                String body = readBody(stream, received, contentLength);
                                Object bodyToken;
                                // If the body parses as JSON, the string field read from it
                                // becomes the client id when tokenChecker accepts it; a parse
                                // failure or rejected value falls back to clientId.
                                try {
                                    bodyToken = new JSONObject(body).optString("");
                                } catch (Throwable throwable) {
                                    bodyToken = ResultKt.createFailure(throwable);
                                }
                                String actionClient = (String) (ResultCheck.isFailure(bodyToken) ? null : bodyToken);
                                if (actionClient != null) {
                                    if (!tokenChecker.matches(actionClient)) {
                                        actionClient = null;
                                    }
                                    if (actionClient == null) {
                                        actionClient = clientId;
                                    }
                                } else {
                                    actionClient = clientId;
                                }
                                // Notifies the listener with code 2, then runAction blocks this
                                // connection thread until the action result is ready, and that
                                // result is written as JSON.
                                mainHandler.post(new ListenerNotifier(listener, actionClient, 2));
                                writeResponse(socket, 200, "application/json; charset=utf-8",
                                        (String) runAction(actionClient, body));
                                break handled;
                            }
                            // The remaining case is a POST to /nonce itself, the form submission.
                            if (ObjectUtils.areEqual(requestParts.get(0), "POST") && !isState) {
                                if (inputFields.isEmpty()) {
                                    throw new IllegalArgumentException("");
                                }
                                String contentType = (String) headers.get("content-type");
                                if (contentType == null
                                        || !StringExtensions.isMediaType(contentType, "application/x-www-form-urlencoded")) {
                                    throw new IllegalArgumentException("");
                                }
                                // Forms need a body of 1 to 131072 bytes.
                                if (1 > contentLength || contentLength >= 131073) {
                                    throw new IllegalArgumentException("");
                                }
                                String expect = (String) headers.get("expect");
                                if (expect != null && StringExtensions.equalsIgnoreCase(expect, "100-continue")) {
                                    OutputStream outputStream = socket.getOutputStream();
                                    outputStream.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(Charsets.UTF_8));
                                    outputStream.flush();
                                }
                                String body = readBody(stream, received, contentLength);
                                ArrayList pairs = new ArrayList<>();
                                // Items that do not split into exactly two parts are dropped;
                                // URLDecoder turns '+' into a space, and a malformed escape
                                // throws, which becomes a 400. In toMap, a later duplicate key
                                // wins.
                                for (Object item : StringUtils.split(body, new char[]{'&'}, 6)) {
                                    List pair = StringUtils.split((String) item, new char[]{}, 2);
                                    Pair entry;
                                    if (pair.size() != 2) {
                                        entry = null;
                                    } else {
                                        entry = TuplesKt.to(URLDecoder.decode((String) pair.get(0), "UTF-8"),
                                                URLDecoder.decode((String) pair.get(1), "UTF-8"));
                                    }
                                    if (entry != null) {
                                        pairs.add(entry);
                                    }
                                }
                                Map submittedPairs = MapsKt.toMap(pairs);
                                // keep only the submitted values whose key is one of the input fields
                                LinkedHashMap values = new LinkedHashMap<>();
                                for (Object item : submittedPairs.entrySet()) {
                                    Map.Entry entry = (Map.Entry) item;
                                    String key = (String) entry.getKey();
                                    if (inputFields.isEmpty()) {
                                        continue;
                                    }
                                    for (Object field : inputFields) {
                                        if (ObjectUtils.areEqual(((InputMethodState) field).getFirst(), key)) {
                                            values.put(entry.getKey(), entry.getValue());
                                            break;
                                        }
                                    }
                                }
                                // Any kept value over 4096 chars rejects the whole post, matching
                                // the maxlength set on the rendered inputs.
                                for (Object value : values.values()) {
                                    if (((String) value).length() > 4096) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                }
                                boolean allowResubmit = this.allowResubmit;
                                // Values are checked before the flag is set, so a rejected post
                                // does not use up the single allowed submission; once set, later
                                // posts get 400.
                                if (!allowResubmit && !submitted.compareAndSet(false, true)) {
                                    throw new IllegalArgumentException("");
                                }
                                // The reply is written first, and the finally block still posts
                                // SubmitNotifier with the values if writing fails because the
                                // phone has gone.
                                try {
                                    writeResponse(socket, 200, "text/html; charset=utf-8",
                                            renderPage("\u5df2\u53d1\u9001\u5230\u7535\u89c6",
                                                    "\u5df2\u56de\u586b\u7535\u89c6\u8f93\u5165\u6846\uff0c\u5c1a\u672a\u6267\u884c\u64cd\u4f5c\u3002\u8bf7\u56de\u5230\u7535\u89c6\u786e\u8ba4\u3002",
                                                    allowResubmit
                                                            ? "<div class=\"result-mark\" aria-hidden=\"true\"><svg viewBox=\"0 0 24 24\"><path d=\"m5 12 4 4 10-10\"/></svg></div><a class=\"button\" href=\"/"
                                                            + nonce
                                                            + ""
                                                            : "<div class=\"result-mark\" aria-hidden=\"true\"><svg viewBox=\"0 0 24 24\"><path d=\"m5 12 4 4 10-10\"/></svg></div>"));
                                } finally {
                                    mainHandler.post(new SubmitNotifier(this, 5, values));
                                }
                                break handled;
                            }
                            writeResponse(socket, 405, "text/plain; charset=utf-8", "Method Not Allowed");
                            break handled;
                        }

                        // A GET of the page notifies the listener with code 1. In remote mode the
                        // template gets the JSON-quoted base path, e.g. {{base}} becomes "/abc"
                        // with its quotes.
                        mainHandler.post(new ListenerNotifier(listener, clientId, 1));
                        String page;
                        if (remoteMode) {
                            page = StringExtensions.replace(template, "{{base}}", JSONObject.quote("/" + nonce));
                        } else {
                            // Builds one block per field, in list order. The running index ties
                            // the label, the buttons and the hint to the input id field-N.
                            ArrayList blocks = new ArrayList<>(inputFields.size());
                            int index = 0;
                            for (Object item : inputFields) {
                                InputMethodState field = (InputMethodState) item;
                                String key = (String) field.component1();
                                String label = (String) field.component2();
                                // Secret keys are never prefilled and render as password inputs
                                // with a show toggle. A key equal to url, ignoring case, becomes a
                                // url input. Labels, names and values are all escaped with
                                // escapeXml.
                                boolean secret = SecretKeys.isSecret(key);
                                boolean urlField = StringExtensions.equalsIgnoreCase(key, "url");
                                String value;
                                if (secret) {
                                    value = "";
                                } else {
                                    String prefilled = (String) prefill.get(key);
                                    if (prefilled == null) {
                                        prefilled = "";
                                    }
                                    value = StringUtils.truncate(4096, prefilled);
                                }
                                String placeholder;
                                if (urlField) {
                                    placeholder = "";
                                } else if (secret) {
                                    placeholder = "";
                                } else {
                                    placeholder = "" + StringUtils.escapeXml(label);
                                }
                                String escapedLabel = StringUtils.escapeXml(label);
                                String secretToggle;
                                if (secret) {
                                    secretToggle = "<button type=\"button\" class=\"chip-btn\" data-secret-toggle=\"field-"
                                            + index
                                            + "\" aria-pressed=\"false\">\u663e\u793a</button>";
                                } else {
                                    secretToggle = "";
                                }
                                // The clear button starts hidden when there is no initial value.
                                String clearHidden = value.length() == 0 ? " hidden" : "";
                                String inputType = secret ? "password" : urlField ? "url" : "text";
                                String escapedName = StringUtils.escapeXml(key);
                                String urlAttribute = urlField ? " data-url-field=\"1\"" : "";
                                String escapedValue = StringUtils.escapeXml(value);
                                blocks.add(new StringBuilder()
                                        .append("<div class=\"field-block\"><div class=\"field-head\"><label for=\"field-")
                                        .append(index).append("\">").append(escapedLabel)
                                        .append("</label><span class=\"field-tools\">")
                                        .append(secretToggle)
                                        .append("<button type=\"button\" class=\"chip-btn\" data-clear-field=\"field-")
                                        .append(index).append("\"").append(clearHidden)
                                        .append(">\u6e05\u7a7a</button></span></div><input id=\"field-")
                                        .append(index).append("\" type=\"")
                                        .append(inputType).append("\" name=\"")
                                        .append(escapedName)
                                        .append("\" maxlength=\"4096\" autocomplete=\"off\" placeholder=\"")
                                        .append(placeholder).append("\"").append(urlAttribute)
                                        .append(" value=\"").append(escapedValue)
                                        .append("\"><p class=\"field-hint\" data-hint-for=\"field-")
                                        .append(index)
                                        .append("\" hidden></p></div>")
                                        .toString());
                                index++;
                            }
                            String fieldsHtml = ListUtils2.joinToString(blocks, "", null, null, null, 62);
                            // The form posts back to /nonce, which is the form branch above.
                            page = renderPage(title, message,
                                    "<form method=\"post\" action=\"/" + nonce
                                            + "\">" + fieldsHtml
                                            + "<button type=\"submit\">\u586b\u5199\u5230\u7535\u89c6</button></form>");
                        }
                        writeResponse(socket, 200, "text/html; charset=utf-8", page);
                        break handled;
                    } catch (Exception exception) {
                        failure = exception;
                    }

                    // Failures before any byte arrived are closed silently, like an idle
                    // connection.
                    if (!received.value) {
                        break handled;
                    }
                    // A timeout gets an empty message; any other exception supplies its own
                    // message, which may be null.
                    String errorMessage = failure instanceof SocketTimeoutException ? "" : failure.getMessage();
                    try {
                        // In form mode, a valid path gets an HTML 400 page with a retry link
                        // unless a submission already happened. In remote mode, a valid path gets
                        // a JSON error. Failed host, origin or path checks get plain text.
                        if (!remoteMode && validRequest) {
                            writeResponse(socket, 400, "text/html; charset=utf-8",
                                    renderPage("",
                                            errorMessage == null ? "" : errorMessage,
                                            submitted.get()
                                                    ? ""
                                                    : "<a class=\"button\" href=\"/" + nonce + ""));
                        } else if (remoteMode && validRequest) {
                            String json = new JSONObject().put("", false)
                                    .put("error", errorMessage == null ? "" : errorMessage).toString();
                            writeResponse(socket, 400, "application/json; charset=utf-8", json);
                        } else {
                            writeResponse(socket, 400, "text/plain; charset=utf-8",
                                    errorMessage == null ? "Bad Request" : errorMessage);
                        }
                    } catch (Throwable throwable) {
                        // An error while writing the error reply is swallowed so the socket still
                        // gets closed below.
                        ResultKt.createFailure(throwable);
                    }
                }
            } catch (Throwable throwable) {
                // Mirrors use {}: the socket is closed and any close error is attached to the
                // throwable that escaped.
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(socket, throwable);
                }
            }
            CloseableKt.closeFinally(socket, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final ServerSocket getServerSocket() {
        return this.serverSocket;
    }

    /** Runs one action a phone sent (SessionRequestTask: on the main thread, 30 s at most). */
    public final Object runAction(String clientId, String body) throws InterruptedException {
        // runBlocking holds this connection's thread until SessionRequestTask finishes, so at most
        // 12 such waits can run at once on the worker pool.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new SessionRequestTask(this, clientId, body, 2).run((Continuation) continuation));
    }

    /** The action handler answers one request; it runs on the caller's coroutine. */
    @Override
    public final Object request(String tag, String payload, Continuation continuation) {
        return this.actionHandler.invoke(tag, payload, continuation);
    }

    @Override
    public final void close() {
        try {
            this.serverSocket.close();
        } catch (Throwable throwable) {
            // closing errors are ignored
        }
        // shutdownNow interrupts running tasks and drops queued ones. Closing the socket first
        // also makes runOnMainThread refuse any later action.
        this.acceptExecutor.shutdownNow();
        this.workerPool.shutdownNow();
    }

    /**
     * Fills the placeholders in order. The nonce is inserted raw so it matches the CSP script
     * nonce. Theme, title and message are escaped with escapeXml, while content is inserted raw,
     * so callers must escape it. Because content is replaced last, a placeholder text inside
     * content is left as is.
     */
    public final String renderPage(String pageTitle, String pageMessage, String content) {
        String nonce = this.nonce;
        return StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(this.template, "{{nonce}}", nonce), "{{theme}}", StringUtils.escapeXml(this.theme)), "{{title}}", StringUtils.escapeXml(pageTitle)),
                "{{message}}", StringUtils.escapeXml(pageMessage)), "{{content}}", content);
    }

    public final Object runOnMainThread(Action action) {
        try {
            // On the main thread the action runs inline, since posting and then waiting would
            // block the looper that has to run it; a closed socket goes to failCheck instead.
            if (ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (!this.serverSocket.isClosed()) {
                    return action.invoke();
                }
                Logger2.failCheck("");
                return null;
            }
            // The one-slot array carries the result back, and errorBox carries a throwable raised
            // by the action, which is rethrown on this thread.
            CountDownLatch latch = new CountDownLatch(1);
            Object[] result = new Object[1];
            ContinuationOwner errorBox = new ContinuationOwner(0);
            SessionTask sessionTask = new SessionTask(this, result, action, errorBox, latch);
            this.mainHandler.post(sessionTask);
            // await returns true once SessionTask counts the latch down; after 3 s without that,
            // the call goes to failCheck and the result is abandoned.
            if (latch.await(3L, TimeUnit.SECONDS)) {
                Throwable throwable = (Throwable) errorBox.value;
                if (throwable != null) {
                    throw throwable;
                }
                return result[0];
            }
            Logger2.failCheck("");
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Writes a complete response: the reason phrase is empty for 200, "Method Not Allowed" for
     * 405, and "Bad Request" for anything else. Remote mode's CSP allows inline scripts and
     * same-origin connections; form mode allows only scripts that carry the nonce.
     */
    public final void writeResponse(Socket socket, int status, String contentType, String body) {
        try {
            Charset charset = Charsets.UTF_8;
            byte[] bodyBytes = body.getBytes(charset);
            String reason = status != 200 ? (status != 405 ? "Bad Request" : "Method Not Allowed") : "";
            String policy = this.remoteMode
                    ? "default-src 'none'; style-src 'unsafe-inline'; script-src 'unsafe-inline'; connect-src 'self'; img-src 'self' data:; form-action 'self'; base-uri 'none'; frame-ancestors 'none'"
                    : EventUtils.concat("default-src 'none'; style-src 'unsafe-inline'; script-src 'nonce-", this.nonce,
                    "'; form-action 'self'; base-uri 'none'; frame-ancestors 'none'");
            OutputStream outputStream = socket.getOutputStream();
            // Content-Length counts UTF-8 bytes, not chars; for example, a one-character Chinese
            // body is 3 bytes.
            int length = bodyBytes.length;
            StringBuilder stringBuilder = new StringBuilder("HTTP/1.1 ");
            stringBuilder.append(status);
            stringBuilder.append(" ");
            stringBuilder.append(reason);
            stringBuilder.append("\r\nContent-Type: ");
            EventUtils.appendAll(stringBuilder, contentType,
                    "\r\nCache-Control: no-store\r\nX-Content-Type-Options: nosniff\r\nContent-Security-Policy: ", policy,
                    "\r\nContent-Length: ");
            // Connection: close matches handleConnection closing each socket after one request.
            byte[] headerBytes = stringBuilder.append(length).append("\r\nConnection: close\r\n\r\n").toString().getBytes(charset);
            outputStream.write(headerBytes);
            outputStream.write(bodyBytes);
            outputStream.flush();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
