/*
 * Stand-in for the app's shrunk copy of OkHttp's Response, over the real okhttp3.Response: the
 * request that was finally answered (after redirects), the status code and text, the headers and
 * the body, read as fields.
 */
package unnamed;

import java.io.Closeable;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpResponse implements Closeable {
    public final Response response;
    public final HttpRequest request;
    public final int code;
    public final int status;
    public final String statusText;
    public final Headers headers;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.response = response;
        this.request = new HttpRequest(response.request());
        this.code = response.code();
        this.status = code;
        this.statusText = response.message();
        this.headers = response.headers();
        this.body = response.body();
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public static String header(HttpResponse response, String name) {
        return response.headers.get(name);
    }

    @Override
    public void close() {
        response.close();
    }
}
