/*
 * Holds the add-source form of the plugin settings page: the address and label typed or sent from a
 * phone, and the page's ConfigState (uiState), which the screens collect. AddSourceAction opens the
 * form's dialog; a phone's address fills it (CaseTask).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SubscriptionController {
    public final MutableStateFlow<ConfigState> uiState = StateFlowKt.MutableStateFlow(ConfigState.initial());
    public final StateHolder<String> url = new StateHolder<>("");
    public final StateHolder<String> label = new StateHolder<>("");

    public void setUrl(String value) {
        url.setValue(value);
    }

    public void setLabel(String value) {
        label.setValue(value);
    }

    /** Opens or closes the add-source dialog. */
    public void showDialog(boolean show) {
        uiState.setValue(uiState.getValue().withDialog(show));
    }

    /** Opens or closes the add-subscription sheet. */
    public void showSheet(boolean visible) {
        uiState.setValue(uiState.getValue().withSheet(visible));
    }

    /** Folds or unfolds the subscription group of this address. */
    public void toggleGroup(String groupUrl) {
        uiState.setValue(uiState.getValue().withGroupToggled(groupUrl));
    }
}
