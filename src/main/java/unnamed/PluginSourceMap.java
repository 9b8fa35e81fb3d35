/*
 * The music platform registered for a plugin id, consulted before a song's or plugin's platform is
 * guessed from its names and urls.
 */
package unnamed;

public final class PluginSourceMap {
    public static final CacheMap<String, MusicSource> entries = new CacheMap<>();

    private PluginSourceMap() {
    }
}
