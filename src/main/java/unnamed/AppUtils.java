/*
 * Helpers DispatchLambda calls: a colour between two colours, and a plugin's account status as the
 * plugin manager's account store holds it (null until it was asked).
 */
package unnamed;

final class AppUtils {
    private AppUtils() {
    }

    static long lerpColor(long start, long stop, float fraction) {
        return ColorPacking.lerpColor(start, stop, fraction);
    }

    static PluginAccountInfo accountInfoFor(PluginManager manager, String pluginId) {
        AccountInfo info = manager.accountStore.getAccountInfos().getValue().get(pluginId);
        return info instanceof PluginAccountInfo ? (PluginAccountInfo) info : null;
    }
}
