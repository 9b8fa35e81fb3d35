/*
 * Stand-in for the app's shrunk copy of OkHttp's CookieJar: the cookies to send to a URL, and the
 * cookies a response to that URL set. NONE keeps nothing.
 */
package unnamed;

import java.util.List;

public interface ItemsProvider {
    ItemsProvider NONE = new EmptyItemsProvider();

    List getCookies(HttpUrlHolder url) throws Exception;

    void saveCookies(HttpUrlHolder url, List cookies) throws Exception;
}
