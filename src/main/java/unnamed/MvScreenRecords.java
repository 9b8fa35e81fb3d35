/*
 * The MV screen's records (MvPlayerKt): a toast (icon, a running id that tells two equal messages apart, text),
 * and a row of the settings panel (key, label, value text, icon, kind, toggle state, whether its
 * left and right steps are possible, hint). SettingKind says whether a row steps through values
 * (left/right) or toggles (OK).
 */
package unnamed;

final class ToastMessage {
    public final String icon;
    public final int id;
    public final String message;

    ToastMessage(String icon, int id, String message) {
        this.icon = icon;
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }
}

enum SettingKind {
    Step,
    Toggle
}

final class SettingItem {
    public final String key;
    public final String label;
    public final String value;
    public final String icon;
    public final SettingKind kind;
    public final boolean checked;
    public final boolean canDecrease;
    public final boolean canIncrease;
    public final String hint;
    /** key, label and hint under the names the settings panel's rows (OptionMenuContent) read. */
    public final String id;
    public final String title;
    public final String subtitle;

    /** mask: the decompiled default-argument bits of the call; every argument is given. */
    SettingItem(String key, String label, String value, String icon, SettingKind kind, boolean checked,
            boolean canDecrease, boolean canIncrease, String hint, int mask) {
        this.key = key;
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.kind = kind;
        this.checked = checked;
        this.canDecrease = canDecrease;
        this.canIncrease = canIncrease;
        this.hint = hint;
        this.id = key;
        this.title = label;
        this.subtitle = hint;
    }
}
