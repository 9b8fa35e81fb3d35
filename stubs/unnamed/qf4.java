/*
 * Stand-in for the UI toolkit's Text composable under its short name (see TextComposable): the
 * text, an optional modifier, then style arguments that the stand-in takes and does not draw.
 */
package unnamed;

public final class qf4 {
    private qf4() {
    }

    public static void b(Object... args) {
        TextComposable.text(args);
    }
}
