/*
 * Records an item with a start, an end that can be filled in later and a tag, and turns them into
 * an immutable ItemRange through build. Integer.MIN_VALUE in end means it is not set yet.
 */
package unnamed;

/**
 * 可变的元素范围，通过{@link #build(int)}生成{@link ItemRange}。
 */
public final class MutableRange {
    /** 元素参数 */
    public final Object item;
    /** 元素出现范围 */
    public final int start;
    /** 元素截止范围 */
    public int end;
    /** 元素标签 */
    public final String tag;

    public MutableRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * Construct [ItemRange] by using [start] and [end].
     *
     * If [end] hasn't been set, the given [end] argument is used instead.
     */
    public final ItemRange build(int end) {
        // A stored end wins over the argument. For example, a stored MIN_VALUE with build(7) gives
        // end 7, while a stored 3 gives 3 whatever is passed.
        int checkEnd = this.end;
        if (checkEnd == Integer.MIN_VALUE) {
            checkEnd = end;
        }
        // Reached only when both the stored end and the argument are MIN_VALUE; throwIllegalState
        // is then called with the message.
        boolean valid = checkEnd != Integer.MIN_VALUE;
        if (!valid) {
            ErrorHelpers.throwIllegalState("Item.end should be set first");
        }

        return new ItemRange(this.item, this.start, checkEnd, this.tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MutableRange) {
                MutableRange that = (MutableRange) other;
                if (Objects2.areEqual(this.item, that.item) && this.start == that.start && this.end == that.end && Objects2.areEqual(this.tag, that.tag)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Object item = this.item;
        int itemHash = item == null ? 0 : item.hashCode();
        // Combines item, start, end and tag in that order with multiplier 31, so two ranges that
        // are equal under equals get the same hash.
        return ((itemHash * 31 + this.start) * 31 + this.end) * 31 + this.tag.hashCode();
    }

    @Override
    public String toString() {
        return "MutableRange(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }

    // mask 第 3 位置位时 end 未设置
    public MutableRange(SpanItem item, int start, int end, int mask) {
        // The SpanItem overload always uses an empty tag. When bit 4 is set, end is replaced by
        // the unset sentinel, so end must then come from build's argument.
        this(item, start, (mask & 4) != 0 ? Integer.MIN_VALUE : end, "");
    }
}
