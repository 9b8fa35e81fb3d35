/*
 * Stand-in (see Composer): one range of an annotated string — the item (a style or annotation) over
 * start (inclusive) to end (exclusive), with its tag.
 */
package unnamed;

import java.util.Objects;

public final class ItemRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public ItemRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemRange)) {
            return false;
        }
        ItemRange r = (ItemRange) o;
        return Objects.equals(item, r.item) && start == r.start && end == r.end && Objects.equals(tag, r.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, start, end, tag);
    }
}
