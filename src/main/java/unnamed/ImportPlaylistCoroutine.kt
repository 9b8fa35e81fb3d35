/*
 * Tries each song source in turn to import a shared playlist link, and stops at the first source
 * whose plugin returns usable songs. Returned rows become songs, capped at 5000, and are added to
 * the library as a new playlist, whose id is then published through notifyState. If every source
 * fails, the first two error messages become the failure outcome. Cancellation is always rethrown
 * so that coroutine cancellation still propagates.
 */
package unnamed

import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

object ImportPlaylistCoroutine {

    suspend fun run(songSources: List<PluginInfo>, activity: MainActivity, importable: String, titleInput: String, fallback: PluginInfo?, scope: ValueCallback): ImportOutcome {
        return try {
            val errors = ArrayList<String>()
            // The return at the end of this block leaves run on the first success, and
            // return@forEachIndexed moves on to the next source.
            songSources.forEachIndexed { index, src ->
                scope.invoke("正在用 ${src.displayName} 导入…")
                // Holds the title the plugin reported, or stays empty when it gives none.
                val resultTitle = ContinuationOwner()
                resultTitle.value = ""
                val order = CollectionFactory.newListBuilder()
                if (src.metadata.optBoolean("importSheet")) {
                    order.add("importMusicSheet")
                }
                if (src.metadata.optBoolean("importItem")) {
                    order.add("importMusicItem")
                }
                // The first source gets a longer timeout than the ones tried after it.
                val timeoutMillis = if (index == 0) 180000L else 20000L
                var failure = ""
                var raw: JSONArray? = null
                // The sheet import is tried before the item import. If the metadata enables
                // neither, raw stays null and the error entry ends with an empty reason.
                for (methodName in CollectionFactory.build(order)) {
                    try {
                        val out =
                            activity.pluginManager.runtime.callPlugin(src.source, src.variables, methodName as String, JSONArray().put(importable), src.id, timeoutMillis)
                        // A single item is wrapped; a sheet is either an array or an object holding "musicList".
                        val found = if (methodName == "importMusicItem") {
                            (out as? JSONObject)?.let { JSONArray().put(it) }
                        } else when (out) {
                            is JSONArray -> out
                            is JSONObject -> out.optJSONArray("musicList")
                            else -> null
                        }
                        if (found == null || found.length() <= 0) {
                            failure = "插件没有返回歌曲"
                            // Keeps the failure text and tries the next method.
                            continue
                        }
                        raw = found
                        // A title is read only from an object result, so a bare array leaves it
                        // empty.
                        resultTitle.value = StringUtils.trim((out as? JSONObject)?.optString("title") ?: "").toString()
                        break
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Exception) {
                        failure = ex.message ?: "没有读到歌曲"
                    }
                }
                val rows = raw
                if (rows == null) {
                    errors.add("${src.displayName}：$failure")
                    return@forEachIndexed
                }
                val pool = activity.pluginManager.liveState.value.plugins
                val converted = ArrayList<Song>()
                for (i in 0 until rows.length()) {
                    val row = rows.optJSONObject(i) ?: continue
                    // Each row is bound to the first plugin whose platform matches the row's
                    // platform, falling back to the current source.
                    val tied = pool.firstOrNull { StringChecks.matches(it.platform, row.optString("platform")) } ?: src
                    converted.add(tied.toSearchItem(row))
                }
                if (converted.isEmpty()) {
                    errors.add("${src.displayName}：歌单里没有可导入的曲目")
                    return@forEachIndexed
                }
                // For example, 6200 songs keep 5000, and the message notes the full 6200.
                val capped = CollectionUtils.take(converted, 5000)
                val first = CollectionUtils.first(capped) as Song
                val rule = MusicSource.resolveMusicSource(importable, first.data.optString("source"), first.data.optString("platform"), src.displayName)
                var title: String = StringUtils.trim(titleInput).toString()
                if (StringUtils.isBlank(title)) {
                    title = if (StringUtils.isBlank(resultTitle.value as String)) {
                        MainActivity.uniqueName(src, CollectionUtils.toSet(activity.libraryRepository.stateView.value.playlists.map { it.name }))
                    } else resultTitle.value as String
                }
                activity.libraryRepository.updateLibrary { LibraryRepository.imported(this, title, capped, rule.key) }
                // The id is taken as the last playlist after the update.
                val name = activity.libraryRepository.stateView.value.playlists.lastOrNull()?.id
                activity.notifyState.value = name
                return ImportOutcome("已导入「$title」${capped.size} 首歌曲 · 我的 → 歌单" + if (converted.size > capped.size) "（歌单共 ${converted.size} 首，超出 5000 首上限的部分未导入）" else "")
            }
            // For example, with three failed sources and no fallback, two messages are joined by
            // "；" and the hint reports three attempts.
            val errorMsg = CollectionUtils.joinToString(CollectionUtils.take(errors, 2), "；").let { if (StringUtils.isBlank(it)) "音源没有返回歌曲" else it }
            val hint = when {
                // A non-null fallback takes precedence over the attempt-count hint.
                fallback != null -> "；可以换个音源再试"
                errors.size > 2 -> "（共尝试 ${errors.size} 个音源）"
                else -> ""
            }
            ImportOutcome("链接导入失败：$errorMsg$hint", null)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            return ImportOutcome(FontFamilyProvider.concat("链接导入失败：", ex.message), null)
        }
    }
}

/** What an import ends in: the message to show, and value, which is null when it failed. */
class ImportOutcome(@JvmField val message: String, @JvmField val value: Any? = Unit)
