/*
 * Record that serializes as a single write of 8 with a null payload.
 */
package unnamed;

public final class ClearTextRecord extends RecordBase {
    @Override
    public final void writeTo(RecordWriter writer) {
        writer.write(8, null);
    }
}
