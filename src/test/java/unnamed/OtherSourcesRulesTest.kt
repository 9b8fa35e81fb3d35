package unnamed

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The candidates (ConfigSaver.filterMusicSources): the sources that may hold the playing song
 * elsewhere are the enabled ones other than its own that search and serve media, and that search
 * music when they say what they search; each source once.
 */
@RunWith(RobolectricTestRunner::class)
class OtherSourcesRulesTest {
    private fun source(id: String, enabled: Boolean = true, media: Boolean = true, types: List<String>? = null): PluginInfo {
        val metadata = JSONObject().put("search", true).put("media", media)
        if (types != null) metadata.put("supportedSearchType", JSONArray(types))
        return PluginInfo(id, "http://127.0.0.1/$id.js", "", metadata, JSONObject(), enabled, "")
    }

    @Test
    fun onlyOtherEnabledMusicSourcesEachOnce() {
        val song = Song("own", JSONObject().put("id", "s1").put("title", "晨光序曲").put("artist", "林晓"), "示例音源", "")
        val sources = listOf(
            source("own"), source("b"), source("off", enabled = false), source("nomedia", media = false),
            source("albums", types = listOf("album")), source("music", types = listOf("album", "music")), source("b"),
        )
        val kept = ConfigSaver.filterMusicSources(song, sources).map { (it as PluginInfo).id }
        assertEquals(listOf("b", "music"), kept)
    }
}
