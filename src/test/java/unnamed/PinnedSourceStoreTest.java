package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Another source chosen for a track stays pinned to that track, across restarts, until it is unpinned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedSourceStoreTest {
    private static Song song(String plugin, String id) throws Exception {
        return new Song(plugin, new JSONObject().put("id", id).put("title", "T"), plugin + " source", "");
    }

    @Test
    public void aPinHoldsAcrossStoresAndPinningATrackToItselfUnpinsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Song other = song("b", "7");
        PinnedSourceStore first = new PinnedSourceStore(context);
        PinnedSourceStore.pinSource(first, "a:1", other);
        assertTrue(first.isPinnedTo("a:1", other.getKey()));

        // A new store reads the pin back from storage.
        PinnedSourceStore second = new PinnedSourceStore(context);
        assertTrue(second.isPinnedTo("a:1", "b:7"));
        assertFalse(second.isPinnedTo("a:2", "b:7"));

        // Pinning a track to its own source removes the pin.
        PinnedSourceStore.pinSource(second, "a:1", song("a", "1"));
        assertFalse(second.isPinnedTo("a:1", "b:7"));
        assertFalse(new PinnedSourceStore(context).isPinnedTo("a:1", "b:7"));
    }
}
