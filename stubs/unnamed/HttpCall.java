/*
 * Stand-in for the app's shrunk copy of OkHttp's RealCall: one request on one client, run on the
 * caller's thread by execute and stopped from any thread by cancel. timeout is the call's own
 * okio timeout, which the callers set per call.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okio.Timeout;

public final class HttpCall {
    public final Call call;
    public final Timeout timeout;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.call = client.client.newCall(request.request);
        this.timeout = call.timeout();
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    public void cancel() {
        call.cancel();
    }
}
