/*
 * A plugin's account status as the plugin rows show it (PluginAccountInfo is the full one):
 * accountName is the short label of the account, its nickname or the status when there is none.
 */
package unnamed;

public interface AccountInfo {
    String accountName();

    /** The status as JSON (PluginAccountInfo.toJson), for the phone's source list. */
    static org.json.JSONObject toJson(AccountInfo info) throws org.json.JSONException {
        return PluginAccountInfo.toJson((PluginAccountInfo) info);
    }
}
