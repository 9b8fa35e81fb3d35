/*
 * Brings the input mode in line with the device profile before focus is moved by the program:
 * a device that does not navigate by touch asks for key input, so the focus shows.
 */
package unnamed;

public final class PlayerConfigs {
    private PlayerConfigs() {
    }

    public static void sync(Config deviceProfile, Helper inputModeManager) {
        if (!deviceProfile.touchNavigation) {
            inputModeManager.requestInputMode(Helper.KEYBOARD);
        }
    }
}
