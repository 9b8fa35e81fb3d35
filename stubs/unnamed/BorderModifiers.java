/*
 * Stand-in for the UI toolkit's border modifier under the name the queue panel's radio row
 * (ComposeLambda2) calls: width, colour and shape, as li1.e; the stand-in draws nothing.
 */
package unnamed;

final class BorderModifiers {
    private BorderModifiers() {
    }

    static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return li1.e(modifier, width, color, shape);
    }
}
