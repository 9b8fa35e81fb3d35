/*
 * A list of songs offered with a line that describes it (the home tabs' footer line, shown under
 * the tab bar when the plugins report no error; the player's and the channel sync's candidates,
 * looked up by song key).
 */
package unnamed;

import java.util.List;

public final class Candidates {
    public final List<Song> items;
    public final String subtitle;

    public Candidates(List<Song> items, String subtitle) {
        this.items = items;
        this.subtitle = subtitle;
    }
}
