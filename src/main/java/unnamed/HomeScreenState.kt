/*
 * What the home page's shelves are built from: the library (favourites, recent plays, playlists,
 * listens) and the shelves the user hid in the settings.
 */
package unnamed

data class HomeScreenState(
    @JvmField val library: LibraryData,
    @JvmField val hiddenSections: Set<String>,
)
