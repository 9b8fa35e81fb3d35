/*
 * The WebViewClient of one PluginService worker. The page is the plugin host page, served from
 * the app's assets at its reserved address; every other load of the sandbox is refused. When the
 * host page has loaded, the worker becomes ready and the queue is pumped; a failed load or a
 * crashed renderer removes the worker, which answers its requests with an error.
 */
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;

import tv.prism.sources.PluginService;

public class ModernWebViewClient extends WebViewClient {
    public static final String HOST_PAGE_URL = "https://prism.invalid/plugin-host.html";

    public final PluginService service;
    public final PluginWorker worker;

    public ModernWebViewClient(PluginService service, PluginWorker worker) {
        this.service = service;
        this.worker = worker;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return intercept(request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return intercept(url);
    }

    public final WebResourceResponse intercept(String url) {
        if (HOST_PAGE_URL.equals(url)) {
            try {
                return new WebResourceResponse("text/html", "utf-8", service.getAssets().open("plugin-host.html"));
            } catch (IOException missing) {
                return new WebResourceResponse("text/plain", "utf-8", 404, "Not Found",
                        Collections.emptyMap(), new ByteArrayInputStream(new byte[0]));
            }
        }
        return new WebResourceResponse("text/plain", "utf-8", 403, "Forbidden",
                Collections.emptyMap(), new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the current load of a worker still in the pool makes it ready.
        if (!HOST_PAGE_URL.equals(url) || worker.webView != view || !service.workers.contains(worker) || worker.busy) {
            return;
        }
        service.cancelTimeout(worker);
        worker.busy = true;
        service.dispatchPending();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            service.removeWorker(worker, "插件运行环境加载失败");
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        service.removeWorker(worker, "插件运行环境已崩溃，请重试");
        return true;
    }
}
