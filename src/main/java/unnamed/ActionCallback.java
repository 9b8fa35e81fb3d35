/*
 * One-argument callback that applies screen events to a shared LibraryState, selected by kind.
 * It updates reload, loading, online status and pending requests. Every branch returns unit,
 * except kind 3, which returns a new LibraryStateDisposer.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.Job;

public final class ActionCallback implements ValueCallback {

    public final int kind;

    public final LibraryState mainScreenState;

    public ActionCallback(LibraryState mainScreenState, int i) {
        this.kind = i;
        this.mainScreenState = mainScreenState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LibraryState mainScreenState = this.mainScreenState;
        switch (i) {
            case 0:
                ActionScope action = (ActionScope) obj;
                action.getClass();
                action.submit(mainScreenState.reloadChannel);
                break;
            case 1:
                Flag value = (Flag) obj;
                value.getClass();
                mainScreenState.isLoading.setValue(Boolean.valueOf(value.isSet()));
                break;
            case 2:
                Boolean bool = (Boolean) obj;
                // Runs before online is updated, so isOnline still reports the old status. When
                // coming back online from offline, the selected item gets c(null).
                if (bool.booleanValue() && !mainScreenState.isOnline()) {
                    Job selectedJob = mainScreenState.getSelectedItem();
                    if (selectedJob != null) {
                        selectedJob.cancel(null);
                    }
                }
                mainScreenState.isOnline.setValue(bool);
                // Going offline also clears the search query.
                if (!bool.booleanValue()) {
                    mainScreenState.setSearchQuery(null);
                }
                break;
            case 3:
                DisposableScope signalBlock = (DisposableScope) obj;
                signalBlock.getClass();
                return new LibraryStateDisposer(11, mainScreenState);
            case 4:
                Callback3 request = (Callback3) obj;
                request.getClass();
                mainScreenState.pendingDiscover.setValue(request);
                break;
            case 5:
                Callback3 request2 = (Callback3) obj;
                request2.getClass();
                // Kind 5 stores the same request as both the pending tab and the pending discover
                // request; kinds 4 and 6+ set only pending discover.
                mainScreenState.pendingTab.setValue(request2);
                mainScreenState.pendingDiscover.setValue(request2);
                break;
            default:
                Callback3 request3 = (Callback3) obj;
                request3.getClass();
                mainScreenState.pendingDiscover.setValue(request3);
                break;
        }
        return unit;
    }
}
