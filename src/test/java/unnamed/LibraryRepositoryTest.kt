/*
 * Robolectric tests of the song library. Repositories built on the application context save their
 * edits, and a second LibraryRepository on the same context reads them back through stateView,
 * which is how every persistence check is made. Pure steps such as SongAddAction and withListen
 * are also applied to LibraryData values directly, without the file. One test drives the activity
 * through AppHarness instead, and another writes a malformed music-library.json to show that edits
 * are then refused.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The library lives in the app's JSON file and comes back the same on the next start. */
@RunWith(RobolectricTestRunner::class)
class LibraryRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every song comes from plugin "sample", so the keys the asserts expect read "sample:"
     * followed by the id.
     */
    private fun song(id: String, title: String) =
        Song("sample", JSONObject().put("id", id).put("title", title).put("artist", "A"), "Sample", "")

    @Test
    fun libraryIsWrittenAndReadBack() = runBlocking {
        val repository = LibraryRepository(context)
        repository.addSong(song("1", "One"))
        repository.addSong(song("2", "Two"))
        repository.toggleSubject(FavoriteItem("sample", "album", JSONObject().put("id", "a1").put("title", "Album"), "Sample", ""))
        // updateLibrary runs the block with the current LibraryData as receiver, so imported
        // builds the new playlist from that state.
        repository.updateLibrary { LibraryRepository.imported(this, "Mix", listOf(song("3", "Three")), "custom") }

        // A second repository reads only what the first one saved, so these asserts check the file
        // rather than memory.
        val reread = LibraryRepository(context).stateView.value
        assertEquals(null, reread.error)
        assertEquals(listOf("sample:1", "sample:2"), reread.favorites.map { it.key })
        assertEquals(listOf("Mix"), reread.playlists.map { it.name })
        assertEquals(listOf("sample:3"), reread.playlists.single().songs.map { it.key })
        // A subject's key also carries its type, giving sample:album:a1 rather than sample:a1.
        assertEquals(listOf("sample:album:a1"), reread.subjects.map { it.key() })
    }

    @Test
    fun playsFromTheActivityGoIntoTheLibraryFile() {
        // As the app runs it: playing two songs and starring one reach the library file.
        val app = tv.prism.AppHarness.start()
        app.activity.recordRecentPlay(song("1", "One"))
        app.activity.recordRecentPlay(song("2", "Two"))
        var message = ""
        app.activity.toggleFavorite(song("2", "Two")) { message = it }
        // toggleFavorite reports through its callback, so this polls up to 3000 ms in 50 ms steps
        // for a message.
        var waited = 0
        while (message.isEmpty() && waited < 3000) {
            app.waitMs(50)
            waited += 50
        }
        assertEquals("已收藏", message)
        val reread = LibraryRepository(context).stateView.value
        // Recent plays are newest first: "Two" was played last, so it leads.
        assertEquals(listOf("sample:2", "sample:1"), reread.recent.map { it.key })
        assertEquals(listOf("sample:2"), reread.favorites.map { it.key })
        assertEquals(2, reread.listens.size)
    }

    @Test
    fun recentPlaysAreNewestFirstWithoutRepeatsAndCapped() {
        var library = LibraryData()
        // Mode 2 adds to recent plays. After 120 songs the cap of 100 keeps ids 119 down to 20.
        for (i in 0 until 120) library = SongAddAction(song("$i", "S$i"), 2).invoke(library) as LibraryData
        // Id 50 is among those kept, so adding it again moves it to the front without a second
        // copy, and 119 becomes second.
        library = SongAddAction(song("50", "S50"), 2).invoke(library) as LibraryData
        assertEquals(100, library.recent.size)
        assertEquals("sample:50", library.recent.first().key)
        assertEquals("sample:119", library.recent[1].key)
        assertEquals(1, library.recent.count { it.key == "sample:50" })
        // The favourite toggle adds the song at the end and takes it away again.
        library = SongAddAction(song("7", "S7"), 1).invoke(library) as LibraryData
        assertEquals(listOf("sample:7"), library.favorites.map { it.key })
        library = SongAddAction(song("7", "S7"), 1).invoke(library) as LibraryData
        assertEquals(emptyList<String>(), library.favorites.map { it.key })
    }

    @Test
    fun listensCountPlaysPerDayAndComeBackFromTheFile() = runBlocking {
        // Day number 20000 in epoch milliseconds; listens are counted per day number.
        val day = 20_000L * 86_400_000L
        val repository = LibraryRepository(context)
        repository.updateLibrary { withListen(song("1", "One"), day + 1_000) }
        repository.updateLibrary { withListen(song("2", "Two"), day + 2_000) }
        repository.updateLibrary { withListen(song("1", "One"), day + 3_000) }
        // Plays at day + 1000 and day + 3000 fall on day 20000 (count 2); one at day + 86 400 000
        // falls on day 20001 (count 1) and becomes lastPlayed.
        repository.updateLibrary { withListen(song("1", "One"), day + 86_400_000L) }
        val listens = LibraryRepository(context).stateView.value.listens
        assertEquals(listOf("sample:1", "sample:2"), listens.map { it.song.key })
        assertEquals(mapOf(20_000L to 2, 20_001L to 1), listens.first().dailyCounts)
        assertEquals(day + 86_400_000L, listens.first().lastPlayed)
    }

    @Test
    fun storedRowsSharingAKeyStayApart() {
        // Two rows of one plugin id with different data get a legacy key each, so neither is lost.
        val row1 = JSONObject().put("pluginId", "p").put("data", JSONObject().put("id", "7").put("title", "X")).put("primaryKey", JSONArray().put("title"))
        val row2 = JSONObject().put("pluginId", "p").put("data", JSONObject().put("id", "7").put("title", "Y")).put("primaryKey", JSONArray().put("title"))
        val library = LibraryRepository.parseBackup(JSONObject().put("favorites", JSONArray().put(row1).put(row2)))
        assertEquals(2, library.favorites.size)
        // Two distinct keys, not just two entries, show that neither row replaced the other.
        assertEquals(2, library.favorites.map { it.key }.toSet().size)
    }

    @Test
    fun unreadableFileStopsEdits() = runBlocking {
        // A favourite whose data is empty makes the stored library unreadable, so the repository
        // starts with an error.
        File(context.filesDir, "music-library.json").writeText("{\"favorites\":[{\"data\":{}}]}")
        val repository = LibraryRepository(context)
        assertNotNull(repository.stateView.value.error)
        // While that error stands, an edit is refused with IllegalStateException.
        val failure = runCatching { repository.addSong(song("1", "One")) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }

    @Test
    fun removedSongsLeaveEveryListAndASavedSubjectTogglesOff() = runBlocking {
        // The removal: a song taken out of the library leaves the favourites, the recent plays,
        // the listen counts and every playlist; the others stay where they were.
        val repository = LibraryRepository(context)
        val one = song("1", "One")
        val two = song("2", "Two")
        repository.addSong(one)
        repository.addSong(two)
        repository.updateLibrary { LibraryRepository.imported(this, "Mix", listOf(one, two), "custom") }
        // Also puts the song in recent plays and records a listen at time 0, so it is in every
        // list before the removal.
        repository.updateLibrary { (SongAddAction(one, 2).invoke(this) as LibraryData).withListen(one, 0L) }
        repository.removeSongs(setOf(one.key))
        val subject = FavoriteItem("sample", "album", JSONObject().put("id", "a1").put("title", "Album"), "Sample", "")
        repository.toggleSubject(subject)
        // The second toggle takes back the subject the first one saved.
        repository.toggleSubject(subject)

        val reread = LibraryRepository(context).stateView.value
        assertEquals(listOf("sample:2"), reread.favorites.map { it.key })
        assertEquals(emptyList<String>(), reread.recent.map { it.key })
        assertEquals(0, reread.listens.size)
        assertEquals(listOf("sample:2"), reread.playlists.single().songs.map { it.key })
        assertEquals(0, reread.subjects.size)
    }
}
