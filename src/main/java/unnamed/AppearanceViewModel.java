/*
 * Keeps one settings UI state in an MutableStateFlow that a read-only StateFlow is built from; selectTheme
 * replaces the whole state with a fresh one built from the name.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppearanceViewModel extends BaseViewModel {

    public final MutableStateFlow state;

    public final StateFlow themeHolder;

    public AppearanceViewModel() {
        MutableStateFlow initial = StateFlowKt.MutableStateFlow(new SettingsUiState("外观"));
        this.state = initial;
        this.themeHolder = FlowKt.asStateFlow(initial);
    }

    public final void selectTheme(String name) {
        this.state.setValue(new SettingsUiState(name));
    }
}
