/*
 * Stand-in for the media engine's SCTE-35 splice-information decoder (the engine decodes nothing;
 * see Decoder).
 */
package unnamed;

public final class Scte35Decoder implements Decoder {
}
