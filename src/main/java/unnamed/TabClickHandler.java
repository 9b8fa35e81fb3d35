/*
 * Chooses a tab of the settings page: hands its key to onSelect, which shows that tab's panel.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * A settings tab's click action: each tab gets its own instance holding its key, and a() hands
 * that key to onSelect.
 */
public final class TabClickHandler implements u11 {
    public final ValueCallback onSelect;
    public final String key;
    public final bh0 touchConfig;
    public final Helper inputMode;
    public final CoroutineScope scope;
    public final FocusManagerImpl focusManager;
    public final Map tabMap;

    public TabClickHandler(ValueCallback onSelect, String key, bh0 touchConfig, Helper inputMode, CoroutineScope scope, FocusManagerImpl focusManager, Map tabMap) {
        this.onSelect = onSelect;
        this.key = key;
        this.touchConfig = touchConfig;
        this.inputMode = inputMode;
        this.scope = scope;
        this.focusManager = focusManager;
        this.tabMap = tabMap;
    }

    @Override
    public Object a() {
        // The tab's key, not its position, is passed on, so onSelect picks the panel to show by
        // key; a() does nothing else and returns Unit.
        onSelect.invoke(key);
        return Unit.INSTANCE;
    }
}
