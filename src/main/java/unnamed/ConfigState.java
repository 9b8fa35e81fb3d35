/*
 * What the plugin settings page shows around its list (SubscriptionController.uiState): the
 * selected plugin, whether the add-source dialog or the subscription sheet is open, the message
 * under the form, the text typed in it, and the subscription groups the user folded.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ConfigState {
    public final String selectedId;
    public final boolean showDialog;
    public final String message;
    public final String text;
    public final boolean sheetVisible;
    public final Set<String> collapsedGroups;

    public ConfigState(String selectedId, boolean showDialog, String message, String text, boolean sheetVisible, Set<String> collapsedGroups) {
        this.selectedId = selectedId;
        this.showDialog = showDialog;
        this.message = message;
        this.text = text;
        this.sheetVisible = sheetVisible;
        this.collapsedGroups = collapsedGroups;
    }

    public static ConfigState initial() {
        return new ConfigState(null, false, "", "", false, Collections.emptySet());
    }

    public ConfigState withDialog(boolean show) {
        return new ConfigState(selectedId, show, message, text, sheetVisible, collapsedGroups);
    }

    public ConfigState withSheet(boolean visible) {
        return new ConfigState(selectedId, showDialog, message, text, visible, collapsedGroups);
    }

    /** Folds the group of this address, or unfolds it when it is folded. */
    public ConfigState withGroupToggled(String groupUrl) {
        java.util.LinkedHashSet<String> groups = new java.util.LinkedHashSet<>(collapsedGroups);
        if (!groups.remove(groupUrl)) {
            groups.add(groupUrl);
        }
        return new ConfigState(selectedId, showDialog, message, text, sheetVisible, groups);
    }
}
