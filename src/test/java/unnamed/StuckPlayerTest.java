/*
 * Builds a player whose data source blocks in open() on a latch, which keeps it in
 * STATE_BUFFERING. The first test drives PositionPoller by hand with a 1000 ms interval, advancing
 * the main looper clock between polls. The second test relies on the player's own check after
 * PrefsWrapper.STUCK_BUFFERING_MS. Each test releases the latch at the end so the blocked loading
 * thread can finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A player that stays buffering with nothing moving is reported stuck once the interval has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StuckPlayerTest {
    /** A player whose item's source never answers its open (until never counts down), so it stays buffering. */
    private static PrefsWrapper bufferingPlayer(CountDownLatch never) {
        // Replacing sourceFactory after build makes every item open through the blocking source
        // below.
        PrefsWrapper player = new PlayerBuilder(RuntimeEnvironment.getApplication()).build();
        player.sourceFactory = item -> new UriDataSource(RuntimeEnvironment.getApplication()) {
            @Override
            public long open(DataSpec spec) {
                try {
                    never.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so the loading thread can still see that it
                    // was interrupted.
                    Thread.currentThread().interrupt();
                }
                // Returned only after the latch is released, which happens after the checks that
                // matter.
                return -1L;
            }
        };
        return player;
    }

    @Test
    public void bufferingWithoutProgressForTheIntervalIsReportedOnce() {
        CountDownLatch never = new CountDownLatch(1);
        PrefsWrapper player = bufferingPlayer(never);
        player.setMediaItem(new ItemInfo("a", Uri.parse("http://127.0.0.1:9/a.mp3")), 0L);
        player.prepare();
        player.play();
        // open() never returns, so the player is still buffering right after play().
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());

        List<PlayerFailure> failures = new ArrayList<>();
        PositionPoller poller = new PositionPoller(new PollerComponents(player, new ErrorForwarder(failures::add)), 1000);
        // The first poll at 0 ms and the next at 600 ms stay within the 1000 ms interval, so
        // nothing is reported.
        poller.poll();
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        poller.poll();
        assertTrue(failures.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        // By this poll 1000 ms have passed with no progress, so it reports the stall, exactly
        // once.
        poller.poll();
        never.countDown();
        assertEquals(1, failures.size());
        PlaybackFailure failure = (PlaybackFailure) failures.get(0);
        // The expected values are error code 1003 and stuck type 1, with the cause a
        // PlaybackStuckException.
        assertEquals(1003, failure.errorCode);
        assertEquals(1, ((PlaybackStuckException) failure.getCause()).stuckType);
    }

    /** The player runs that watchdog itself: a player left buffering fails with the stuck code. */
    @Test
    public void thePlayersOwnWatchdogFailsAPlayerLeftBuffering() {
        CountDownLatch never = new CountDownLatch(1);
        PrefsWrapper player = bufferingPlayer(never);
        List<PlayerFailure> failures = new ArrayList<>();
        player.addListener(new PlayerEventListener() {
            @Override
            public void onPlayerFailure(PlayerFailure failure) {
                failures.add(failure);
            }
        });
        player.setMediaItem(new ItemInfo("a", Uri.parse("http://127.0.0.1:9/a.mp3")), 0L);
        player.prepare();
        player.play();
        // The clock is advanced to 1000 ms short of the limit, then 2000 ms more, ending 1000 ms
        // past it. Only the second step may produce the failure.
        shadowOf(Looper.getMainLooper()).idleFor(PrefsWrapper.STUCK_BUFFERING_MS - 1000, TimeUnit.MILLISECONDS);
        assertTrue(failures.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        never.countDown();
        assertEquals(1, failures.size());
        assertEquals(1003, failures.get(0).errorCode);
        // After that failure the player is expected back in STATE_IDLE.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
