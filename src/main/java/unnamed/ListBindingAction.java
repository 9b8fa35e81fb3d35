/*
 * The body of the playlist sheet's list (SectionRenderLambda's library form): the library list of
 * the songs in items (ListContent: a row a song; OK plays the list from it, or picks it while
 * picking), with the list's values in the order the section hands them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import tv.prism.MainActivity;

final class ListBindingAction implements ComposableFunction {
    private final ListContent content;

    ListBindingAction(List items, ArrayList rows, int columns, List entries, LibraryState library, Modifier modifier, PlayerUiState selection,
            List sections, MainActivity activity, Map firstMap, Map secondMap, MutableValue picks, List extras, Callback3 firstRow,
            CoroutineScope scope, boolean picking) {
        content = new ListContent(items, rows, columns, entries, Collections.emptyList(), library, modifier instanceof ModifierChain ? (ModifierChain) modifier : null,
                selection, sections, activity, firstMap, secondMap, (StateCell) picks, extras, firstRow, scope, picking);
    }

    @Override
    public Object invoke(Object scope) {
        return content.invoke(scope);
    }
}

/** The one dispatcher the playlist sheet's list action is keyed on. */
final class Dispatcher {
    static final Dispatcher INSTANCE = new Dispatcher();

    private Dispatcher() {
    }
}
