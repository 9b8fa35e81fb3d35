/*
 * Forwards value reads and writes to another state and reports a fixed owner context. It holds no
 * value of its own, so any write is seen by every other reader of the delegate.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

// 将读写委托给另一个状态对象，并附带一个上下文。
public final class DelegatingState implements MutableState, CoroutineScope {
    public final MutableState delegate;
    public final kotlin.coroutines.CoroutineContext owner;

    public DelegatingState(MutableState state, kotlin.coroutines.CoroutineContext coroutineContext) {
        this.delegate = state;
        this.owner = coroutineContext;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.owner;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.delegate.setValue(value);
    }
}
