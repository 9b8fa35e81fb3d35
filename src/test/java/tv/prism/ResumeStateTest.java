/*
 * Checks that the queue, current index and seek position saved during one AppHarness start come
 * back in PlayerStore at the next start in the same process. Each test writes state through the
 * activity's resumeStore, by saveResumeState, by a raw JSON write to resumeStore.file, or by
 * resumeStore.save. It then empties PlayerStore and starts again, so whatever the queue holds must
 * come from the saved state. Song keys are the plugin id and the song id joined by a colon, as the
 * expected lists show.
 */
package tv.prism;

import static org.junit.Assert.assertEquals;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PlayerStore;
import unnamed.Song;

/** The last queue, index and position come back at the next start (PlaybackResumeStore, ResumeStateLoader). */
@RunWith(RobolectricTestRunner.class)
public class ResumeStateTest {
    /**
     * Also called in the middle of tests. An index of -1 means no current song.
     */
    @Before
    public void emptyQueue() {
        PlayerStore.replaceQueue(new ArrayList<>());
        PlayerStore.currentIndex.setIntValue(-1);
    }

    private static Song song(String id) throws Exception {
        // Every song shares plugin id "p1", so song("a") has the key "p1:a".
        return new Song("p1", new JSONObject().put("id", id).put("title", "曲" + id), "源", "");
    }

    private static List<String> queueKeys() {
        List<String> keys = new ArrayList<>();
        for (Song song : PlayerStore.queue()) keys.add(song.getKey());
        return keys;
    }

    @Test
    public void queueIndexAndPositionComeBackAtTheNextStart() throws Exception {
        AppHarness first = AppHarness.start();
        PlayerStore.replaceQueue(Arrays.asList(song("a"), song("b"), song("c")));
        PlayerStore.currentIndex.setIntValue(1);
        first.activity.setSeekTarget(42_000L);
        // saveResumeState returns a job. runBlocking joins it, so the saved state is complete
        // before the second start reads it.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> first.activity.saveResumeState().join(continuation));
        emptyQueue();

        AppHarness second = AppHarness.start();
        assertEquals(Arrays.asList("p1:a", "p1:b", "p1:c"), queueKeys());
        assertEquals(1, PlayerStore.currentIndex.getIntValue());
        assertEquals(42_000L, second.activity.getSeekTarget());
    }

    @Test
    public void aDroppedCurrentEntryContinuesAtTheNextUsableOneFromTheStart() throws Exception {
        AppHarness first = AppHarness.start();
        // The middle entry has a blank pluginId and is dropped, which leaves a and c. The saved
        // index 1 pointed at that dropped entry, so playback resumes at the next usable one, c,
        // now at index 1. Its 9000 ms position is not applied, which leaves the seek target at 0.
        JSONArray queue = new JSONArray()
                .put(new JSONObject().put("pluginId", "p1").put("data", song("a").data).put("sourceName", "源"))
                .put(new JSONObject().put("pluginId", " ").put("data", song("b").data).put("sourceName", "源"))
                .put(new JSONObject().put("pluginId", "p1").put("data", song("c").data).put("sourceName", "源"));
        JSONObject saved = new JSONObject().put("queue", queue).put("index", 1).put("position", 9_000L)
                .put("shuffleOrder", new JSONArray().put(2).put(1).put(0));
        // Written through the store's own file, so the next start reads this JSON as if the store
        // had saved it.
        FileOutputStream out = first.activity.resumeStore.file.startWrite();
        out.write(saved.toString().getBytes(StandardCharsets.UTF_8));
        first.activity.resumeStore.file.finishWrite(out);
        emptyQueue();

        AppHarness second = AppHarness.start();
        assertEquals(Arrays.asList("p1:a", "p1:c"), queueKeys());
        assertEquals(1, PlayerStore.currentIndex.getIntValue());
        assertEquals(0L, second.activity.getSeekTarget());
    }

    @Test
    public void aLongQueueKeepsThe300SongsAroundTheCurrentOneInItsShuffleOrder() throws Exception {
        AppHarness first = AppHarness.start();
        List<Song> songs = new ArrayList<>();
        List<Integer> reversed = new ArrayList<>();
        // The 1000 songs have keys p1:0 to p1:999, and reversed lists the indices 999 down to 0.
        for (int i = 0; i < 1000; i++) {
            songs.add(song(String.valueOf(i)));
            reversed.add(999 - i);
        }
        // Saved in shuffle order (here the queue reversed): the window starts 150 entries before
        // the current one in that order.
        first.activity.resumeStore.save(songs, 500, 1_000L, false, new ArrayList<>(), reversed, false);
        // This save replaces the first one. [1, 1, 2] is not a permutation of 1000 indices, so the
        // queue order is used. The window starts 150 before song 500, at 350, and its 300 songs
        // are 350 to 649, with the current one at index 150.
        first.activity.resumeStore.save(songs, 500, 1_000L, false, new ArrayList<>(), Arrays.asList(1, 1, 2), false);
        emptyQueue();
        AppHarness.start();
        // A shuffle order that is no permutation of the queue falls back to the queue order.
        assertEquals(300, PlayerStore.queue().size());
        assertEquals("p1:350", PlayerStore.queue().get(0).getKey());
        assertEquals("p1:500", PlayerStore.queue().get(PlayerStore.currentIndex.getIntValue()).getKey());

        emptyQueue();
        // Here song 500 sits at position 499 of the reversed order. The window therefore spans
        // positions 349 to 648, which holds songs 650 down to 351, and p1:500 is still current.
        first.activity.resumeStore.save(songs, 500, 1_000L, false, new ArrayList<>(), reversed, false);
        AppHarness.start();
        assertEquals(300, PlayerStore.queue().size());
        assertEquals("p1:500", PlayerStore.queue().get(PlayerStore.currentIndex.getIntValue()).getKey());
    }
}
