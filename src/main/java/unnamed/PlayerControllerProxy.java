/*
 * The player controller the home page hands its content (HomeSectionsKt): the controller from
 * above together with the reset of the home's selected key and flag (a StateResetAction), which
 * runs when the player takes over.
 */
package unnamed;

public final class PlayerControllerProxy implements PlayerController2 {
    public final PlayerController2 controller;
    public final StateResetAction onTakeOver;

    public PlayerControllerProxy(PlayerController2 controller, StateResetAction onTakeOver) {
        this.controller = controller;
        this.onTakeOver = onTakeOver;
    }
}
