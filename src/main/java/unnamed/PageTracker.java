/*
 * The TV's phone session (MainActivity.audioSession). requestInput opens a form that a phone fills:
 * a RemoteInputServer in form mode (formSession, whose url the TV shows as a QR code); the values a
 * phone submits go to the result callback on the main thread. setEnabled(true) opens the phone
 * remote: a RemoteInputServer serving the activity's state and running its actions
 * (sessionState). PageVisitTracker reports each phone's requests here: distinct phones are
 * counted and announced, and a remote nobody used for 30 minutes is closed (RemoteIdleTask).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class PageTracker {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Phones seen, counted once each. */
    public final AttemptCounter pageCount = new AttemptCounter(0);
    /** Distinct phones of the current remote session. */
    public final AttemptCounter trackCount = new AttemptCounter(0);
    /** Last request time by phone id. */
    public final Map visited = new LinkedHashMap();
    /** The running phone remote (a RemoteInputServer), or null. */
    public final StateHolder sessionState = new StateHolder(null);
    /** The open phone form (a RemoteInputServer), or null. */
    public final StateHolder formSession = new StateHolder(null);
    /** Whether a phone opened the current form's page. */
    public final StateHolder pageVisible = new StateHolder(Boolean.FALSE);
    /** Whether the phone remote is switched on. */
    public final StateHolder state = new StateHolder(Boolean.FALSE);
    public final Announcer announcer;
    public RemoteIdleTask timeoutTask;
    public long lastPostTime;
    /** Runs once the remote has been switched on (the screen that shows its QR code). */
    public Action callback;
    /** What the remote serves: the state JSON for a phone id (set by the activity). */
    public ComposableFunction remoteState;
    /** What the remote runs: (phone id, request JSON, continuation) to a JSON reply (set by the activity). */
    public Action2 remoteActions;

    public PageTracker(Context context) {
        this.context = context;
        this.announcer = new Announcer(context);
    }

    /**
     * Opens a phone form with fields (each a key and its label) pre-filled from prefill; onDone
     * runs when the form closes, resultCallback receives the submitted values (key to text).
     */
    public final RemoteInputServer requestInput(List fields, Map prefill, String title, String message, Action onDone,
                                                ValueCallback resultCallback) {
        closeForm();
        ContinuationOwner holder = new ContinuationOwner();
        RemoteInputServer server = new RemoteInputServer(context, fields, null, null, prefill, title, message, "dark",
                new PageVisitTracker(this, holder, 1), new FormResult(resultCallback), 0);
        holder.value = server;
        pageVisible.setValue(Boolean.FALSE);
        formSession.setValue(server);
        formDone = onDone;
        return server;
    }

    private Action formDone;

    /** Closes the open form, if any, and runs its onDone. */
    public final void closeForm() {
        RemoteInputServer server = (RemoteInputServer) formSession.getValue();
        if (server == null) {
            return;
        }
        server.close();
        formSession.setValue(null);
        pageVisible.setValue(Boolean.FALSE);
        Action done = formDone;
        formDone = null;
        if (done != null) {
            done.invoke();
        }
    }

    public final boolean isEnabled() {
        return Boolean.TRUE.equals(state.getValue());
    }

    /** Switches the phone remote on (a new server) or off. */
    public final void setEnabled(boolean enabled) {
        state.setValue(enabled);
        setActive(enabled);
    }

    /** Whether a phone session (the remote or a form) is open. */
    public final boolean isActive() {
        return sessionState.getValue() != null || formSession.getValue() != null;
    }

    public final void setActive(boolean active) {
        RemoteInputServer running = (RemoteInputServer) sessionState.getValue();
        if (!active) {
            if (running != null) {
                running.close();
                sessionState.setValue(null);
            }
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
            visited.clear();
            trackCount.set(0);
            return;
        }
        if (running != null) {
            return;
        }
        ContinuationOwner holder = new ContinuationOwner();
        RemoteInputServer server = new RemoteInputServer(context, EmptyList.INSTANCE, remoteState, remoteActions,
                null, null, null, "dark", new PageVisitTracker(this, holder, 0), null, 0x10 | 0x20 | 0x40 | 0x400);
        holder.value = server;
        sessionState.setValue(server);
        lastPostTime = 0L;
        Action then = callback;
        if (then != null) {
            then.invoke();
        }
    }

    /** Set while the TV shows the remote's pairing screen, where phones appear without a notice. */
    public boolean pairingShown;

    /** Whether the TV already shows the phones (its pairing screen), so no notice is needed. */
    public final boolean hasRemote() {
        return pairingShown;
    }

    /** Hands a submitted form to the caller's result callback and closes the form. */
    public final class FormResult implements ComposableFunction {
        public final ValueCallback resultCallback;

        FormResult(ValueCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public Object invoke(Object values) {
            if (resultCallback != null) {
                resultCallback.invoke(values);
            }
            closeForm();
            return Unit.INSTANCE;
        }
    }

    /** Shows short notices of the phone session on the TV. */
    public static final class Announcer {
        public final Context context;

        public Announcer(Context context) {
            this.context = context;
        }

        public void announce(String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
