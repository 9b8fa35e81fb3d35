/*
 * One tab of the main navigation: its route key and the channel that is triggered to show it.
 */
package unnamed;

public final class NavTab {
    public final String key;
    public final Object value;

    public NavTab(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
