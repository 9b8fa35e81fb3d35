/*
 * Runs one of five actions on a shared view model, chosen by kind. The actions are: storing a
 * session event, applying a new timeline, forwarding a clear event with or without its result, or
 * setting visibility. Kind values above 3 all take the visibility branch.
 */
package unnamed;

import kotlin.Unit;

public final class PlaybackViewModelAction implements ValueCallback {
    public final int kind;
    public final LifecycleOwner3 viewModel;

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LifecycleOwner3 viewModel = this.viewModel;
        switch (i) {
            case 0:
                SessionEvent event = (SessionEvent) obj;
                Session session = viewModel.currentSession();
                if (session != null) {
                    session.lastEvent = event;
                }
                return unit;
            case 1:
                StateHolder toggleState = viewModel.toggleState;
                QueryTimeline timeline = (QueryTimeline) obj;
                String query = timeline.state.query;
                Song track = viewModel.track;
                // A timeline whose query differs from the current track id, or any non-null query
                // when no track is set, resets status to None. It then turns off toggleState if
                // that is on, and otherwise clears filterFlag.
                if (!Objects2.areEqual(query, track != null ? track.id() : null)) {
                    SearchStatus none = SearchStatus.None;
                    viewModel.statusState.setValue(none);
                    if (((Boolean) toggleState.getValue()).booleanValue()) {
                        toggleState.setValue(Boolean.FALSE);
                    } else {
                        viewModel.filterFlag.setValue(Boolean.FALSE);
                    }
                }
                // Selection and composition are reset on every timeline, even when the query
                // matches the track.
                long empty = TextRange.ZERO;
                viewModel.setSelection(empty);
                viewModel.setComposition(empty);
                viewModel.history.push(timeline);
                ScopeUpdate update = viewModel.update;
                ScopeHandler handler = update.handler;
                if (handler != null) {
                    handler.onScopeChanged(update, null);
                }
                return unit;
            case 2:
                ClearEvent event2 = (ClearEvent) obj;
                viewModel.clearChannel.apply(event2.value);
                return unit;
            // Same as kind 2, but returns the channel's result instead of Unit.
            case 3:
                ClearEvent event3 = (ClearEvent) obj;
                return viewModel.clearChannel.apply(event3.value);
            default:
                Boolean visible = (Boolean) obj;
                // Unboxing makes a null value throw before visibleState is updated.
                visible.booleanValue();
                viewModel.visibleState.setValue(visible);
                return unit;
        }
    }

    public PlaybackViewModelAction(LifecycleOwner3 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
