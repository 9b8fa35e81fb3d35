/*
 * Adapts one AndroidOwner to a single-argument callback whose behaviour is fixed by kind at
 * construction. Kind 0 wraps a launch scope in a ViewScopeHolder along with the owner's text input
 * service. Kind 1 runs an action on the thread of the owner's handler, and kind 2 forwards a focus
 * request. Every other kind ignores its argument and returns one of the owner's services. Both
 * fields are final, so one instance always does the same job.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;

public final class OwnerAccessor implements ValueCallback {
    /**
     * Chooses the branch in invoke; any value outside 0 to 8 falls into the default branch, which
     * returns the pointer icon service.
     */
    public final int kind;

    public OwnerAccessor(AndroidOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final AndroidOwner owner;

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AndroidOwner owner = this.owner;
        switch (kind) {
            case 0:
                LaunchScope scope = (LaunchScope) item; {
                    return new ViewScopeHolder(owner, owner.getTextInputService(), scope);
                }
            case 1:
                Action action = (Action) item; {
                    Handler handler = owner.getHandler();
                    // A missing handler gives a null looper, which equals Looper.myLooper() only
                    // on a thread that has no looper; in that case the action runs inline.
                    Looper looper = handler != null ? handler.getLooper() : null; {
                        // On the handler's own thread the action runs at once and synchronously;
                        // from any other thread it is wrapped and posted, so it runs later and
                        // invoke returns first.
                        if (looper == Looper.myLooper()) {
                            action.invoke();
                        } else {
                            Handler handler2 = owner.getHandler();
                            if (handler2 != null) {
                                handler2.post(new ActionRunnable2(action, 0));
                                return unit;
                            }
                        }
                        return unit;
                    }
                }
            case 2:
                FocusRequest focusRequest = (FocusRequest) item; {
                    FocusHolder focusOwner = owner.getFocusOwner();
                    int index = focusRequest.index; {
                        ((FocusController) focusOwner).requestFocus(index, false);
                        return unit;
                    }
                }
            case 3:
                OwnerScope ownerScope = (OwnerScope) item; {
                    // Cases 3 to 8 and the default still cast the item, so an argument that is not
                    // an OwnerScope throws ClassCastException even though it is never used.
                    return owner.getSavedStateRegistry();
                }
            case 4:
                OwnerScope ownerScope2 = (OwnerScope) item; {
                    return owner.getScrollCaptureInProgress();
                }
            case 5:
                OwnerScope ownerScope3 = (OwnerScope) item; {
                    return owner.getInputModeManager_2();
                }
            case 6:
                OwnerScope ownerScope4 = (OwnerScope) item; {
                    return owner.getTextInputService();
                }
            case 7:
                OwnerScope ownerScope5 = (OwnerScope) item; {
                    return owner.getSoftwareKeyboardController();
                }
            case 8:
                OwnerScope ownerScope6 = (OwnerScope) item; {
                    return owner.getTextToolbar();
                }
            default:
                OwnerScope ownerScope7 = (OwnerScope) item; {
                    return owner.getPointerIconService();
                }
        }
    }
}
