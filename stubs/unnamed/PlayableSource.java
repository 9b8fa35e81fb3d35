/*
 * Stand-in for the media engine's media source, as far as the player stand-in uses one: the item
 * it plays, and a new data source with the spec to open for it.
 */
package unnamed;

public interface PlayableSource {
    ItemInfo item();

    DataSource3 newDataSource();

    default DataSpec dataSpec() {
        return new DataSpec(item().source.uri);
    }
}
