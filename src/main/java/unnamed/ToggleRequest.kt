/*
 * A song's playlist toggle as MultiSourceToggler submits it to the library: code 0 takes the song
 * out of the playlist, code 1 adds it.
 */
package unnamed

class ToggleRequest(@JvmField val playlistId: String, @JvmField val song: Song, @JvmField val code: Int)
