/*
 * The account error card's handlers (AccountPlaylistErrorScreen: the library's account
 * card before a login): the chips' keys (RetryClick, ActionHandlerPair, ResultAction), the retry
 * (ActionHandlers: the list loads again) and the settings chip (OpenSettingsAction: the account's
 * config page, where it logs in).
 */
package unnamed;

import android.view.KeyEvent;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/** Both chips' DOWN: to the settings section below (hasSettings), else to onRetry while a retry runs, else to onDismiss. */
final class RetryClick implements ComposableFunction {
    private final Callback3 target;

    RetryClick(boolean hasSettings, Callback3 onRetry, boolean isRetrying, Callback3 onSettings, Callback3 onDismiss) {
        this.target = hasSettings ? onSettings : isRetrying ? onRetry : onDismiss;
    }

    @Override
    public Object invoke(Object event) {
        return UpdateKeys.down(event) == KeyEvent.KEYCODE_DPAD_DOWN && Callback3.requestFocus(this.target);
    }
}

/** The retry chip's keys: RIGHT to the settings chip (next), UP to the section above. */
final class ActionHandlerPair implements ComposableFunction {
    private final Action3 next;
    private final Action3 above;

    ActionHandlerPair(Action3 next, Action3 above, int kind) {
        this.next = next;
        this.above = above;
    }

    @Override
    public Object invoke(Object event) {
        return AccountErrorKeys.move(event, KeyEvent.KEYCODE_DPAD_RIGHT, this.next, this.above);
    }
}

/** The settings chip's keys: LEFT to the retry chip (previous), UP to the section above. */
final class ResultAction implements ComposableFunction {
    private final Action3 previous;
    private final Action3 above;

    ResultAction(Action3 previous, Action3 above, int kind) {
        this.previous = previous;
        this.above = above;
    }

    @Override
    public Object invoke(Object event) {
        return AccountErrorKeys.move(event, KeyEvent.KEYCODE_DPAD_LEFT, this.previous, this.above);
    }
}

final class AccountErrorKeys {
    private AccountErrorKeys() {
    }

    /** A key-down of across moves the focus to side, UP to above: true when a requester took it. */
    static boolean move(Object event, int across, Action3 side, Action3 above) {
        int key = UpdateKeys.down(event);
        Action3 target = key == across ? side : key == KeyEvent.KEYCODE_DPAD_UP ? above : null;
        return target instanceof Callback3 && ((Callback3) target).requestFocus();
    }
}

/** The retry chip: each list of sources loads again for the account (the card's load, ReloadAction's). */
final class ActionHandlers implements Action {
    private final MutableState loading;
    private final MutableState retrying;
    private final CoroutineScope scope;
    private final AnimatableValue tracker;
    private final MutableState empty;
    private final MutableState ready;
    private final MutableState error;
    private final MutableState message;
    private final MutableState list;
    private final PluginManager manager;
    private final PluginInfo plugin;
    private final List sources;

    ActionHandlers(MutableState loading, MutableState refreshing, boolean hasList, CoroutineScope scope, MutableState retrying, AnimatableValue tracker,
            MutableState empty, MutableState ready, MutableState error, MutableState message, MutableState list, PluginManager manager, PluginInfo plugin,
            List sources, int kind) {
        this.loading = loading;
        this.retrying = retrying;
        this.scope = scope;
        this.tracker = tracker;
        this.empty = empty;
        this.ready = ready;
        this.error = error;
        this.message = message;
        this.list = list;
        this.manager = manager;
        this.plugin = plugin;
        this.sources = sources;
    }

    @Override
    public Object invoke() {
        for (Object type : this.sources) {
            AccountPagePartsKt.loadAccountList(this.loading, this.retrying, this.scope, (AttemptCounter) this.tracker, this.empty, this.ready, this.error,
                    this.message, this.list, this.manager, this.plugin, (PlaylistType) type, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** The settings chip: open hands the account to the screen that opens its config page. */
final class OpenSettingsAction implements Action {
    private final ComposableFunction open;
    private final PluginInfo account;

    OpenSettingsAction(ComposableFunction open, int kind, PluginInfo account) {
        this.open = open;
        this.account = account;
    }

    @Override
    public Object invoke() {
        return this.open.invoke(this.account);
    }
}
