/*
 * One entry of an option list on the player's menus: its id and the label shown. A list's
 * selection is found again by the entry's id.
 */
package unnamed;

public final class NamedItem {
    public final String id;
    public final String label;

    public NamedItem(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
