/*
 * A coroutine context element that is also its own single-entry context: lookup, removal and
 * combination by key go to ContextElements using the key given at construction, and fold applies
 * the function once to the initial value and this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineElement implements ErrorHandlerBase {
    public final ContentHolder key;

    public CoroutineElement(ContentHolder contentHolder) {
        this.key = contentHolder;
    }

    @Override
    public CoroutineContext minusKey(ContentHolder contentHolder) {
        return ContextElements.minusKeyElement(this, contentHolder);
    }

    @Override
    public final ContentHolder getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextElements.plusElement(this, coroutineContext);
    }

    @Override
    public ErrorHandlerBase get(ContentHolder contentHolder) {
        return ContextElements.getElementOrNull(this, contentHolder);
    }

    @Override
    public final Object fold(SuspendFunction suspendFunction, Object obj) {
        return suspendFunction.invoke(obj, this);
    }
}
