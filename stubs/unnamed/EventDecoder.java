/*
 * Stand-in for the media engine's event-message decoders (the engine decodes nothing; see
 * Decoder): kind 1 reads emsg boxes, kind 0 DVB AIT tables.
 */
package unnamed;

public final class EventDecoder implements Decoder {
    public final int kind;

    public EventDecoder(int kind) {
        this.kind = kind;
    }
}
