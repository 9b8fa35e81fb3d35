/*
 * Keeps where a settings tab was laid out (kind 5): its coordinates go into tabMap under the tab's
 * key, so the page can bring the selected tab back into view. (The toolkit stand-in lays nothing
 * out, so nothing calls it there.)
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

public final class TabLayoutCallback implements ValueCallback {
    public final Map tabMap;
    public final String key;
    public final String selected;
    public final int index;
    public final Callback3 requester;
    public final int kind;

    public TabLayoutCallback(Map tabMap, String key, String selected, int index, Callback3 requester, int kind) {
        this.tabMap = tabMap;
        this.key = key;
        this.selected = selected;
        this.index = index;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        tabMap.put(key, coordinates);
        return Unit.INSTANCE;
    }
}
