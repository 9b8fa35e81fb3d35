/*
 * Stand-in for the WebView's script engine (Chromium), as a Robolectric shadow of
 * android.webkit.WebView: under Robolectric a WebView runs no script, so this one loads its page
 * through the WebViewClient's shouldInterceptRequest (the page must come from there: no network
 * load), runs the page's inline <script> blocks in a Rhino JavaScript engine, makes each object
 * given to addJavascriptInterface a global of that name, and then reports onPageFinished.
 * evaluateJavascript runs a script in the page later on the main looper, like Chromium's
 * asynchronous evaluation, and hands its JSON value to the callback. setTimeout, clearTimeout and
 * console.log are the page globals that scripts use. Promise jobs run after each script and
 * timer. Nothing is drawn. Registered for every Robolectric run in robolectric.properties.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * loadUrl bumps the page counter, drops the scope and posts loadPage, which builds a fresh global
 * scope with the interfaces and page globals and then runs the scripts. Scripts, evaluations,
 * toJson and timers all share that scope. Each deferred step checks the counter, and timers also
 * check the scope. Once a later load, stopLoading or destroy bumps the counter, queued work does
 * nothing and a pending evaluateJavascript callback is never called.
 */
@Implements(WebView.class)
public class ScriptWebViewShadow extends ShadowWebView {
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    @RealObject
    private WebView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> interfaces = new HashMap<>();
    private ScriptableObject scope;
    /** Bumped by every load, stop and destroy, so that timers of an earlier page do nothing. */
    private int page;
    private int timers;
    private final Map<Integer, Runnable> pending = new HashMap<>();

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        final int load = ++page;
        scope = null;
        main.post(() -> loadPage(url, load));
    }

    @Implementation
    protected void stopLoading() {
        page++;
    }

    @Implementation
    @Override
    protected void destroy() {
        super.destroy();
        page++;
        scope = null;
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        final int at = page;
        main.post(() -> {
            if (at != page || scope == null) {
                return;
            }
            Object value = run(script, "evaluateJavascript");
            if (callback != null) {
                callback.onReceiveValue(value == null ? "null" : toJson(value));
            }
        });
    }

    private void loadPage(String url, int load) {
        if (load != page) {
            return;
        }
        WebViewClient client = getWebViewClient();
        if (client == null) {
            return;
        }
        client.onPageStarted(view, url, null);
        WebResourceResponse response = client.shouldInterceptRequest(view, request(url));
        // A page that is not served ends here after onPageStarted, with no error callback and no
        // onPageFinished, unlike a WebView, which reports a failed load to its client.
        if (response == null || response.getStatusCode() >= 400 || response.getData() == null) {
            Log.w("ScriptWebView", "page not served: " + url);
            return;
        }
        String html;
        try (InputStream in = response.getData()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            html = out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            Log.w("ScriptWebView", "page unreadable: " + url, e);
            return;
        }
        Context cx = enter();
        try {
            ScriptableObject global = cx.initStandardObjects();
            for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
                // Rhino wraps the whole Java object, so scripts can reach every public method,
                // unlike a WebView, which exposes only methods annotated with
                // @JavascriptInterface.
                ScriptableObject.putProperty(global, entry.getKey(), Context.javaToJS(entry.getValue(), global));
            }
            defineGlobals(global);
            scope = global;
        } finally {
            Context.exit();
        }
        // Only the text between the tags runs: a script's src is never fetched, unlike in a
        // browser.
        Matcher scripts = SCRIPT.matcher(html);
        while (scripts.find() && load == page) {
            run(scripts.group(1), url);
        }
        if (load == page) {
            client.onPageFinished(view, url);
        }
    }

    private void defineGlobals(ScriptableObject global) {
        final ScriptableObject owner = global;
        ScriptableObject.putProperty(global, "setTimeout", new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
                final int id = ++timers;
                final int at = page;
                final Function fn = (Function) args[0];
                long delay = args.length > 1 ? (long) Context.toNumber(args[1]) : 0L;
                Runnable task = () -> {
                    pending.remove(id);
                    if (at == page && scope == owner) {
                        runTimer(fn, owner);
                    }
                };
                pending.put(id, task);
                main.postDelayed(task, Math.max(0L, delay));
                return id;
            }
        });
        ScriptableObject.putProperty(global, "clearTimeout", new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
                Runnable task = args.length > 0 ? pending.remove((int) Context.toNumber(args[0])) : null;
                if (task != null) {
                    main.removeCallbacks(task);
                }
                return Undefined.instance;
            }
        });
        ScriptableObject console = (ScriptableObject) Context.getCurrentContext().newObject(global);
        console.put("log", console, new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
                StringBuilder line = new StringBuilder();
                for (Object arg : args) {
                    line.append(line.length() == 0 ? "" : " ").append(Context.toString(arg));
                }
                // Messages go to the log, not to a WebChromeClient's onConsoleMessage as in a
                // WebView.
                Log.i("PluginConsole", line.toString());
                return Undefined.instance;
            }
        });
        ScriptableObject.putProperty(global, "console", console);
    }

    private static void runTimer(Function fn, ScriptableObject global) {
        Context cx = enter();
        try {
            fn.call(cx, global, global, new Object[0]);
            cx.processMicrotasks();
        } catch (RuntimeException error) {
            Log.w("ScriptWebView", "timer failed", error);
        } finally {
            Context.exit();
        }
    }

    private Object run(String source, String name) {
        Context cx = enter();
        try {
            Object value = cx.evaluateString(scope, source, name, 1, null);
            cx.processMicrotasks();
            return value;
        } catch (RuntimeException error) {
            // An uncaught error ends that script only, as in a browser.
            Log.w("ScriptWebView", "script failed in " + name, error);
            return null;
        } finally {
            Context.exit();
        }
    }

    private String toJson(Object value) {
        Context cx = enter();
        try {
            Object json = NativeJSON.stringify(cx, scope, value, null, null);
            return json instanceof String ? (String) json : "null";
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.setOptimizationLevel(-1);
        cx.getWrapFactory().setJavaPrimitiveWrap(false);
        return cx;
    }

    private static WebResourceRequest request(String url) {
        final Uri uri = Uri.parse(url);
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return uri;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
