package tv.prism

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AttemptEmpty
import unnamed.AttemptError
import unnamed.RaceFailure
import unnamed.RaceWinner
import unnamed.raceLyrics

/**
 * The race of the plugin's lyrics against the online providers, as the lyric loader calls it
 * (QualitySwitchJob case 0): past its time limit the plugin no longer holds the fallback back, yet
 * it still wins if it answers first; when both fail, the failure tells how each ended.
 */
class LyricsRaceTest {
    @Test
    fun theDeadlineStartsTheFallbackAndBothFailuresAreReported() = runBlocking {
        val slowPlugin = coroutineScope { raceLyrics<String>({ delay(300); "plugin" }, 20L, { "provider" }) }
        assertTrue(slowPlugin is RaceWinner && slowPlugin.value == "provider" && !slowPlugin.primary)
        val lateButFirst = coroutineScope { raceLyrics<String>({ delay(50); "plugin" }, 10L, { delay(500); "provider" }) }
        assertTrue(lateButFirst is RaceWinner && lateButFirst.value == "plugin" && lateButFirst.primary)
        val failed = coroutineScope { raceLyrics<String>({ throw IllegalStateException("down") }, 20L, { null }) }
        assertTrue(failed is RaceFailure && failed.primary is AttemptError && failed.secondary is AttemptEmpty)
        assertEquals("down", ((failed as RaceFailure).primary as AttemptError).error.message)
    }
}
