/*
 * Stand-in for the UI toolkit's focus requester under the name the player, playlist and focus-retry
 * code gives it (see Composer): a Callback3 requester, so the focusRequester modifier takes it;
 * tryFocus and request ask its node to take the focus and say whether it did.
 */
package unnamed;

public class FocusTarget extends Callback3 {
    public boolean tryFocus() {
        return requestFocus();
    }

    public static boolean tryFocus(FocusTarget target) {
        return target != null && target.requestFocus();
    }

    /** A pending focus target of any kind: only a requester can take the focus. */
    public static boolean tryFocus(Object target) {
        return target instanceof Callback3 && ((Callback3) target).requestFocus();
    }

    public static boolean request(FocusTarget target) {
        return tryFocus(target);
    }
}
