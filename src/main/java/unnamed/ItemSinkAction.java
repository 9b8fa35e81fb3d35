/*
 * Action that selects a route for one song key and then opens that song's sheet on the
 * PlayerUiState.
 */
package unnamed;

import kotlin.Unit;

public final class ItemSinkAction implements Action {
    public final int kind;
    public final PlayerUiState sink;
    public final LibraryState keyFormatter;
    public final FavoriteItem item;

    public ItemSinkAction(PlayerUiState sink, LibraryState keyFormatter, FavoriteItem item, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.keyFormatter = keyFormatter;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FavoriteItem sectionData = this.item;
        LibraryState musicBrowser = this.keyFormatter;
        PlayerUiState connectionManager = this.sink;
        switch (kind) {
            case 0:
                // The channel key joins the source, the kind and the payload's id with colons. For
                // example, source lib, kind album and id 42 give lib:album:42. The route is set
                // before the sheet.
                connectionManager.setSelectedRoute(musicBrowser.obtainTaskChannel(sectionData.pluginId + ":" + sectionData.type + ":" + sectionData.data.optString("id")));
                connectionManager.setSheet(sectionData);
                return unit;
            default:
                // Performs the same steps as kind 0.
                connectionManager.setSelectedRoute(musicBrowser.obtainTaskChannel(sectionData.pluginId + ":" + sectionData.type + ":" + sectionData.data.optString("id")));
                connectionManager.setSheet(sectionData);
                return unit;
        }
    }
}
