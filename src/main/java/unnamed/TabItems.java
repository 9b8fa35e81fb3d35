/*
 * One tab of the settings page's tab column: a focusable button under its key (with its icon's
 * name beside it), marked while it is the selected tab; OK runs onClick.
 */
package unnamed;

public final class TabItems {
    private TabItems() {
    }

    public static void tabItem(String key, String icon, boolean selected, u11 onClick, Modifier modifier, u11 onFocusSelect, Composer composer, int changed) {
        AuraUi.button(selected ? "\u25b6 " + key : key, onClick, modifier, true, icon);
    }
}
