/*
 * Where the per-plugin music platform chosen by the user is kept (PluginSourceMap, set by
 * DispatchLambda kind 6 from the plugin's settings): the preferences "plugin_sources", plugin id to the
 * platform's key. open loads them into PluginSourceMap when the activity starts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class StateStoreHolder {
    public static SharedPreferences prefs;

    private StateStoreHolder() {
    }

    public static void open(Context context) {
        prefs = context.getSharedPreferences("plugin_sources", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            for (MusicSource source : MusicSource.ENTRIES) {
                if (source.key.equals(entry.getValue())) {
                    PluginSourceMap.entries.put(entry.getKey(), source);
                }
            }
        }
    }
}
