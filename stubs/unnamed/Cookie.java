/*
 * Stand-in for the app's shrunk copy of OkHttp's Cookie: the callers read its parts as fields and
 * build it from them. Matching and Set-Cookie parsing are the real okhttp3.Cookie's.
 */
package unnamed;

public final class Cookie {
    public final String name;
    public final String value;
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    public final boolean persistent;
    public final boolean hostOnly;

    public Cookie(String name, String value, long expiresAt, String domain, String path,
                  boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.persistent = persistent;
        this.hostOnly = hostOnly;
    }

    public static Cookie of(okhttp3.Cookie cookie) {
        return new Cookie(cookie.name(), cookie.value(), cookie.expiresAt(), cookie.domain(), cookie.path(),
                cookie.secure(), cookie.httpOnly(), cookie.persistent(), cookie.hostOnly());
    }

    /** A Set-Cookie value read for url, or null when it is malformed or not allowed for url. */
    public static Cookie parse(HttpUrlHolder url, String setCookie) {
        okhttp3.Cookie parsed = okhttp3.Cookie.parse(url.httpUrl, setCookie);
        return parsed == null ? null : of(parsed);
    }

    public okhttp3.Cookie toOkHttp() {
        okhttp3.Cookie.Builder builder = new okhttp3.Cookie.Builder().name(name).value(value).path(path);
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        if (persistent) {
            builder.expiresAt(expiresAt);
        }
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        return builder.build();
    }

    public boolean matches(HttpUrlHolder url) {
        return toOkHttp().matches(url.httpUrl);
    }

    @Override
    public String toString() {
        return toOkHttp().toString();
    }
}
