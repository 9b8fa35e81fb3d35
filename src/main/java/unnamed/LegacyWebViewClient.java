/*
 * The worker WebViewClient for systems before Android 8, which load through the URL-only
 * interception and have no renderer-crash callback: the same host-page handling as
 * ModernWebViewClient.
 */
package unnamed;

import tv.prism.sources.PluginService;

public final class LegacyWebViewClient extends ModernWebViewClient {
    public LegacyWebViewClient(PluginService service, PluginWorker worker) {
        super(service, worker);
    }
}
