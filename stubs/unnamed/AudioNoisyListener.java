/*
 * Stand-in for the media engine's becoming-noisy listener: told when the audio output is about to
 * become noisy (headphones unplugged, a Bluetooth sink gone), so the player can pause.
 */
package unnamed;

public interface AudioNoisyListener {
    void onAudioBecomingNoisy();
}
