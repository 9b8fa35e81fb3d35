/*
 * HTTP header lines as alternating names and values (data), compared and hashed by content: the
 * headers an image request sends, part of its options (ImageOptions), and what
 * ConfigSaver.buildHeaders builds.
 */
package unnamed;

import java.util.Arrays;

public final class Headers {
    public final String[] data;

    public Headers(String[] namesAndValues) {
        this.data = namesAndValues;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Headers && Arrays.equals(data, ((Headers) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
