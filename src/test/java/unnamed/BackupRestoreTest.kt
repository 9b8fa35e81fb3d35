/*
 * Starts the app through AppHarness, exports a backup with SettingsBackup, changes the library and
 * preferences, then applies the backup with BackupRestoreCoroutine. The first test checks that the
 * restore replaces rather than merges: later favourites and preference keys disappear, and
 * ui_scale is left out of the export. The second checks that a backup whose app or format field
 * was altered is refused with IllegalArgumentException and leaves the library as it was.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A backup exported from the running app and applied over data changed since brings the
 * library and the settings back, while the device's own appearance (ui_scale) is never exported.
 */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    /**
     * Builds a Song of the "sample" source whose JSON holds only id, title and artist; its
     * favourite key comes out as sample:<id>.
     */
    private fun song(id: String) =
        Song("sample", JSONObject().put("id", id).put("title", "T$id").put("artist", "A"), "Sample", "")

    @Test
    fun aBackupAppliedOverCurrentDataReplacesIt() = runBlocking {
        val activity = tv.prism.AppHarness.start().activity
        val library = activity.libraryRepository
        val playback = activity.getSharedPreferences("playback", 0)
        val appearance = activity.getSharedPreferences("appearance", 0)
        library.addSong(song("1"))
        // commit() writes at once, so these values are stored before the export reads them.
        playback.edit().putString("quality", "flac").commit()
        appearance.edit().putString("theme", "gold").putFloat("ui_scale", 1.25f).commit()
        val backup = SettingsBackup.exportBackup(activity, library, activity.pluginManager)
        assertFalse(backup.getJSONObject("preferences").getJSONObject("appearance").has("ui_scale"))

        // Changes after the export: a second favourite, another quality and a crossfade key the
        // backup never held.
        library.addSong(song("2"))
        playback.edit().putString("quality", "standard").putBoolean("crossfade", true).commit()

        BackupRestoreCoroutine(activity, backup.toString(), 0).invoke(this)

        // A fresh LibraryRepository reads the stored state, so this shows the restore persisted
        // only the exported favourite.
        assertEquals(listOf("sample:1"), LibraryRepository(activity).stateView.value.favorites.map { it.key })
        assertEquals("flac", playback.getString("quality", null))
        // crossfade did not exist at export time, so its removal shows the playback preferences
        // are replaced, not merged.
        assertFalse(playback.contains("crossfade"))
    }

    @Test
    fun aFileOfAnotherAppOrFormatIsRefusedAndNothingChanges() = runBlocking {
        val activity = tv.prism.AppHarness.start().activity
        activity.libraryRepository.addSong(song("1"))
        val backup = SettingsBackup.exportBackup(activity, activity.libraryRepository, activity.pluginManager)
        activity.libraryRepository.addSong(song("2"))
        for (bad in listOf(JSONObject(backup.toString()).put("app", "Other"), JSONObject(backup.toString()).put("format", 2))) {
            // runCatching keeps the loop going after the first refusal, so both altered copies are
            // tried.
            val refused = runCatching { BackupRestoreCoroutine(activity, bad.toString(), 0).invoke(this) }.exceptionOrNull()
            assertTrue(refused is IllegalArgumentException)
        }
        // The exported favourite and the later one are both still there, so neither refused file
        // changed the library.
        assertEquals(2, LibraryRepository(activity).stateView.value.favorites.size)
    }
}
