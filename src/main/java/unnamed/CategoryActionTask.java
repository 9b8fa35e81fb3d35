/*
 * The dismiss of a category chevron's open list (CategoryChevronComposable): the list closes and
 * the focus goes back to the chevron (its requester). The scope is the one the chevron's select
 * (CaseTask kind 16) launches its focus move on.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CategoryActionTask extends FunctionReference implements Action {
    public final CoroutineScope scope;
    public final MutableState expanded;
    public final Callback3 chevron;

    public CategoryActionTask(CoroutineScope scope, MutableState expanded, Callback3 chevron) {
        super(0, CategoryActionTask.class, "closeCategories", "closeCategories()V", 0);
        this.scope = scope;
        this.expanded = expanded;
        this.chevron = chevron;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        Callback3.requestFocus(this.chevron);
        return Unit.INSTANCE;
    }
}
