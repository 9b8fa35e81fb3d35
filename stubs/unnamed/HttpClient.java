/*
 * Stand-in for the app's shrunk copy of OkHttpClient: it runs calls over real sockets through a
 * real okhttp3.OkHttpClient made from the builder's settings, with the builder's DNS, redirect
 * policy, cookie jar (owner) and network interceptors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClient {
    public final HttpClientBuilder settings;
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        // settings keeps this builder itself rather than a copy, so fields changed on it after
        // build show up in newBuilder but not in client, whereas OkHttpClient's own newBuilder
        // starts from the settings the client was built with.
        this.settings = builder;
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .callTimeout(builder.callTimeoutMillis, TimeUnit.MILLISECONDS)
                .followRedirects(builder.followRedirects)
                .followSslRedirects(builder.followSslRedirects);
        if (builder.dns != null) {
            real.dns(builder.dns);
        }
        final ItemsProvider jar = builder.owner;
        if (jar != null && jar != ItemsProvider.NONE) {
            real.cookieJar(new CookieJar() {
                @Override
                public List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
                    List<okhttp3.Cookie> out = new ArrayList<>();
                    try {
                        for (Object cookie : jar.getCookies(new HttpUrlHolder(url))) {
                            out.add(((Cookie) cookie).toOkHttp());
                        }
                    } catch (Exception ignored) {
                        // An unreadable jar sends no cookies.
                    }
                    return out;
                }

                @Override
                public void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> cookies) {
                    List<Cookie> saved = new ArrayList<>();
                    for (okhttp3.Cookie cookie : cookies) {
                        saved.add(Cookie.of(cookie));
                    }
                    try {
                        jar.saveCookies(new HttpUrlHolder(url), saved);
                    } catch (Exception ignored) {
                        // A jar that can't be written keeps what it had.
                    }
                }
            });
        }
        for (Interceptor interceptor : builder.interceptors) {
            real.addNetworkInterceptor(interceptor);
        }
        this.client = real.build();
    }

    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(this);
    }
}
