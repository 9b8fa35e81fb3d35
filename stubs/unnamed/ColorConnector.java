/*
 * Stand-in for the UI toolkit's colour-space connector: converts a packed colour of source into
 * destination through the D50 XYZ connection space. intent is the render intent (0 relative, 1
 * absolute); the stand-in converts the same way for both.
 */
package unnamed;

public class ColorConnector {
    public final ColorSpace2 source;
    public final ColorSpace2 destination;
    public final int intent;

    public ColorConnector(ColorSpace2 source, ColorSpace2 destination, int intent) {
        this.source = source;
        this.destination = destination;
        this.intent = intent;
    }

    public long transform(long value) {
        float[] c = ColorSpace2.unpack(value);
        long xy = source.packColor(c[0], c[1], c[2]);
        float z = source.toXyz(c[0], c[1], c[2]);
        return destination.fromXyz(Float.intBitsToFloat((int) (xy >>> 32)), Float.intBitsToFloat((int) xy), z, c[3], destination);
    }
}
