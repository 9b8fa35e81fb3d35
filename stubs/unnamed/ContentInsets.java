/*
 * Part of the UI toolkit stand-in (see Composer): the content insets a dialog provides to its
 * content (ComposeUtils2.rememberEdgeDistances gives them, EdgeDistances).
 */
package unnamed;

public interface ContentInsets {
}
