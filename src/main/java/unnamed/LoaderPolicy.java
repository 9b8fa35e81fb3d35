/*
 * How the image loader treats the orientation a JPEG declares: ignore it, honour it only where
 * that costs no extra pass over the data, or always honour it.
 */
package unnamed;

public enum LoaderPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
