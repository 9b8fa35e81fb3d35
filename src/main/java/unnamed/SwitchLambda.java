/*
 * Packs many small callbacks into one ValueCallback: caseId chooses the behaviour, and the two
 * captured objects are read as whatever that case needs. The index cases turn an integer position
 * into a call on captured1 with the element at that position in captured2, and cases 1 and 25 turn
 * a position into a focus requester through a song key. Several cases take a Throwable and
 * unregister or cancel something on completion. The key cases return Boolean.TRUE only when they
 * consume the event. Captured objects of the wrong type for a case throw ClassCastException when
 * invoked.
 */
package unnamed;

import kotlin.Result.Failure;

import kotlin.Unit;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class SwitchLambda implements ValueCallback {
    public final int caseId;
    public final Object captured1;
    public final Object captured2;

    public SwitchLambda(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.captured1 = obj;
        this.captured2 = obj2;
    }

    /**
     * Drops the awaiter from the clock's list under clock.lock; the Throwable is ignored.
     */
    private final Object removeJob(Object response) {
        Throwable th = (Throwable) response;
        FrameClock clock = (FrameClock) this.captured1;
        FrameAwaiter awaiter = (FrameAwaiter) this.captured2;
        synchronized (clock.lock) {
            clock.awaiters.remove(awaiter);
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the next snapshot id and advances the counter under SnapshotKt.lock, so concurrent
     * callers never share an id, then builds a WritableSnapshot with the two captured callbacks.
     */
    private final Object createSession(Object response) {
        ScopeRequest request = (ScopeRequest) response;
        long j;
        synchronized (SnapshotKt.lock) {
            j = SnapshotKt.nextId;
            SnapshotKt.nextId++;
        }
        ValueCallback u1 = (ValueCallback) this.captured1;
        ValueCallback u2 = (ValueCallback) this.captured2;
        return new WritableSnapshot(j, request, u1, u2);
    }

    /**
     * Removes the pending callback from the registry's list under the registry's own lock; the
     * Throwable is ignored.
     */
    private final Object removeListener(Object response) {
        Throwable it = (Throwable) response;
        CallbackRegistry state = (CallbackRegistry) this.captured1;
        Object lock = state.lock;
        PendingCallback reference = (PendingCallback) this.captured2;
        synchronized (lock) {
            ((ArrayList) state.callbacks).remove(reference);
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object response) {

        switch (this.caseId) {
            case 0: {
                FocusLinks forEach = (FocusLinks) response;
                forEach.getClass();
                ComposeUtils2.link(forEach, (Callback3) this.captured1, (Callback3) this.captured2);
                return Unit.INSTANCE;
            }

            case 1: {
                // The position selects a song in captured2, and its key is passed to captured1 to
                // obtain a requester.
                int index = ((Number) response).intValue();
                return (Callback3) ((ValueCallback) this.captured1).invoke(((Song) ((List) this.captured2).get(index)).getKey());
            }

            case 2:
            case 3:
            case 15:
            case 18:
            case 19:
            case 26: {
                // In every index case, response is the position; a position outside the list
                // throws from get.
                int page = ((Number) response).intValue();
                return ((IndexedItemLambda) this.captured1).apply(page, ((List) this.captured2).get(page));
            }

            case 4: {
                Throwable it = (Throwable) response;
                ScopeTracker tracker = (ScopeTracker) this.captured1;
                // Under tracker.lock, the tracker is marked disposed, each still-reachable
                // ObservedScope releases its current entry and clears it, and the weak references
                // are dropped; scopes already collected are skipped.
                synchronized (tracker.lock) {
                    tracker.disposed = true;
                    RefVector references = tracker.references;
                    Object[] content = references.content;
                    int size = references.size;
                    for (int i2 = 0; i2 < size; i2++) {
                        ObservedScope activeFrame = (ObservedScope) ((WeakRef) content[i2]).get();
                        if (activeFrame != null) {
                            ScopeEntry aliveScope = activeFrame.current;
                            if (aliveScope != null) {
                                activeFrame.release(aliveScope);
                                activeFrame.current = null;
                            }
                        }
                    }
                    tracker.references.clear();
                }
                // The owner's pending reference and service are cleared only after the lock is
                // released.
                ReferenceHolder service = ((ViewScopeHolder) this.captured2).owner;
                service.pending.set(null);
                service.service.clear();
                return Unit.INSTANCE;
            }

            case 5:
                return removeJob(response);

            case 6: {
                Throwable it = (Throwable) response;
                ((Choreographer) ((ChoreographerClock) this.captured1).choreographer).removeFrameCallback((FrameAwaiter) this.captured2);
                return Unit.INSTANCE;
            }

            case 7: {
                Throwable it = (Throwable) response;
                // Any exception from cancel is swallowed, so this completion handler always
                // returns Unit.
                try {
                    ((CancelableTask) this.captured1).cancel();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            }

            case 8: {
                KeyEvent keyEvent = ((KeyEventHolder) response).nativeKeyEvent;
                // Consumes only a key code 4 event of type 1 while the mode is Selection, clearing
                // the selection; anything else passes through.
                if (((LifecycleOwner3) this.captured1).getMode() == EditMode.Selection && keyEvent.getKeyCode() == 4 && Objects2.keyEventType(keyEvent) == 1) {
                    ((SelectionState) this.captured2).select(null);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }

            case 9:
            case 17: {
                int index = ((Number) response).intValue();
                return ((IndexedEntryLambda) this.captured1).apply(index, ((ArrayList) this.captured2).get(index));
            }

            case 10:
                return createSession(response);

            case 11: {
                Flag focusState = (Flag) response;
                String key = ((TaggedItem) this.captured1).key;
                focusState.getClass();
                boolean focused = focusState.hasFocus();
                MutableState selected = (MutableState) this.captured2;
                // Gaining focus selects this key. Losing focus clears the state only if it still
                // holds this key, so a key set in the meantime by another item is kept.
                if (focused) {
                    List items = ItemDefaults.items;
                    selected.setValue(key);
                } else {
                    List items = ItemDefaults.items;
                    if (Objects2.areEqual((String) selected.getValue(), key)) {
                        selected.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            }

            case 12: {
                int index = ((Number) response).intValue();
                return ((IndexedRowLambda) this.captured1).apply(index, ((List) this.captured2).get(index));
            }

            case 13: {
                int index = ((Number) response).intValue();
                return ((IndexedEntryLambda) this.captured1).apply(index, ((List) this.captured2).get(index));
            }

            case 14:
                return removeListener(response);

            case 16: {
                int page = ((Number) response).intValue();
                return ((IndexedItemLambda) this.captured1).apply(page, ((ArrayList) this.captured2).get(page));
            }

            case 20: {
                int index = ((Number) response).intValue();
                return ((IndexedCellLambda) this.captured1).apply(index, ((List) this.captured2).get(index));
            }

            case 21: {
                KeyEvent keyEvent2 = ((KeyEventHolder) response).nativeKeyEvent;
                keyEvent2.getClass();
                // Only type-2 DISMISS events are handled. The optional action gets the first
                // chance; if it is absent or returns false, the requester held in the state is
                // asked.
                if (Objects2.keyEventType(keyEvent2) == 2 && Color3.areEqual(CoroutineLauncher.toKey(keyEvent2.getKeyCode()), Color3.DISMISS)) {
                    Action action = (Action) this.captured1;
                    if (action != null && (Boolean) action.invoke()) {
                        return Boolean.TRUE;
                    }
                    ReadOnlyState readOnlyState = (MutableState) this.captured2;
                    Callback3 requester = null;
                    if (readOnlyState != null) {
                        requester = (Callback3) readOnlyState.getValue();
                    }
                    if (requester != null) {
                        Object result;
                        try {
                            result = Callback3.request(requester);
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        // A thrown error becomes Failure and counts as false, so only a successful
                        // true result consumes the event.
                        if ((Boolean) (result instanceof Failure ? Boolean.FALSE : result)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }

            case 22:
            case 23: {
                int index = ((Number) response).intValue();
                return ((IndexedTileLambda) this.captured1).apply(index, ((List) this.captured2).get(index));
            }

            case 24: {
                KeyEvent keyEvent4 = ((KeyEventHolder) response).nativeKeyEvent;
                keyEvent4.getClass();
                // For type-2 events, SELECT stores captured1 in the state and consumes the event;
                // any other key clears the state and is not consumed. Other event types are
                // ignored.
                if (Objects2.keyEventType(keyEvent4) == 2) {
                    if (Color3.areEqual(CoroutineLauncher.toKey(keyEvent4.getKeyCode()), Color3.SELECT)) {
                        ((MutableState) this.captured2).setValue((String) this.captured1);
                        return Boolean.TRUE;
                    }
                    ((MutableState) this.captured2).setValue(null);
                }
                return Boolean.FALSE;
            }

            case 25: {
                int index2 = ((Number) response).intValue();
                ListFocus items2 = (ListFocus) this.captured1;
                // Position 0 always maps to the first item's requester, and later positions look
                // up the requester by song key, so element 0 of captured2 is never read.
                return index2 == 0 ? items2.first.requester : (Callback3) items2.requesterForKey.invoke(((Song) ((List) this.captured2).get(index2)).getKey());
            }

            case 27: {
                KeyEvent keyEvent3 = ((KeyEventHolder) response).nativeKeyEvent;
                keyEvent3.getClass();
                // A type-2 CONFIRM event is consumed only when the two captured strings differ;
                // this case changes no state.
                return Objects2.keyEventType(keyEvent3) == 2 && Color3.areEqual(CoroutineLauncher.toKey(keyEvent3.getKeyCode()), Color3.CONFIRM) ? Boolean.valueOf(!Objects2.areEqual((String) this.captured1, (String) this.captured2)) : Boolean.FALSE;
            }

            default: {
                KeyEvent it3 = ((KeyEventHolder) response).nativeKeyEvent;
                FocusOwner owner = (FocusOwner) this.captured1;
                InputDevice device = it3.getDevice();
                // Only events from a device supporting source 513 are handled, and from a virtual
                // device only when the event source is exactly 33554433; type-2 events with source
                // 257 are then skipped.
                if (device != null && device.supportsSource(513) && (!device.isVirtual() || it3.getSource() == 33554433)) {
                    if (Objects2.keyEventType(it3) == 2 && it3.getSource() != 257) {
                        // Key codes 19 to 22 each move focus in a fixed direction (5, 6, 3 and 4
                        // respectively) and return whether the move succeeded.
                        if (Compression.isKey(19, it3)) {
                            return Boolean.valueOf(owner.moveFocus(5, true));
                        }
                        if (Compression.isKey(20, it3)) {
                            return Boolean.valueOf(owner.moveFocus(6, true));
                        }
                        if (Compression.isKey(21, it3)) {
                            return Boolean.valueOf(owner.moveFocus(3, true));
                        }
                        if (Compression.isKey(22, it3)) {
                            return Boolean.valueOf(owner.moveFocus(4, true));
                        }
                        // Key code 23 runs the captured callback when present, and consumes the
                        // event even when the callback is absent.
                        if (Compression.isKey(23, it3)) {
                            Callback callback = ((LifecycleOwner3) this.captured2).callback;
                            if (callback != null) {
                                ((CallbackImpl) callback).run();
                            }
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
        }
    }
}
