/*
 * Stand-in for the app's shrunk copy of OkHttp's HttpUrl.Builder, over the real okhttp3.HttpUrl.
 * parse (also named setUrl by its callers) reads an absolute URL, or one relative to a base;
 * queryNames holds already encoded query names and values, one after the other, that build adds.
 */
package unnamed;

import java.util.List;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    public HttpUrl base;
    public List<String> queryNames;

    public UrlBuilder parse(HttpUrlHolder relativeTo, String input) {
        HttpUrl parsed = relativeTo == null ? HttpUrl.parse(input.trim()) : relativeTo.httpUrl.resolve(input.trim());
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        base = parsed;
        return this;
    }

    public UrlBuilder setUrl(HttpUrlHolder relativeTo, String input) {
        return parse(relativeTo, input);
    }

    public HttpUrlHolder build() {
        if (base == null) {
            throw new IllegalStateException("url == null");
        }
        HttpUrl.Builder builder = base.newBuilder();
        if (queryNames != null) {
            for (int i = 0; i + 1 < queryNames.size(); i += 2) {
                builder.addEncodedQueryParameter(queryNames.get(i), queryNames.get(i + 1));
            }
        }
        return new HttpUrlHolder(builder.build());
    }
}
