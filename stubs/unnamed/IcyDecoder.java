/*
 * Stand-in for the media engine's ICY stream-title decoder (the engine decodes nothing; see
 * Decoder).
 */
package unnamed;

public final class IcyDecoder implements Decoder {
}
