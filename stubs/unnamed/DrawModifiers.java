/*
 * Stand-in for the UI toolkit's draw-behind modifier (see Composer): the stand-in draws nothing,
 * so the draw block is kept off and the modifier is left as it is.
 */
package unnamed;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier drawWith(Modifier modifier, ComposableFunction draw) {
        return modifier;
    }
}
