/*
 * Stand-in for the UI toolkit's map of the current semantics nodes by id (an int-keyed hash map in
 * open addressing: one metadata byte a slot, 0x80 for an empty slot and below 0x80 for a full one;
 * values holds the nodes); test tells whether an id is in it.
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
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                metadata[i >> 3] &= ~(0xFFL << ((i & 7) << 3));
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
