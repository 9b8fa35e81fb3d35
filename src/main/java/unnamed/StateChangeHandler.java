/*
 * Reacts to focus changes reported as a Flag: when the focused value differs from the stored one
 * it updates the state, starts or ends a session, launches a task for the current session on
 * gaining focus, and clears the player on losing it. All collaborators are captured at
 * construction, and invoke always returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StateChangeHandler implements ValueCallback {
    public final LifecycleOwner3 state;
    public final boolean playWhenReady;
    public final boolean isLoaded;
    public final ReferenceHolder scope;
    public final Timeline sink;
    public final ActionFunction source;
    public final Cursor2 timeline;
    public final Player2 player;
    public final CoroutineScope coroutineScope;
    public final SuspendStepRunner eventSink;

    public StateChangeHandler(LifecycleOwner3 state, boolean playWhenReady, boolean isLoaded, ReferenceHolder scope, Timeline sink, ActionFunction source, Cursor2 timeline, Player2 player, CoroutineScope coroutineScope, SuspendStepRunner eventSink) {
        this.state = state;
        this.playWhenReady = playWhenReady;
        this.isLoaded = isLoaded;
        this.scope = scope;
        this.sink = sink;
        this.source = source;
        this.timeline = timeline;
        this.player = player;
        this.coroutineScope = coroutineScope;
        this.eventSink = eventSink;
    }

    @Override
    public final Object invoke(Object object) {
        final Flag flag = (Flag) object;
        final LifecycleOwner3 lifecycleOwner3 = this.state;
        final boolean hadFocus = lifecycleOwner3.hasFocus();
        final boolean focused = flag.isFocused();
        final Unit result = Unit.INSTANCE;
        // Nothing happens when focus is unchanged, so repeated identical events are ignored.
        if (hadFocus != focused) {
            lifecycleOwner3.focusState.setValue(flag.isFocused());
            // A session starts only after the state update, with focus now held, playWhenReady set
            // and isLoaded false; every other combination ends the session, including gaining
            // focus while already loaded.
            if (lifecycleOwner3.hasFocus() && this.playWhenReady && !this.isLoaded) {
                CoroutineLauncher.startSession(this.scope, lifecycleOwner3, this.sink, this.source, this.timeline);
            }
            else {
                CoroutineLauncher.endSession(lifecycleOwner3);
            }
            if (flag.isFocused()) {
                final Session session = lifecycleOwner3.currentSession();
                if (session != null) {
                    // Runs only if a session exists after the start or end step above, so those
                    // steps must come first.
                    SuspendTask task = new SuspendTask(this.eventSink, this.sink, lifecycleOwner3, session, this.timeline, null, 2);
                    CoroutineLauncher.launch(this.coroutineScope, null, null, task, 3);
                }
            }
            if (!flag.isFocused()) {
                this.player.clear(null);
            }
        }
        return result;
    }
}
