/*
 * Robolectric tests of the player that PlayerBuilder builds. Items are WAV files written to a
 * temporary folder, and time moves on the main looper through idleFor, so positions and item
 * changes follow that clock exactly. Opening an item happens on another thread, so settle and the
 * failure loop alternate between idling the looper and short sleeps until the player leaves
 * buffering or reports. Listener callbacks are gathered into lists and checked afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 19, 26 and 4: the player opens each queued item, plays it for its length, then goes on to the next; it pauses when headphones are unplugged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerQueueTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Entries read "item <reason> <id>" or "state <state>", in the order the listener saw them.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void playsEachItemForItsLengthThenTheNextAndEnds() throws Exception {
        PrefsWrapper player = new PlayerBuilder(RuntimeEnvironment.getApplication()).build();
        player.addListener(new PlayerEventListener() {
            @Override
            public void onItemTransition(int reason, ItemInfo item) {
                events.add("item " + reason + " " + item.mediaId);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                events.add("state " + state);
            }
        });
        player.setMediaItems(Arrays.asList(wav("a", 1000), wav("b", 2000)), 0, 0L);
        player.prepare();
        player.play();
        settle(player);
        // The duration comes from the first WAV's length, 1000 ms.
        assertEquals(1000L, player.getDuration());
        assertTrue(player.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // Exactly 600 ms of looper time gives position 600 on the same item.
        assertEquals(600L, player.getCurrentPosition());
        assertEquals(0, player.getCurrentIndex());

        // The last 400 ms reach the 1000 ms end of "a", so the player moves to index 1.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        settle(player);
        assertEquals(1, player.getCurrentIndex());
        assertEquals("b", player.currentItem().mediaId);
        assertEquals(2000L, player.getDuration());
        assertTrue(events.contains("item 1 b"));

        // Another 2000 ms plays all of "b"; the position stays at its 2000 ms length once it has
        // ended.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
        assertFalse(player.isPlaying());
        assertEquals(2000L, player.getCurrentPosition());
    }

    @Test
    public void anItemThatCantBeOpenedIsReportedAsAnError() throws Exception {
        PrefsWrapper player = new PlayerBuilder(RuntimeEnvironment.getApplication()).build();
        List<PlayerFailure> failures = new ArrayList<>();
        player.addListener(new PlayerEventListener() {
            @Override
            public void onPlayerFailure(PlayerFailure failure) {
                failures.add(failure);
            }
        });
        File missing = new File(dir.getRoot(), "missing.wav");
        // The file is never created, so opening it has to fail.
        player.setMediaItem(new ItemInfo("x", Uri.fromFile(missing)), 0L);
        player.prepare();
        player.play();
        // Polls for up to 5 s of wall time, since the failure comes from the opening thread.
        long until = System.currentTimeMillis() + 5000;
        while (failures.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(1, failures.size());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertFalse(player.isPlaying());
    }

    @Test
    public void unpluggedHeadphonesPauseAPlayerThatHandlesIt() throws Exception {
        PlayerBuilder builder = new PlayerBuilder(RuntimeEnvironment.getApplication());
        // Set before build, so the built player reacts to the noisy-audio broadcast.
        builder.handleAudioBecomingNoisy = true;
        PrefsWrapper player = builder.build();
        List<Integer> pauseReasons = new ArrayList<>();
        player.addListener(new PlayerEventListener() {
            @Override
            public void onPlayRequestChanged(int reason, boolean requested) {
                if (!requested) pauseReasons.add(reason);
            }
        });
        player.setMediaItem(wav("a", 5000), 0L);
        player.prepare();
        player.play();
        settle(player);
        assertTrue(player.isPlaying());

        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent("android.media.AUDIO_BECOMING_NOISY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.getPlayWhenReady());
        assertFalse(player.isPlaying());
        // The pause is reported once, with reason 3.
        assertEquals(Arrays.asList(3), pauseReasons);

        // Paused, it no longer listens: another broadcast changes nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent("android.media.AUDIO_BECOMING_NOISY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pauseReasons.size());
    }

    /** Lets the loader thread open the current item and its answer reach the player's thread. */
    private static void settle(PrefsWrapper player) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (player.getPlaybackState() == Player.STATE_BUFFERING && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** A silent 8 kHz mono 8-bit WAV file of the given length. */
    private ItemInfo wav(String id, int ms) throws IOException {
        // 8000 samples a second at one byte each is 8 bytes per ms, so 1000 ms gives 8000 data
        // bytes.
        int dataSize = 8 * ms;
        byte[] h = new byte[44 + dataSize];
        put(h, 0, "RIFF");
        // The RIFF size counts everything after these first 8 bytes: 36 header bytes plus the
        // data.
        le(h, 4, 36 + dataSize);
        put(h, 8, "WAVEfmt ");
        le(h, 16, 16);
        // Format 1 (PCM) at offset 20, one channel at 22; sample rate and byte rate are both 8000,
        // as each sample is one byte.
        h[20] = 1;
        h[22] = 1;
        le(h, 24, 8000);
        le(h, 28, 8000);
        // Block align of 1 byte and 8 bits per sample.
        h[32] = 1;
        h[34] = 8;
        put(h, 36, "data");
        le(h, 40, dataSize);
        File f = dir.newFile(id + ".wav");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(h);
        }
        return new ItemInfo(id, Uri.fromFile(f));
    }

    private static void put(byte[] b, int at, String s) {
        // Stores the low byte of each character, which gives the ASCII chunk tags.
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] b, int at, int v) {
        // Little-endian: byte i takes bits 8i to 8i+7, so 8000 (0x1F40) is written as 40 1F 00 00.
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }
}
