/*
 * Turns key presses into player actions. One key starts a favorite toggle as a coroutine. Another
 * key is offered first to an artist filter and then to a playlist fallback, each run through the
 * shared store. Events of any other type, and any other key, report not handled, so the caller
 * passes the key on.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.view.KeyEvent;

import tv.prism.MainActivity;

public final class ActivityKeyHandler implements ValueCallback {
    public final MainActivity activity;
    public final Callback2 store;
    public final CoroutineScope scope;
    public final boolean isTv;
    public final LibraryState repository;
    public final Callback3 favoritesFlow;
    public final Callback3 historyFlow;
    public final Callback3 playlistFlow;

    public ActivityKeyHandler(MainActivity activity, Callback2 store, CoroutineScope scope, boolean isTv, LibraryState repository, Callback3 favoritesFlow, Callback3 historyFlow, Callback3 playlistFlow) {
        this.activity = activity;
        this.store = store;
        this.scope = scope;
        this.isTv = isTv;
        this.repository = repository;
        this.favoritesFlow = favoritesFlow;
        this.historyFlow = historyFlow;
        this.playlistFlow = playlistFlow;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        KeyEvent event = ((KeyEventHolder) obj).nativeKeyEvent;
        // Only events whose type code is 2 reach the dispatch. Every other event returns false, so
        // the key stays unconsumed.
        return CommonUtils.getKeyEventType(event) == 2 ? Boolean.valueOf(handleKeyEvent(event)) : Boolean.FALSE;
    }

    private final boolean handleKeyEvent(KeyEvent keyEvent) {
        long keyId = CoroutineLauncher.toKeyId(keyEvent.getKeyCode());
        if (Color3.matches(keyId, Color3.TARGET_A)) {
            LibraryState repository = this.repository;
            CoroutineScope scope = this.scope;
            boolean isTv = this.isTv;
            Callback3 favoritesFlow = this.favoritesFlow;
            FavoriteToggleJob favoriteToggleJob = new FavoriteToggleJob(isTv, repository, favoritesFlow, null);
            // The toggle runs asynchronously on scope, so true is returned at once, before the
            // toggle completes.
            CoroutineLauncher.launch(scope, null, null, favoriteToggleJob, 3);
            return true;
        }
        if (!Color3.matches(keyId, Color3.TARGET_B)) {
            return false;
        }
        // The artist filter is tried only while the detail page shown is an artist's and the
        // source list has entries. A false result falls through to the playlist fallback below
        // instead of ending handling.
        if (CommonUtils.areEqual(this.activity.getCurrentSongKey(), "artist") && !this.activity.getSourceList().isEmpty()) {
            Color3 artistKey = new Color3(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()));
            Callback3 historyFlow = this.historyFlow;
            if (((Boolean) this.store.invoke(artistKey, new StateValueSupplier(historyFlow, 1))).booleanValue()) {
                return true;
            }
        }
        Callback2 store = this.store;
        Color3 fallbackKey = new Color3(CoroutineLauncher.toKeyId(keyEvent.getKeyCode()));
        Callback3 playlistFlow = this.playlistFlow;
        // The fallback action's result becomes the handled flag, so an unclaimed TARGET_B key
        // still returns false.
        return ((Boolean) store.invoke(fallbackKey, new StateValueSupplier(playlistFlow, 0))).booleanValue();
    }
}
