/*
 * Stand-in for the UI toolkit's prebuilt connector between two different spaces (sRGB and Oklab).
 */
package unnamed;

public final class CrossConnector extends ColorConnector {
    public CrossConnector(ColorSpace2 source, ColorSpace2 destination, int intent) {
        super(source, destination, intent);
    }
}
