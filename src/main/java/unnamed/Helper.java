/*
 * The input mode manager that the screens read through their composition local: whether the user
 * is driving the UI by touch (1) or by keys (2), as the D-pad of a remote does.
 */
package unnamed;

public final class Helper implements InputModeSource {
    public static final int TOUCH = 1;
    public static final int KEYBOARD = 2;

    private final int mode;

    public Helper(int mode) {
        this.mode = mode;
    }

    @Override
    public final int currentMode() {
        return mode;
    }

    /** Asks for an input mode; the mode of this device does not change, so only it is granted. */
    public final boolean requestInputMode(int mode) {
        return mode == this.mode;
    }
}
