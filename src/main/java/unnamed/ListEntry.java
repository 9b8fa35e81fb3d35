/*
 * One item of a lazy list as the last layout placed it: its index, key, offset from the start of
 * the viewport and size along the scroll axis.
 */
package unnamed;

public final class ListEntry {
    public final int index;
    public final Object key;
    public final int offset;
    public final int size;

    public ListEntry(int index, Object key, int offset, int size) {
        this.index = index;
        this.key = key;
        this.offset = offset;
        this.size = size;
    }
}
