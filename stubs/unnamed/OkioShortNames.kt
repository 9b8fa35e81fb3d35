/*
 * okio's file system (okio.FileSystem, a real package) under the short member names ConfigSaver's
 * deleteRecursively calls: list a directory (g), read a path's metadata (h), delete a path (d), and
 * whether the metadata is a directory's (b).
 */
package unnamed

import okio.FileMetadata
import okio.FileSystem
import okio.Path

fun FileSystem.g(dir: Path): List<Path> = list(dir)

fun FileSystem.h(path: Path): FileMetadata = metadata(path)

fun FileSystem.d(path: Path) = delete(path)

val FileMetadata.b: Boolean get() = isDirectory
