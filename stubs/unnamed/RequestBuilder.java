/*
 * Stand-in for the app's shrunk copy of OkHttp's Request.Builder, over the real okhttp3.Request.
 * The callers give the target as the url field (an HttpUrlHolder) or as a string through url().
 */
package unnamed;

import okhttp3.Headers;
import okhttp3.RequestBody;

public final class RequestBuilder {
    public HttpUrlHolder url;
    public final Headers.Builder headers = new Headers.Builder();
    public String method = "GET";
    public RequestBody body;

    /** The kind picks the builder form of the shrunk copy; every caller passes 5, a plain GET builder. */
    public RequestBuilder(int kind) {
    }

    public RequestBuilder url(String link) {
        // ws and wss become http and https, as OkHttp's builder does.
        String target = link;
        if (target.regionMatches(true, 0, "ws:", 0, 3)) {
            target = "http:" + target.substring(3);
        } else if (target.regionMatches(true, 0, "wss:", 0, 4)) {
            target = "https:" + target.substring(4);
        }
        this.url = new UrlBuilder().parse(null, target).build();
        return this;
    }

    public RequestBuilder header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public HttpRequest build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest(new okhttp3.Request.Builder()
                .url(url.httpUrl).headers(headers.build()).method(method, body).build());
    }
}
