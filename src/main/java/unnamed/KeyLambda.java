/*
 * A key handler chosen by kind. Kind 13 is the update panel's close button (UpdatePageContent):
 * DOWN moves the focus into the page below it: the release notes card (notesFocus) when the notes
 * page shows one (there is release info), else the page's first button (backFocus). Kind 9 is the
 * content type of the home list's shelves (HomeContentFactory): every shelf is of one type.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyLambda implements KeyHandler {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;
    public final boolean flag;

    public KeyLambda(ReleaseInfo info, Callback3 notesFocus, Callback3 backFocus, MutableState qrVisibleState,
                     int kind, boolean flag) {
        this.first = info;
        this.second = notesFocus;
        this.third = backFocus;
        this.fourth = qrVisibleState;
        this.kind = kind;
        this.flag = flag;
    }

    public KeyLambda(int kind, Object first) {
        this.first = first;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.kind = kind;
        this.flag = false;
    }

    @Override
    public Object invoke(Object event) {
        switch (kind) {
            case 9:
                return "home-section";
            case 13: {
                if (UpdateKeys.down(event) != KeyEvent.KEYCODE_DPAD_DOWN) {
                    return false;
                }
                boolean qrVisible = Boolean.TRUE.equals(((MutableState) fourth).getValue());
                return ((Callback3) (qrVisible || first == null ? third : second)).requestFocus();
            }
            default:
                throw new IllegalStateException("KeyLambda kind " + kind);
        }
    }
}
