/*
 * Robolectric tests start PlaybackService with a ServiceController, connect a PlaybackSession
 * controller to it, and play short WAV files that wav writes into the temporary folder. Before
 * asserting on playback, each test calls settle, which runs the main looper until the controller
 * reports STATE_READY. The first test collects PLAYBACK_COMMAND and DIRECTION_COMMAND events
 * through the controller's EventReceiver. The second test calls the focus listener recorded by
 * ShadowAudioManager directly. Both tests end by destroying the service.
 */
package tv.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;

import tv.prism.playback.PlaybackService;
import unnamed.ClientRequest;
import unnamed.FlaggedNodeWrapper;
import unnamed.ItemInfo;
import unnamed.PlaybackEvent;
import unnamed.PlaybackSession;
import unnamed.Player;
import unnamed.SessionControllerCallback;

/** PlaybackService builds the player and the session; a controller plays through it, hears its state, and takes over next; losing audio focus pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackServiceTest {
    /**
     * The folder is created fresh for each test and holds the files wav writes, so their Uris stay
     * valid only for the test that made them.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aControllerPlaysThroughTheSessionAndHearsItsState() throws Exception {
        // create() runs only onCreate, which sets up the service before any controller connects.
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        List<Bundle> events = new ArrayList<>();
        List<Integer> directions = new ArrayList<>();
        PlaybackSession controller = PlaybackSession.connect(RuntimeEnvironment.getApplication(),
                (PlaybackSession.EventReceiver) (c, command, args) -> {
                    if (command.equals(PlaybackEvent.PLAYBACK_COMMAND)) events.add(args);
                    if (command.equals(PlaybackEvent.DIRECTION_COMMAND)) directions.add(args.getInt("direction"));
                });
        assertNotNull(controller);
        // Two 1000 ms items, starting at index 0 and position 0, so the player has an item to move
        // to that the next-command check can then show was not taken.
        controller.setMediaItems(Arrays.asList(wav("a", 1000), wav("b", 1000)), 0, 0L);
        controller.prepare();
        controller.play();
        settle(controller);
        assertTrue(controller.isPlaying());
        assertTrue(events.stream().anyMatch(b -> b.getInt("state") == Player.STATE_READY && "a".equals(b.getString("mediaId"))));

        // With the app's controller taking over next, a next from the session (a media button, the
        // notification) goes to that controller's own queue instead of the player's.
        Bundle flags = new Bundle();
        flags.putBoolean("active", true);
        flags.putBoolean("next", true);
        controller.sendCustomCommand(SessionControllerCallback.FLAGS_COMMAND, flags);
        // The custom command is handled on the main looper, so the looper must go idle before
        // isFlagged is read.
        shadowOf(Looper.getMainLooper()).idle();
        FlaggedNodeWrapper sessionPlayer = (FlaggedNodeWrapper) service.get().mediaSession.getPlayer();
        assertTrue(sessionPlayer.isFlagged);
        sessionPlayer.seekToNext();
        shadowOf(Looper.getMainLooper()).idle();
        // The only proof of the redirect is one recorded direction of 1 together with the player's
        // index staying at 0.
        assertEquals(Arrays.asList(1), directions);
        assertEquals(0, controller.getCurrentIndex());

        service.destroy();
        // Destroying the service must empty the shared SESSIONS registry and disconnect the
        // controller.
        assertTrue(ClientRequest.SESSIONS.isEmpty());
        assertFalse(controller.isConnected());
    }

    @Test
    public void losingAudioFocusPausesAndGivesItUp() throws Exception {
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        PlaybackSession controller = PlaybackSession.connect(RuntimeEnvironment.getApplication(),
                (PlaybackSession.EventReceiver) (c, command, args) -> { });
        controller.setMediaItems(Arrays.asList(wav("a", 1000)), 0, 0L);
        controller.prepare();
        controller.play();
        settle(controller);
        assertTrue(controller.isPlaying());
        ShadowAudioManager audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class));
        // The request was made when play() started. It is null if playback never asked for focus.
        ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
        assertNotNull(request);

        // Calling the stored listener directly stands in for the platform reporting a permanent
        // loss.
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.isPlaying());
        assertFalse(controller.getPlayWhenReady());
        // The request that was given up must be the same one that was granted.
        assertEquals(request.audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
        service.destroy();
    }

    private static void settle(PlaybackSession c) throws InterruptedException {
        // The deadline is five seconds from now. If it passes, nothing fails here, and the
        // caller's next assertion reports the failure instead.
        long until = System.currentTimeMillis() + 5000;
        while (c.getPlaybackState() != Player.STATE_READY && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle delivers callbacks posted after the state turned ready, such as the READY
        // event the first test looks for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ItemInfo wav(String id, int ms) throws Exception {
        // The data length is 8 bytes per millisecond, so 1000 ms gives 8000 bytes and an array of
        // 8044 bytes. The bytes after the 44-byte header stay zero.
        int dataSize = 8 * ms;
        byte[] h = new byte[44 + dataSize];
        byte[] riff = "RIFF".getBytes(), wave = "WAVEfmt ".getBytes(), data = "data".getBytes();
        System.arraycopy(riff, 0, h, 0, 4);
        System.arraycopy(wave, 0, h, 8, 8);
        System.arraycopy(data, 0, h, 36, 4);
        int[][] le = {{4, 36 + dataSize}, {16, 16}, {24, 8000}, {28, 8000}, {40, dataSize}};
        // Each {offset, value} pair is written little-endian, lowest byte first. For example {4,
        // 8036} writes bytes 0x64, 0x1F, 0x00, 0x00 at offsets 4 to 7.
        for (int[] f : le) for (int i = 0; i < 4; i++) h[f[0] + i] = (byte) (f[1] >> (8 * i));
        h[20] = 1; h[22] = 1; h[32] = 1; h[34] = 8;
        File file = dir.newFile(id + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(h);
        }
        return new ItemInfo(id, Uri.fromFile(file));
    }
}
