/*
 * Supplies the body of a list scope that shows one item per element of `entries`. `invoke` gives
 * the scope the item count and a key provider built from the entries. It also gives an
 * item-content lambda that receives every captured value unchanged, so each row sees the same
 * shared state, callbacks and coroutine scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

public final class ListContent implements ComposableFunction {
    public final List entries;
    public final ArrayList itemList;
    public final int startIndex;
    public final List labels;
    public final List extraLabels;
    public final LibraryState libraryState;
    public final ModifierChain modifier;
    public final PlayerUiState playerUiState;
    public final List actions;
    public final MainActivity activity;
    public final Map firstLookup;
    public final Map secondLookup;
    public final StateCell state;
    public final List trailingItems;
    public final Callback3 callback;
    public final CoroutineScope coroutineScope;
    public final boolean enabled;

    public ListContent(List entries, ArrayList itemList, int startIndex, List labels, List extraLabels, LibraryState libraryState, ModifierChain modifier, PlayerUiState playerUiState, List actions, MainActivity activity, Map firstLookup, Map secondLookup, StateCell state, List trailingItems, Callback3 callback, CoroutineScope coroutineScope, boolean enabled) {
        this.entries = entries;
        this.itemList = itemList;
        this.startIndex = startIndex;
        this.labels = labels;
        this.extraLabels = extraLabels;
        this.libraryState = libraryState;
        this.modifier = modifier;
        this.playerUiState = playerUiState;
        this.actions = actions;
        this.activity = activity;
        this.firstLookup = firstLookup;
        this.secondLookup = secondLookup;
        this.state = state;
        this.trailingItems = trailingItems;
        this.callback = callback;
        this.coroutineScope = coroutineScope;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        ListScope listScope = (ListScope) obj;
        List entries = this.entries;
        int size = entries.size();
        // The key provider is built over the same list whose size is passed as the item count, so
        // keys and items line up by index.
        ListLambda key = new ListLambda(7, entries);
        // Every captured field is forwarded as is. Changing the set of values a row needs means
        // changing both this class and ListItemContent.
        ListItemContent content = new ListItemContent(entries, this.itemList, this.startIndex, this.labels, this.extraLabels, this.libraryState, this.modifier, this.playerUiState, this.actions, this.activity, this.firstLookup, this.secondLookup, this.state, this.trailingItems, this.callback, this.coroutineScope, this.enabled);
        // The item count is the size of the list at the time of invocation. The content is wrapped
        // in a composable lambda with a fixed id and the flag set to true.
        listScope.items(size, null, key, new ComposableLambda2(2039820996, true, content));
        return Unit.INSTANCE;
    }
}
