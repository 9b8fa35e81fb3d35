/*
 * Three modes, with ordinals in the order Standard, Immersion, Gallery.
 */
package unnamed;

public enum ImmersionMode {
    Standard,
    Immersion,
    Gallery
}
