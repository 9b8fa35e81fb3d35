/*
 * Pairs each value with the kind fixed at construction (DispatchFunction kind 26 tags each address
 * with its interface kind: 0 wireless, 1 wired or USB, 2 other). The second argument is the
 * default-argument mask of the form that built it.
 */
package unnamed;

import kotlin.Pair;

public final class IndexMapper implements ValueCallback {
    public final int kind;

    public IndexMapper(int kind, int mask) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return new Pair(value, kind);
    }
}
