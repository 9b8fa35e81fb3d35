/*
 * Stand-in for the UI toolkit's map of the current semantics nodes by id (an int-keyed hash map in
 * open addressing: metadata marks the used slots, values holds the nodes); test tells whether an id
 * is in it.
 */
package unnamed;

public class TrackPredicate {
    public final long[] metadata;
    public final Object[] values;
    public final int[] keys;

    public TrackPredicate(int[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
        this.metadata = new long[(values.length + 7) / 8 + 1];
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                metadata[i >> 3] |= 0x80L << ((i & 7) << 3);
            }
        }
    }

    public boolean test(int id) {
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null && keys[i] == id) {
                return true;
            }
        }
        return false;
    }
}
