/*
 * The input mode manager as the player screens read it from its composition local (Helper is the
 * one the app provides): whether the user drives the UI by touch (1) or by keys (2).
 */
package unnamed;

public interface InputModeSource {
    int currentMode();
}
