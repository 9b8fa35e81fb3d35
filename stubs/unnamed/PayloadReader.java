/*
 * Stand-in for the media engine's base of a tag payload reader (as in an FLV stream): it holds
 * the track output that the payloads it reads go to.
 */
package unnamed;

public abstract class PayloadReader {
    public final ChunkSource output;

    protected PayloadReader(ChunkSource output) {
        this.output = output;
    }
}
