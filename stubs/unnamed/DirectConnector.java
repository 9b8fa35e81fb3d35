/*
 * Stand-in for the UI toolkit's connector between a space and itself: the colour is kept as it is.
 */
package unnamed;

public final class DirectConnector extends ColorConnector {
    public DirectConnector(ColorSpace2 source, ColorSpace2 destination, int intent) {
        super(source, destination, intent);
    }

    @Override
    public long transform(long value) {
        return value;
    }
}
