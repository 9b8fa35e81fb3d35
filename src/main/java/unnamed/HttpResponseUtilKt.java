package unnamed;

import kotlin.collections.EmptyList;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

public abstract class HttpResponseUtilKt {
    static {
        ComposeSlots.encodeUtf8("\"\\");
        ComposeSlots.encodeUtf8("\t ,=");
    }

    /**
     * A response whose to.n.c value is "HEAD" never has a body. Otherwise there is a body when the
     * status is outside 100–199 and is not 204 or 304. Even for those statuses there is a body
     * when ByteTables.contentLength gives something other than -1 or Transfer-Encoding is chunked.
     * For example, 204 with chunked encoding gives true.
     */
    public static final boolean hasResponseBody(to3 to) {
        if (!Objects2.areEqual((String) to.n.c, "HEAD")) {
            int code = to.q;
            if ((code < 100 || code >= 200) && code != 204 && code != 304 || ByteTables.contentLength(to) != -1L
                    || "chunked".equalsIgnoreCase(to3.b(to, "Transfer-Encoding"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses every Set-Cookie value of the headers against url and hands the accepted cookies to
     * the jar in one save call.
     */
    public static final void saveCookies(ItemsProvider cookieJar, HttpUrlHolder url, z51 headers) throws IOException, InvalidKeyException, KeyStoreException, InvalidAlgorithmParameterException, UnrecoverableKeyException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, NoSuchProviderException, CertificateException, IllegalBlockSizeException, JSONException {
        cookieJar.getClass();
        url.getClass();
        headers.getClass();
        // The NONE jar skips parsing entirely.
        if (cookieJar != ItemsProvider.NONE) {
            Pattern pattern = CookieEntry.pattern;
            List values = headers.f("Set-Cookie");
            int size = values.size();
            List cookies = null;
            for (int i = 0; i < size; i++) {
                CookieEntry cookie = CookieParser.parse(url, (String) values.get(i));
                // Values that CookieParser rejects by returning null are dropped, and the list is
                // allocated only when the first cookie is accepted.
                if (cookie != null) {
                    if (cookies == null) {
                        cookies = new ArrayList<>();
                    }
                    cookies.add(cookie);
                }
            }
            List parsed;
            if (cookies != null) {
                parsed = Collections.unmodifiableList(cookies);
            } else {
                parsed = EmptyList.INSTANCE;
            }
            // save runs only when at least one cookie was accepted, so the jar never receives an
            // empty list.
            if (!parsed.isEmpty()) {
                cookieJar.save(url, parsed);
            }
        }
    }
}
