/*
 * Stand-in for the UI toolkit's border modifier under its short name (e): width, colour and shape;
 * the stand-in draws nothing, so it keeps the chain.
 */
package unnamed;

public final class li1 {
    private li1() {
    }

    public static Modifier e(Modifier modifier, float width, long color, Shape shape) {
        return modifier;
    }
}
