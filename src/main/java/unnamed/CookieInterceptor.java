/*
 * A network interceptor for a plugin's HTTP call: a Cookie header that the plugin set itself is
 * kept for the host it asked for, joined with the cookies that the plugin's jar adds, instead of
 * being replaced by them. Requests to other hosts (after a redirect) go out unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieInterceptor implements Interceptor {
    public final HttpUrlHolder url;
    public final String cookie;

    public CookieInterceptor(HttpUrlHolder url, String cookie) {
        this.url = url;
        this.cookie = cookie;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (cookie == null || cookie.isEmpty() || !request.url().host().equals(url.host)) {
            return chain.proceed(request);
        }
        String fromJar = request.header("Cookie");
        String joined = fromJar == null || fromJar.isEmpty() || fromJar.equals(cookie) ? cookie : cookie + "; " + fromJar;
        return chain.proceed(request.newBuilder().header("Cookie", joined).build());
    }
}
