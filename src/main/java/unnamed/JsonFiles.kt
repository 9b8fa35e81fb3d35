/*
 * JSON and file helpers that the library, the plugin manager and the backup share: reading an
 * AtomicFile (null when nothing was ever written), writing it and checking the bytes landed,
 * writing with rollback, lookups with empty defaults, JSON text with sorted keys, SHA-256 hex,
 * and the pieces of song and subject keys (an id with a fallback, a legacy suffix, a query key).
 * Java reaches them as JsonFiles.x.
 */
@file:JvmName("JsonFiles")

package unnamed

import android.util.AtomicFile
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.util.Arrays
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Writes the JSON and runs apply; if either step fails, the previous file contents are restored.
suspend fun writeJsonWithRollback(file: AtomicFile, json: JSONObject, apply: suspend () -> Unit) {
    // Snapshot taken before anything is overwritten; null is treated as there being no earlier
    // file.
    val backup = readFileBytes(file)
    try {
        writeBackupVerified(file, json.toString().toByteArray(Charsets.UTF_8))
        apply()
    } catch (e: Exception) {
        // Any rollback failure is passed with e to addSuppressed, and e itself is what gets
        // rethrown either way.
        val rollback = runCatching {
            if (backup != null) {
                writeBackupVerified(file, backup)
            } else {
                // With no earlier file, rollback deletes it and fails if a read still returns
                // bytes.
                file.delete()
                if (readFileBytes(file) != null) {
                    throw IllegalStateException("无法撤销备份写入")
                }
            }
        }
        rollback.exceptionOrNull()?.let { e.addSuppressed(it) }
        throw e
    }
}

/**
 * A failed write calls failWrite and rethrows; after finishWrite, error throws
 * IllegalStateException if the read-back is missing or differs byte for byte.
 */
fun writeBackupVerified(file: AtomicFile, bytes: ByteArray) {
    val out = file.startWrite()
    try {
        out.write(bytes)
        file.finishWrite(out)
    } catch (e: Exception) {
        file.failWrite(out); throw e
    }
    // Read the file back to make sure the written bytes actually landed.
    val check = readFileBytes(file)
    if (check == null || !Arrays.equals(check, bytes))
        error("无法写入备份数据")
}

/**
 * Reads the whole file into memory, and use closes the stream even if readBytes throws.
 * Null is returned only when openRead reports the file missing and neither the base file
 * nor a ".bak" sibling exists, for example before anything has been written. In every
 * other missing-file case the FileNotFoundException reaches the caller.
 */
fun readFileBytes(file: AtomicFile): ByteArray? {
    try {
        val stream: FileInputStream = file.openRead()
        return stream.use { it.readBytes() }
    } catch (missing: FileNotFoundException) {
        // A missing file is only an error while a base or backup copy exists.
        val z =
            file.baseFile.exists() ||
                File(file.baseFile.path + ".bak").exists()

        if (z) {
            throw missing
        }

        return null
    }
}

@Throws(JSONException::class)
fun getArrayOrEmpty(json: JSONObject, key: String): JSONArray {
    // A present key with a value that is not an array still throws JSONException. The empty
    // array returned for a missing key is not stored in json, so changes to it are not kept.
    return if (json.has(key)) json.getJSONArray(key) else JSONArray()
}

@Throws(JSONException::class)
fun getObjectOrEmpty(json: JSONObject, key: String): JSONObject {
    // Same rule as getArrayOrEmpty: the fresh object for a missing key is detached from json,
    // and a value of the wrong type throws.
    return if (json.has(key)) json.getJSONObject(key) else JSONObject()
}

fun jsonToString(value: Any?): String {
    // Both Kotlin null and JSONObject.NULL render as the literal null, so nested nulls come
    // out the same way.
    if (value == null || value == JSONObject.NULL) return "null"
    return when (value) {
        // Keys are sorted, so equal content always gives equal text.
        is JSONObject -> value.keys().asSequence().toList().sorted()
            .joinToString(",", "{", "}") { key -> JSONObject.quote(key) + ":" + jsonToString(value.opt(key)) }
        is JSONArray -> (0 until value.length()).joinToString(",", "[", "]") { index -> jsonToString(value.opt(index)) }
        is String -> JSONObject.quote(value)
        else -> value.toString()
    }
}

/**
 * For example, ("a", "b") gives "a#legacy:b", while a blank s1 returns s unchanged.
 */
fun appendLegacySuffix(s: String, s1: String): String =
    if (s1.isBlank()) s else "$s#legacy:$s1"

fun optIdOrDefault(obj: JSONObject, s: String): String {
    // The isNull check treats a JSON null id as absent, since optString would otherwise turn
    // it into text. An id that is missing, null or blank yields the default s.
    val raw = obj.optString("id").takeIf { !obj.isNull("id") }
    return if (raw == null || raw.isBlank()) s else raw
}

/**
 * A non-blank legacyKey wins outright. Otherwise the string entries of primaryKey are
 * filtered, and each key that has a value in search becomes "key=value", joined with "&".
 */
fun buildQueryKey(entry: JSONObject, search: JSONObject): String {
    val legacy = entry.optString("legacyKey").takeUnless { it.isBlank() }
    if (legacy != null) return legacy
    // A missing or non-array primaryKey gives an empty key rather than an error.
    val keys = entry.optJSONArray("primaryKey") ?: return ""
    val stringKeys = (0 until keys.length())
        .map { index -> keys.opt(index) }
        .filterIsInstance<String>()
        .filterNot { value -> value.isBlank() }
        .distinct()
    if (stringKeys.isEmpty()) return ""
    // Keys matching "id" (any case) are dropped, but if every key matches, ifEmpty restores
    // the full list so the result is not empty just for that reason.
    val preferredKeys = stringKeys.filterNot { key -> key.equals("id", ignoreCase = true) }.ifEmpty { stringKeys }
    return preferredKeys.mapNotNull { key ->
        if (search.isNull(key)) return@mapNotNull null
        val value = search.optString(key).takeUnless { it.isBlank() } ?: return@mapNotNull null
        "$key=$value"
    }.joinToString("&")
}

fun sha256Hex(text: String): String {
    // The text is encoded as UTF-8 before hashing.
    val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
    // Each byte is formatted with "%02x", which prints a negative Byte as its unsigned value,
    // so every byte yields exactly two lowercase hex digits.
    return digest.joinToString("") { byte -> "%02x".format(byte) }
}
