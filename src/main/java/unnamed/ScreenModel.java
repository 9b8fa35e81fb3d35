/*
 * The model of the author and browse screens (ComposeAction kinds 0 and 1, MusicSourceUi.AuthorScreen,
 * BrowseUi.BrowseScreen). No file builds one or reads a member of it.
 */
package unnamed;

public final class ScreenModel {
}
