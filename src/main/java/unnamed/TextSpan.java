/*
 * One name for two small holders, as the callers use it. Built from a role and a target id, it is
 * an open TTML span while a lyric document is parsed: the span's role ("ruby", an agent or an
 * annotation role), the element it points at, and the text gathered inside it. Built from a
 * capacity, it is the text layout cache: an LRU store of the given size, or with capacity 1 a
 * single slot holding the last key and value.
 */
package unnamed;

public final class TextSpan {
    public final Object role;
    public final Object target;
    public final Object text;
    public final LruStore lru;
    public Object lastKey;
    public Object lastValue;

    public TextSpan(String role, String target) {
        this.role = role;
        this.target = target;
        this.text = new StringBuilder();
        this.lru = null;
    }

    public TextSpan(int capacity) {
        this.role = null;
        this.target = null;
        this.text = null;
        this.lru = capacity != 1 ? new LruStore(capacity) : null;
    }
}
