/*
 * One entry of an option list on the player's menus: its id and the label shown. A list's
 * selection is found again by the entry's id. A row of the player's settings sheet is one too: its
 * key (the id, which the sheet's step and OK handlers switch on), title, value text, whether it is
 * disabled, its kind (step, open, toggle, select), whether it is on, its icon, whether it can step
 * up and down, and a hint.
 */
package unnamed;

public final class NamedItem {
    public final String id;
    public final String label;

    public final String key;
    public final String name;
    public final String value;
    public final boolean disabled;
    public final ItemKind kind;
    public final boolean checked;
    public final String icon;
    public final boolean canIncrease;
    public final boolean canDecrease;
    public final String hint;

    public NamedItem(String id, String label) {
        this(id, label, "", false, ItemKind.Open, false, null, false, false, null, 0, 0);
    }

    /** A settings-sheet row; mask names the arguments left at their defaults (unused here). */
    public NamedItem(String key, String label, String value, boolean disabled, ItemKind kind, boolean checked,
            String icon, boolean canIncrease, boolean canDecrease, String hint, int unused, int mask) {
        this.id = key;
        this.key = key;
        this.name = key;
        this.label = label;
        this.value = value;
        this.disabled = disabled;
        this.kind = kind;
        this.checked = checked;
        this.icon = icon;
        this.canIncrease = canIncrease;
        this.canDecrease = canDecrease;
        this.hint = hint;
    }
}
