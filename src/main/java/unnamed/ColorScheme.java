/*
 * The two looks of the interface: Lite draws flat colours without glows or animations, Rich adds
 * gradients, glows and motion. Screens compare it by identity and by ordinal.
 */
package unnamed;

public enum ColorScheme {
    Lite,
    Rich
}
