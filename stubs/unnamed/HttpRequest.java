/*
 * Stand-in for the app's shrunk copy of OkHttp's Request, over the real okhttp3.Request: the
 * callers read its URL (urlHolder), headers and method as fields.
 */
package unnamed;

import okhttp3.Headers;
import okhttp3.Request;

public final class HttpRequest {
    public final Request request;
    public final HttpUrlHolder urlHolder;
    public final Headers headers;
    public final String method;

    public HttpRequest(Request request) {
        this.request = request;
        this.urlHolder = new HttpUrlHolder(request.url());
        this.headers = request.headers();
        this.method = request.method();
    }
}
