/*
 * Adapts a bound two-argument function reference whose behaviour is picked by variant. Variants 0
 * and 1 react to a focus-state change on the node held as receiver; every other variant forwards
 * two strings to MainActivity.handleAction. The focus variants compare the previous and new Flag
 * and act only on an attached node whose state actually flipped. They keep a pinned ConsumerState
 * on the node that is acquired on gain and released on loss, so each gain pairs with exactly one
 * release.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import tv.prism.MainActivity;

/**
 * Two-argument function reference; {@code variant} picks the focus-change handler or the
 * {@link MainActivity} callback it forwards to.
 */
public final class BoundMethodReference extends FunctionReference implements SuspendFunction, Callback2 {
    /**
     * Chosen at construction; values 2 and above all take the same forwarding path.
     */
    public final int variant;

    /**
     * Every argument except variant passes straight through to FunctionReference.
     */
    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Stays null unless a handle is obtained, so a failed lookup clears the node's stored
        // handle instead of leaving an old one.
        ConsumerState pinned = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (variant) {
            case 0: {
                Flag previousState = (Flag) obj;
                Flag newState = (Flag) obj2;
                PinnableFocusNode pinnableNode = (PinnableFocusNode) target;
                // A detached node or an unchanged state leaves everything as it was, so repeated
                // events with the same value do nothing.
                if (pinnableNode.isAttached) {
                    boolean focused = newState.isSet();
                    if (focused != previousState.isSet()) {
                        if (focused) {
                            // The ReadObserverBlock is given handleRef, and the handle is read
                            // back from handleRef.value once observeReads returns.
                            ContinuationOwner handleRef = new ContinuationOwner(0);
                            ObserverUtils.observeReads(pinnableNode, new ReadObserverBlock(handleRef, 12, pinnableNode));
                            ConsumerState handle = (ConsumerState) handleRef.value;
                            if (handle != null) {
                                handle.acquire();
                                pinned = handle;
                            }
                            pinnableNode.pinnedHandle = pinned;
                        } else {
                            // Releasing and then nulling the field keeps acquire and release
                            // paired: a second loss finds null and releases nothing.
                            ConsumerState previousHandle = pinnableNode.pinnedHandle;
                            if (previousHandle != null) {
                                previousHandle.release();
                            }
                            pinnableNode.pinnedHandle = null;
                        }
                    }
                }
                return unit;
            }
            case 1: {
                Flag previousState = (Flag) obj;
                Flag newState = (Flag) obj2;
                FocusTrackingNode trackingNode = (FocusTrackingNode) target;
                if (trackingNode.isAttached) {
                    boolean focused = newState.isSet();
                    if (focused != previousState.isSet()) {
                        // The node's own listener runs first, with the new focus value, on both
                        // gain and loss.
                        ValueCallback onFocusChanged = trackingNode.onFocusChanged;
                        if (onFocusChanged != null) {
                            onFocusChanged.invoke(focused);
                        }
                        if (focused) {
                            CoroutineScope coroutineScope = trackingNode.getCoroutineScope();
                            NodeCoroutineTask task = new NodeCoroutineTask(trackingNode, null, 3);
                            // UNDISPATCHED starts the task on the calling thread right away, up to
                            // its first suspension, before the pin handle is taken below.
                            CoroutineLauncher.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, task, 1);
                            ContinuationOwner handleRef = new ContinuationOwner(0);
                            ObserverUtils.observeReads(trackingNode, new ReadObserverBlock(handleRef, 14, trackingNode));
                            ConsumerState handle = (ConsumerState) handleRef.value;
                            // Same pin logic as variant 0, but the handle is stored in
                            // focusPinHandle.
                            if (handle != null) {
                                handle.acquire();
                            } else {
                                handle = null;
                            }
                            trackingNode.focusPinHandle = handle;
                            // On gain, focus is invalidated only when coordinates exist and their
                            // node is attached; on loss it is invalidated unconditionally.
                            CoordinatesHolder coordinates = trackingNode.coordinates;
                            if (coordinates != null && coordinates.getNode().isAttached) {
                                trackingNode.invalidateFocus();
                            }
                        } else {
                            ConsumerState previousHandle = trackingNode.focusPinHandle;
                            if (previousHandle != null) {
                                previousHandle.release();
                            }
                            trackingNode.focusPinHandle = null;
                            trackingNode.invalidateFocus();
                        }
                        // Runs in both directions once the state has flipped.
                        NodeUtils.invalidate(trackingNode);
                        // Keyboard events are emitted only when an eventDispatcher is set. On
                        // gain, a show event still recorded from an earlier gain is first closed
                        // by a matching KeyboardHideEvent, then a new show is sent and remembered.
                        // On loss, the remembered show, if any, is closed. At most one show is
                        // therefore open at a time.
                        LoadDispatcher loadDispatcher = trackingNode.eventDispatcher;
                        if (loadDispatcher != null) {
                            KeyboardShowEvent keyboardShowEvent = trackingNode.focusEvent;
                            if (focused) {
                                if (keyboardShowEvent != null) {
                                    trackingNode.emitEvent(loadDispatcher, new KeyboardHideEvent(keyboardShowEvent));
                                    trackingNode.focusEvent = null;
                                }
                                KeyboardShowEvent showEvent = new KeyboardShowEvent();
                                trackingNode.emitEvent(loadDispatcher, showEvent);
                                trackingNode.focusEvent = showEvent;
                            } else if (keyboardShowEvent != null) {
                                trackingNode.emitEvent(loadDispatcher, new KeyboardHideEvent(keyboardShowEvent));
                                trackingNode.focusEvent = null;
                            }
                        }
                    }
                }
                return unit;
            }
            case 2: {
                String str = (String) obj;
                String str2 = (String) obj2;
                // getClass throws NullPointerException for a null string before the activity is
                // called.
                str.getClass();
                str2.getClass();
                ((MainActivity) target).handleAction(str, str2);
                return unit;
            }
            // Variants 3 and 4 and the default branch behave exactly like variant 2.
            case 3: {
                String str3 = (String) obj;
                String str4 = (String) obj2;
                str3.getClass();
                str4.getClass();
                ((MainActivity) target).handleAction(str3, str4);
                return unit;
            }
            case 4: {
                String str5 = (String) obj;
                String str6 = (String) obj2;
                str5.getClass();
                str6.getClass();
                ((MainActivity) target).handleAction(str5, str6);
                return unit;
            }
            default: {
                String str7 = (String) obj;
                String str8 = (String) obj2;
                str7.getClass();
                str8.getClass();
                ((MainActivity) target).handleAction(str7, str8);
                return unit;
            }
        }
    }
}
