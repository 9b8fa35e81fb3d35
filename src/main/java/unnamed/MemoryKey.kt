/*
 * A key of the image loader's memory cache given by the caller instead of the request's address,
 * so that two sizes of one image are kept apart (PlaybackWatcher's "#full" cover).
 */
package unnamed

data class MemoryKey(val key: String)
