package tv.prism

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PlayerStore
import unnamed.RequestDispatcher

/**
 * From the start: the started PlaybackService shows the playing song in its media
 * notification (MediaNotificationTask connects the notification's controller), and the
 * notification's pause button pauses the app's player through the session; tapping it opens
 * the player. A controller's play, pause and next reach the player as the session's commands
 * (PlayerCommandListener); next moves the app's queue.
 */
@RunWith(RobolectricTestRunner::class)
class MediaNotificationTest {
    @Test
    fun theNotificationShowsTheSongAndItsPauseButtonPauses() {
        val app = AppHarness.start()
        val song = HarnessSupport.playSearchedSong(app, "海")
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.getNotification(RequestDispatcher.NOTIFICATION_ID)
        for (i in 0 until 100) {
            if (app.activity.getPlayer()?.isPlaying == true && shown()?.actions?.get(1)?.title == "Pause") break
            app.waitMs(50)
        }
        assertTrue(app.activity.getPlayer()!!.isPlaying)
        assertEquals(song.title, shown().extras.getString("android.title"))

        shown().actions[1].actionIntent.send()
        app.waitMs(100)
        assertFalse(app.activity.getPlayer()!!.playWhenReady)
        assertEquals("Play", shown().actions[1].title)

        val controller = app.activity.getPlayer()!!
        HarnessSupport.onMain { controller.play() }
        assertTrue(controller.playWhenReady)
        HarnessSupport.onMain { controller.pause() }
        assertFalse(controller.playWhenReady)
        PlayerStore.replaceQueue(listOf(song, song))
        app.waitMs(200)
        HarnessSupport.onMain { controller.seekToNext() }
        app.waitMs(100)
        assertEquals(1, PlayerStore.currentIndex.intValue)

        // Tapping the notification brings the app forward with the player open.
        if (app.activity.isPlayerOpen()) app.key("BACK")
        assertFalse(app.activity.isPlayerOpen())
        app.controller.newIntent(shadowOf(shown().contentIntent).savedIntent)
        assertTrue(app.activity.isPlayerOpen())
    }
}
