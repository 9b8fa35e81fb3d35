/*
 * Stand-in for the media engine's metadata decoder (the engine core is a stand-in that decodes
 * nothing; see PlayerBuilder): the type MediaHelper.createDecoder hands out.
 */
package unnamed;

public interface Decoder {
}
