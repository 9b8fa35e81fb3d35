/*
 * Keeps one settings UI state in an MutableStateFlow that a ThemeHolder is built from; selectTheme
 * replaces the whole state with a fresh one built from the name.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppearanceViewModel extends BaseViewModel {

    public final MutableStateFlow state;

    public final ThemeHolder themeHolder;

    public AppearanceViewModel() {
        MutableStateFlow initial = PlayerUtils2.stateOf(new SettingsUiState("外观"));
        this.state = initial;
        this.themeHolder = new ThemeHolder(initial);
    }

    public final void selectTheme(String name) {
        this.state.updateState(null, new SettingsUiState(name));
    }
}
