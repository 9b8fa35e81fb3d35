/*
 * Stand-in for the app's shrunk copy of OkHttp's HttpUrl, over the real okhttp3.HttpUrl: the
 * callers read its parts as fields (url, scheme, host, port) and resolve links against it.
 */
package unnamed;

import okhttp3.HttpUrl;

public final class HttpUrlHolder {
    public final HttpUrl httpUrl;
    public final String url;
    public final String scheme;
    public final String host;
    public final int port;

    public HttpUrlHolder(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.url = httpUrl.toString();
        this.scheme = httpUrl.scheme();
        this.host = httpUrl.host();
        this.port = httpUrl.port();
    }

    /** The link taken relative to this URL, or null when it does not make a valid http(s) URL. */
    public HttpUrlHolder resolve(String link) {
        HttpUrl resolved = httpUrl.resolve(link);
        return resolved == null ? null : new HttpUrlHolder(resolved);
    }

    public UrlBuilder newBuilder() {
        UrlBuilder builder = new UrlBuilder();
        builder.base = httpUrl;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrlHolder && ((HttpUrlHolder) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
