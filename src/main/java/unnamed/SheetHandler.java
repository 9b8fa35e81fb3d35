/*
 * Adapts a two-argument call into a "sheet" action on the held ItemContent for the held plugin.
 * The variant number i decides how the first argument becomes the JSON payload. Variant 0 takes a
 * JSONObject as it is, and every other variant takes a FeedSheetItem and sends its toJson()
 * result. The callback is forwarded unchanged, and the call always returns the unit value.
 */
package unnamed;

import kotlin.Unit;

import org.json.JSONObject;

public final class SheetHandler implements TwoArgFunction {
    public final int i;
    public final ItemContent content;
    public final PluginInfo plugin;

    public SheetHandler(ItemContent content, PluginInfo plugin, int i) {
        this.i = i;
        this.content = content;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // i is fixed at construction, so one instance always follows the same branch.
        int i = this.i;
        Unit unit = Unit.INSTANCE;
        PluginInfo info = this.plugin;
        ItemContent content = this.content;
        switch (i) {
            case 0: {
                JSONObject json = (JSONObject) obj;
                Callback3 callback = (Callback3) obj2;
                // These getClass() calls throw NullPointerException on null arguments before the
                // action runs.
                json.getClass();
                callback.getClass();
                content.invoke(info, "sheet", json, callback);
                return unit;
            }
            case 1: {
                FeedSheetItem entry = (FeedSheetItem) obj;
                Callback3 callback = (Callback3) obj2;
                entry.getClass();
                callback.getClass();
                content.invoke(info, "sheet", entry.toJson(), callback);
                return unit;
            }
            // Any value other than 0 and 1 lands here and behaves exactly like case 1.
            default: {
                FeedSheetItem entry = (FeedSheetItem) obj;
                Callback3 callback = (Callback3) obj2;
                entry.getClass();
                callback.getClass();
                content.invoke(info, "sheet", entry.toJson(), callback);
                return unit;
            }
        }
    }
}
