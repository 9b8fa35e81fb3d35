/*
 * Stand-in for the app's shrunk copy of OkHttpClient.Builder: the callers set its settings as
 * fields, and HttpClient builds a real okhttp3.OkHttpClient from them. owner is the cookie jar.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

public final class HttpClientBuilder {
    public int connectTimeoutMillis = 10_000;
    public int readTimeoutMillis = 10_000;
    public int writeTimeoutMillis = 10_000;
    public int callTimeoutMillis;
    public Dns dns;
    /** Reset whenever dns changes, as the shrunk copy does; the real client keeps its own routes. */
    public Object routeDatabase;
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public ItemsProvider owner = ItemsProvider.NONE;
    public final List<Interceptor> interceptors = new ArrayList<>();

    public HttpClientBuilder() {
    }

    public HttpClientBuilder(HttpClient client) {
        HttpClientBuilder from = client.settings;
        connectTimeoutMillis = from.connectTimeoutMillis;
        readTimeoutMillis = from.readTimeoutMillis;
        writeTimeoutMillis = from.writeTimeoutMillis;
        callTimeoutMillis = from.callTimeoutMillis;
        dns = from.dns;
        followRedirects = from.followRedirects;
        followSslRedirects = from.followSslRedirects;
        owner = from.owner;
        interceptors.addAll(from.interceptors);
    }

    public HttpClient build() {
        return new HttpClient(this);
    }
}
