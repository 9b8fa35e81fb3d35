/*
 * Part of the UI toolkit stand-in (see Composer, LoginSettingsKits): the screen's controller that the config page's bodies hand on (no member is called on it).
 */
package unnamed;

public final class UiController {
}
