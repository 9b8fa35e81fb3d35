/*
 * How two image requests compare (areEquivalent: whether one's result may stand for the other's)
 * and the luminance a colour of a given type is drawn at.
 */
package unnamed;

public interface ImageRequestPolicy {
    boolean areEquivalent(Object first, Object second);

    long calculateLuminance(long value, int type);
}
