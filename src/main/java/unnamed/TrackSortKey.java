/*
 * Sort key for a track format, built from its default selection flag and its renderer support.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

public final class TrackSortKey implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackSortKey(Format format, int rendererSupport) {
        this.isDefault = (format.selectionFlags & 1) != 0;
        this.isSupported = FontFamilyProvider.isFormatSupported(rendererSupport, false);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        TrackSortKey other = (TrackSortKey) o;
        boolean thisSupported = this.isSupported;
        boolean otherSupported = other.isSupported;
        // Support is compared first; the default flag decides only when both keys agree on
        // support.
        return ComparisonChain.start().compareFalseFirst(thisSupported, otherSupported).compareFalseFirst(this.isDefault, other.isDefault).result();
    }
}
