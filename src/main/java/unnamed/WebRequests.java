/*
 * Performs blocking HTTP GETs through one shared client and returns the body as text or as parsed
 * JSON. fetchBody sets the headers, runs the call, turns a 404 into null and other failures into
 * IOException, and decodes the body. fetchJson chooses headers from flag bits and parses the text.
 * buildUrl adds encoded query pairs to a parsed base URL.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebRequests {
    public static final UpdateScope client;
    static {

        client = new UpdateScope(new ComposeKeys(22));
    }

    public static String fetchBody(HttpUrlHolder url, String referer, boolean json)
            throws IOException {
        // JSON calls send an app-style agent plus an Accept header; all other calls send a
        // browser-style agent.
        String ua = json
                ? "PrismAura/0.12.1 (Android TV; https://app.example/)"
                : "Mozilla/5.0 (Linux; Android 12; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/120.0 Mobile Safari/537.36";
        RequestBuilder req = new RequestBuilder(5);
        req.url = url;
        req.header("User-Agent", ua);
        if (referer != null)
            req.header("Referer", referer);
        if (json)
            req.header("Accept", "application/json");
        HttpRequest request = req.build();

        HttpClient httpClient = (HttpClient) client.getValue();
        HttpResponse response = new HttpCall(httpClient, request).execute();
        int code = response.code;
        // A 404 is closed here and reported as null rather than as an exception, before the try
        // block that closes every other response.
        if (code == 404) {
            response.close();
            return null;
        }
        Throwable failure = null;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + code);
            }
            okhttp3.ResponseBody respBody = response.body;
            if (respBody == null) {
                throw new IOException("empty body");
            }
            okio.BufferedSource source = respBody.source();
            Throwable readFailure = null;
            try {
                okhttp3.MediaType mt = respBody.contentType();
                Charset charset;
                // Uses the default charset when there is no content type or the content type names
                // none. detectCharset then receives this value together with the source.
                if (mt == null || (charset = mt.charset(java.nio.charset.StandardCharsets.UTF_8)) == null) {
                    charset = java.nio.charset.StandardCharsets.UTF_8;
                }

                return source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
            } catch (Throwable e) {
                readFailure = e;
                throw e;
            } finally {
                // Source and response are each closed on every path, and each is handed any
                // throwable that is already in flight.
                kotlin.io.CloseableKt.closeFinally(source, readFailure);
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(response, failure);
        }
    }

    public static JSONObject fetchJson(HttpUrlHolder url, int flag) throws IOException, JSONException {
        // Bit 2 drops the Referer header and bit 4 makes the request a non-JSON one. Example: flag
        // 0 sends both the Referer and the JSON headers, and flag 6 sends neither. A 404 body
        // comes back as null.
        boolean datafalse = (flag & 2) != 0;
        boolean boolVar = (flag & 4) != 0;
        String respBody = fetchBody(url, datafalse ? null : "https://music.163.com/", !boolVar);
        return respBody == null ? null : new JSONObject(respBody);
    }

    // Only parameters with a non-blank value are added to the query
    public static HttpUrlHolder buildUrl(String base, InputMethodState... params) {
        UrlBuilder parser = new UrlBuilder();
        parser.parse(null, base);
        UrlBuilder builder = parser.build().newBuilder();
        for (InputMethodState pair : params) {
            String key = (String) pair.key;
            String value = (String) pair.value;
            if (value != null && !kotlin.text.StringsKt.isBlank(value)) {
                if (builder.queryNames == null) {
                    builder.queryNames = new ArrayList<>();
                }
                List list = builder.queryNames;
                // Names and values are appended to queryNames one after the other, so the list
                // alternates name, value, name, value.
                list.add(encodeQueryComponent(key));

                List list1 = builder.queryNames;
                list1.add(encodeQueryComponent(value));

            }
        }
        return builder.build();
    }

    // A query name or value in its encoded form, as the URL builder's query list keeps it.
    private static String encodeQueryComponent(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException impossible) {
            throw new AssertionError(impossible);
        }
    }
}
