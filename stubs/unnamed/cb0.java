/*
 * Stand-in for the UI toolkit's focusRequester modifier under its short name (see Elements).
 */
package unnamed;

public final class cb0 {
    private cb0() {
    }

    public static Modifier A(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }
}
