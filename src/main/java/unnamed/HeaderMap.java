/*
 * Extra values attached to an image request (ImageOptions.headers), by key; equal when their
 * entries are.
 */
package unnamed;

import java.util.Map;

public final class HeaderMap {
    public final Map entries;

    public HeaderMap(Map entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeaderMap && entries.equals(((HeaderMap) other).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
