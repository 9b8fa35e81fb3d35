package unnamed

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 28: a backup exported from the running app and applied over data changed since brings the
 * library and the settings back, while the device's own appearance (ui_scale) is never exported.
 */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private fun song(id: String) =
        Song("sample", JSONObject().put("id", id).put("title", "T$id").put("artist", "A"), "Sample", "")

    @Test
    fun aBackupAppliedOverCurrentDataReplacesIt() = runBlocking {
        val activity = tv.prism.AppHarness.start().activity
        val library = activity.libraryRepository
        val playback = activity.getSharedPreferences("playback", 0)
        val appearance = activity.getSharedPreferences("appearance", 0)
        library.addSong(song("1"))
        playback.edit().putString("quality", "flac").commit()
        appearance.edit().putString("theme", "gold").putFloat("ui_scale", 1.25f).commit()
        val backup = SettingsBackup.exportBackup(activity, library, activity.pluginManager)
        assertFalse(backup.getJSONObject("preferences").getJSONObject("appearance").has("ui_scale"))

        library.addSong(song("2"))
        playback.edit().putString("quality", "standard").putBoolean("crossfade", true).commit()

        val libraryJson = backup.getJSONObject("library")
        val pluginsJson = backup.getJSONObject("plugins")
        val saved = backup.getJSONObject("preferences").getJSONObject("playback")
        BackupApplyCoroutine(
            library, libraryJson, LibraryRepository.parseBackup(libraryJson),
            activity.pluginManager, pluginsJson, PluginManager.parseState(pluginsJson),
            listOf(Pair(playback, saved.keys().asSequence().associateWith { saved.get(it) })),
        ).invoke(this)

        assertEquals(listOf("sample:1"), LibraryRepository(activity).stateView.value.favorites.map { it.key })
        assertEquals("flac", playback.getString("quality", null))
        assertFalse(playback.contains("crossfade"))
    }
}
