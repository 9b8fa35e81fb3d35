/*
 * Stand-in for the media engine's decoder input buffer: a sample's bytes on their way to a
 * decoder, made with a replacement mode that says whether a too-small buffer may be swapped.
 */
package unnamed;

public class DecoderInputBuffer {
    public final int bufferReplacementMode;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
