/*
 * Stand-in for the media engine's ID3 tag decoder (the engine decodes nothing; see Decoder); the
 * argument is the frame filter, null for all frames.
 */
package unnamed;

public final class Id3Decoder implements Decoder {
    public final Object framePredicate;

    public Id3Decoder(Object framePredicate) {
        this.framePredicate = framePredicate;
    }
}
