/*
 * A title with its icon, as a titled icon row shows them (ProgressTextUpdater kind 0 draws the one its
 * state holds).
 */
package unnamed;

public final class TitlePair {
    public final String title;
    public final String icon;

    public TitlePair(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }
}
