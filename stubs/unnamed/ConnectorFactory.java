/*
 * Stand-in for the UI toolkit's connector factory: the same space keeps colours, others convert.
 */
package unnamed;

public final class ConnectorFactory {
    private ConnectorFactory() {
    }

    public static ColorConnector create(ColorSpace2 source, ColorSpace2 destination) {
        return source == destination ? new DirectConnector(source, destination, 1) : new ColorConnector(source, destination, 0);
    }
}
