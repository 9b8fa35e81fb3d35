/*
 * The pieces of the search results' section (SectionRenderLambda's search form): an entry found,
 * the model the section reports its focus to, what OK on an entry runs, and the cells' handlers.
 * Albums, artists and sheets show as a grid, songs as a list; OK on an entry hands it to the
 * section's result handler; the focus moves UP from the first row to the section's second focus request (the
 * filter above it), DOWN from the last to the third (the row below it).
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/** One entry found: its title and subtitle, its key, and the two values its line shows. */
final class SearchEntry {
    final String title;
    final String subtitle;
    final String key;
    final String primary;
    final String secondary;

    SearchEntry(String title, String subtitle, String key, String primary, String secondary) {
        this.title = title;
        this.subtitle = subtitle;
        this.key = key;
        this.primary = primary;
        this.secondary = secondary;
    }
}

/** The section's model: the scroll requester of the cell that took the focus last. */
final class SearchModel {
    Callback3 lastFocused;
}

/** What OK on an entry runs. */
interface ResultHandler {
    void open(SearchEntry entry);
}

/** The scope the section's item actions run in: a type the screens pass on. */
interface ScopeHandle {
}

/** A focus request of the section (a focus requester). */
final class FocusRequest extends Callback3 {
}

/** OK on an entry (kind 0 a grid cell, 1 a list row): the result handler opens it. */
final class ItemActionLambda implements Action {
    private final SearchEntry entry;
    private final ResultHandler handler;

    ItemActionLambda(SearchEntry entry, ResultHandler handler, SearchModel model, List extras, SearchPageActions actions, PageState pageState,
            boolean visible, ScopeHandle scope, EventChannel channel, int kind) {
        this.entry = entry;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        handler.open(entry);
        return Unit.INSTANCE;
    }
}

/** A cell's focus properties: UP from the first row goes to up, DOWN from the last row to down. */
abstract class EdgeKeys implements ComposableFunction {
    private final FocusRequest up;
    private final FocusRequest down;

    EdgeKeys(FocusRequest up, FocusRequest down) {
        this.up = up;
        this.down = down;
    }

    abstract boolean firstRow();

    abstract boolean lastRow();

    @Override
    public Object invoke(Object properties) {
        FocusOptions options = (FocusOptions) properties;
        if (firstRow()) {
            options.up = up;
        }
        if (lastRow()) {
            options.down = down;
        }
        return Unit.INSTANCE;
    }
}

/** A grid cell's focus properties. */
final class RowSelectLambda extends EdgeKeys {
    private final int rowIndex;
    private final List entries;
    private final int columns;

    RowSelectLambda(int rowIndex, FocusRequest up, FocusRequest down, SearchModel model, int cellIndex, List row, List entries, int columns) {
        super(up, down);
        this.rowIndex = rowIndex;
        this.entries = entries;
        this.columns = columns;
    }

    @Override
    boolean firstRow() {
        return rowIndex == 0;
    }

    @Override
    boolean lastRow() {
        return rowIndex == (entries.size() - 1) / columns;
    }
}

/** A list row's focus properties. */
final class RowClickLambda extends EdgeKeys {
    private final int index;
    private final List entries;

    RowClickLambda(int index, FocusRequest up, FocusRequest down, SearchModel model, Iterable entries, int kind) {
        super(up, down);
        this.index = index;
        this.entries = (List) entries;
    }

    @Override
    boolean firstRow() {
        return index == 0;
    }

    @Override
    boolean lastRow() {
        return index == entries.size() - 1;
    }
}

/** A cell taking the focus (kind 0 a grid cell, 1 a list row): the model keeps its scroll requester. */
final class SourceClickLambda implements ComposableFunction {
    private final SearchModel model;
    private final Callback3 requester;

    SourceClickLambda(SearchModel model, Callback3 requester, int kind) {
        this.model = model;
        this.requester = requester;
    }

    @Override
    public Object invoke(Object state) {
        if (((Flag) state).isFocused()) {
            model.lastFocused = requester;
        }
        return Unit.INSTANCE;
    }
}

/** The section taking the focus (kind 1): the list state records that its items show. */
final class NavigatorCallback implements ComposableFunction {
    private final List items;
    private final MutableValue listState;

    NavigatorCallback(List items, MutableValue listState, int kind) {
        this.items = items;
        this.listState = listState;
    }

    @Override
    public Object invoke(Object state) {
        if (((Flag) state).hasFocus) {
            listState.setValue(items.size());
        }
        return Unit.INSTANCE;
    }
}
