/*
 * Pairs a Uri with a cache flag as a value key. Two keys are equal only when they are exactly this
 * class and both their Uri values and their flags match.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {
    public final boolean cacheEnabled;
    public final Uri uri;

    public UriKey(boolean cacheEnabled, Uri uri) {
        this.uri = uri;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            Class otherClass = o != null ? o.getClass() : null;
            if (UriKey.class.equals(otherClass)) {
                UriKey uriKey = (UriKey) o;
                if (this.uri.equals(uriKey.uri) && this.cacheEnabled == uriKey.cacheEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false, so the hash combines the
        // same two fields as equals. uri must not be null.
        return uri.hashCode() * 31 + (cacheEnabled ? 1231 : 1237);
    }
}
