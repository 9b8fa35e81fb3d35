/*
 * Decoder input buffer with an extra mutable timestamp field; mode goes straight to the
 * superclass.
 */
package unnamed;

public class TimedRecord extends DecoderInputBuffer {
    public long timestamp;

    public TimedRecord(int mode) {
        super(mode);
    }
}
