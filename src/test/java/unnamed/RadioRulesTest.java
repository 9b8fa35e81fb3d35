/*
 * Checks three MediaHelper functions on songs built from small JSON objects: trackKey turns a
 * title and artist into one key, collectPlayableTracks picks which library songs may play, and
 * mergeInterleaved builds a mix from liked and remote songs. The mix test feeds trackKey results
 * into the set of recent plays, so mergeInterleaved compares songs by that key and not by object
 * identity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;

/** The radio refill rules that MainActivityJob kind 2 rests on: MediaHelper's playable songs and mix. */
public class RadioRulesTest {
    /**
     * Every test song passes the plugin id twice and an empty last argument, and carries only an
     * id, a title and an artist.
     */
    private static Song song(String plugin, String id, String title, String artist) throws Exception {
        return new Song(plugin, new JSONObject().put("id", id).put("title", title).put("artist", artist), plugin, "");
    }

    private static PluginInfo plugin(String id, boolean enabled) {
        return new PluginInfo(id, "", "", new JSONObject(), new JSONObject(), enabled, "");
    }

    @Test
    public void songsOfOneTitleAndArtistShareOneKey() throws Exception {
        // The expected key shows the rule: the text is lower-cased and commas and spaces are
        // dropped, so "Hello, World" by "The Band" gives "helloworld" and "theband" after the
        // "track:" prefix.
        assertEquals("track:helloworld:theband", MediaHelper.trackKey(song("p", "1", "Hello, World", "The Band")));
        // The two songs differ in plugin, id, case, punctuation and spacing, so the key depends
        // only on the normalised title and artist.
        assertEquals(MediaHelper.trackKey(song("p", "1", "hello world", "THE BAND")),
                MediaHelper.trackKey(song("q", "9", "Hello,World!", "The  Band")));
        // Without a title the key falls back to the song's own key.
        Song untitled = song("p", "7", "", "The Band");
        assertEquals(untitled.getKey(), MediaHelper.trackKey(untitled));
    }

    @Test
    public void playableSongsComeFromEnabledPluginsOnceEach() throws Exception {
        Song a = song("on", "1", "A", "X");
        Song b = song("off", "2", "B", "X");
        Song local = new Song("local", new JSONObject().put("id", "3").put("title", "C").put("persisted", true), "local", "");
        // Song a appears in both lists given to LibraryData, so the result must hold it once.
        LibraryData library = new LibraryData(Arrays.asList(a, b), Arrays.asList(a, local), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), null);
        // Plugin "off" is disabled, which drops b. The "local" song has no plugin entry at all but
        // is marked persisted, and it is still kept.
        List playable = MediaHelper.collectPlayableTracks(library, Arrays.asList(plugin("on", true), plugin("off", false)));
        assertEquals(Arrays.asList(a, local), playable);
    }

    @Test
    public void theMixTakesTwoLikedPerRemoteAndSkipsWhatIsKnown() throws Exception {
        // Liked gets six songs: five ordinary ones plus recentLiked.
        ArrayList<Object> liked = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            liked.add(song("p", "l" + i, "Liked " + i, "A"));
        }
        Song recentLiked = song("p", "r", "Recent", "A");
        liked.add(recentLiked);
        List<Object> remote = new ArrayList<>();
        remote.add(song("q", "x", "Remote X", "B"));
        remote.add(song("q", "y", "Remote Y", "B"));
        // The same song as a liked one, from another source: left out of the mix.
        remote.add(song("q", "dup", "Liked 0", "A"));
        // Recent plays are held as track keys, so any copy of a recent song counts as recent.
        HashSet<Object> recent = new HashSet<>(Collections.singleton(MediaHelper.trackKey(recentLiked)));

        // Expected size 7: six liked minus the recent one leaves 5, and three remote minus the
        // duplicate leaves 2.
        List mix = MediaHelper.mergeInterleaved(liked, remote, Collections.emptyList(), recent, 0);
        assertEquals(7, mix.size());
        assertFalse(mix.contains(recentLiked));
        for (int i = 0; i < mix.size(); i++) {
            boolean fromRemote = ((Song) mix.get(i)).pluginId.equals("q");
            // Two liked, then one remote: positions 0, 1, 3, 4 and 6 hold the five liked songs,
            // and 2 and 5 hold the two remote ones.
            assertEquals("position " + i, i == 2 || i == 5, fromRemote);
        }
        assertFalse(mix.contains(remote.get(2)));
        // Flag 0x10 ignores the recent plays, so the recent liked song comes back.
        assertTrue(MediaHelper.mergeInterleaved(liked, remote, Collections.emptyList(), recent, 0x10).contains(recentLiked));
    }
}
