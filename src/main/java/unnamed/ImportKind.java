/*
 * What a playlist import takes in: a shared playlist (sheet) or a single song's link (item). flag is
 * the plugin capability that offers it, and method the plugin function that runs it
 * (ImportPlaylistCoroutine tries the sheet import before the item import).
 */
package unnamed;

public enum ImportKind {
    SHEET("importSheet", "importMusicSheet"),
    ITEM("importItem", "importMusicItem");

    public final String flag;
    public final String method;

    ImportKind(String flag, String method) {
        this.flag = flag;
        this.method = method;
    }
}
