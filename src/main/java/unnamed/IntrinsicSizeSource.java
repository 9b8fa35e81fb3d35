/*
 * Something that reports its own size, packed as two floats; MediaHelper reports the unspecified
 * size (both halves NaN).
 */
package unnamed;

public interface IntrinsicSizeSource {
    long getUnspecifiedSize();
}
