/*
 * How an image is fitted to the size asked for: filling it (cropping) or fitting inside it.
 */
package unnamed;

public enum Scale {
    FILL,
    FIT
}
