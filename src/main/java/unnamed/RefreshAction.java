/*
 * Refresh action that picks one of three paths from its flags: run the delegate, launch a
 * MusicTask on scope from the JSON currently held in responseState, or increment retryCount.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import org.json.JSONObject;

public final class RefreshAction implements Action {

    public final boolean useDelegate;
    public final Action delegate;
    public final boolean useJson;
    public final MutableState responseState;
    public final CoroutineScope scope;
    public final SuspendFunction responseHandler;
    public final MutableState errorState;
    public final MutableState retryState;
    public final MutableState retryCount;

    public RefreshAction(boolean useDelegate, Action delegate, boolean useJson, MutableState responseState, CoroutineScope scope, SuspendFunction responseHandler, MutableState errorState, MutableState retryState, MutableState retryCount) {
        this.useDelegate = useDelegate;
        this.delegate = delegate;
        this.useJson = useJson;
        this.responseState = responseState;
        this.scope = scope;
        this.responseHandler = responseHandler;
        this.errorState = errorState;
        this.retryState = retryState;
        this.retryCount = retryCount;
    }

    public final Object invoke() {
        // useDelegate takes priority over useJson. Only when both are false is the counter
        // incremented, e.g. from 2 to 3.
        if (useDelegate) {
            this.delegate.invoke();
        } else if (this.useJson) {
            JSONObject jsonObject = (JSONObject) this.responseState.getValue();
            // With no JSON held yet, nothing is launched and the call does nothing.
            if (jsonObject != null) {
                MusicTask task = new MusicTask(jsonObject, responseHandler, errorState, retryState, null, 15);
                CoroutineLauncher.launch(scope, null, null, task, 3);
            }
        } else {
            this.retryCount.setValue(Integer.valueOf(((Number) this.retryCount.getValue()).intValue() + 1));
        }
        // The result is always Unit.INSTANCE; no outcome of the work is reported here.
        return Unit.INSTANCE;
    }
}
