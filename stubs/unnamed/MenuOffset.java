/*
 * Part of the UI toolkit stand-in (see Composer, LoginSettingsKits): where a dropdown opens, below its anchor (the stand-in places nothing: zero).
 */
package unnamed;

public final class MenuOffset {
    public static final MenuOffset ZERO = new MenuOffset();

    private MenuOffset() {
    }
}
