/*
 * The input mode manager as the screens name it when they read it through its composition local
 * (l30.m): whether the user is driving the UI by touch (1) or by keys (2), as the D-pad of a remote
 * does. SizeHolder, the first commit's input mode manager, is the one the program makes.
 */
package unnamed;

public interface Helper extends InputModeSource {
    int TOUCH = 1;
    int KEYBOARD = 2;

    @Override
    int currentMode();

    /** currentMode, as RetryLoopCoroutine reads it (1: touch). */
    default int status() {
        return currentMode();
    }

    /** Asks for an input mode; answers whether it is granted. */
    boolean requestInputMode(int mode);
}
