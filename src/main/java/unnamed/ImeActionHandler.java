/*
 * Carries out an IME action code. It first looks for a keyboard action registered for that code,
 * then falls back to built-in handling: moving focus or running the default action.
 * keyboardActions and focusManager must be set before the codes that read them arrive, or
 * throwUninitialized is called.
 */
package unnamed;

public final class ImeActionHandler {
    public final ImeActionTarget defaultAction;
    public KeyboardActions keyboardActions;
    public FocusManager2 focusManager;

    public ImeActionHandler(ImeActionTarget defaultAction) {
        this.defaultAction = defaultAction;
    }

    public final KeyboardActions getKeyboardActions() {
        KeyboardActions keyboardActions = this.keyboardActions;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        ObjectChecks.throwUninitialized("keyboardActions");
        throw null;
    }

    /**
     * Returns true when the action was handled. Codes 2 to 6 still call getKeyboardActions, so
     * they fail when keyboardActions is unset even though they never use its value. Only code 7
     * reads a registered action (field a). Codes 0 and 1 end with no action and return false. Any
     * other code logs a warning and returns false.
     */
    public final boolean performImeAction(int imeAction) {
        ComposableFunction action;
        if (imeAction == 7) {
            action = getKeyboardActions().a;
        } else if (imeAction == 2) {
            getKeyboardActions();
            action = null;
        } else if (imeAction == 6) {
            getKeyboardActions();
            action = null;
        } else if (imeAction == 5) {
            getKeyboardActions();
            action = null;
        } else if (imeAction == 3) {
            getKeyboardActions();
            action = null;
        } else if (imeAction == 4) {
            getKeyboardActions();
            action = null;
        } else {
            if (imeAction != 1) {
                if (imeAction != 0) {
                    FailureReporter.warn("invalid ImeAction");
                    return false;
                }
            }
            action = null;
        }
        if (action != null) {
            action.invoke(this);
            return true;
        }
        // Codes 6 and 5 call g on the FocusManagerImpl with 1 and 2. focusManager must be that
        // concrete class, or the cast throws ClassCastException.
        if (imeAction == 6) {
            FocusManager2 focusManager2 = this.focusManager;
            if (focusManager2 != null) {
                FocusManagerImpl focusManagerImpl = (FocusManagerImpl) focusManager2;
                focusManagerImpl.g(1, true);
                return true;
            } else {
                ObjectChecks.throwUninitialized("focusManager");
                throw null;
            }
        } else if (imeAction == 5) {
            FocusManager2 focusManager2 = this.focusManager;
            if (focusManager2 != null) {
                FocusManagerImpl focusManagerImpl = (FocusManagerImpl) focusManager2;
                focusManagerImpl.g(2, true);
                return true;
            } else {
                ObjectChecks.throwUninitialized("focusManager");
                throw null;
            }
        } else if (imeAction == 7) {
            // Code 7 with no registered keyboard action runs defaultAction, which must be an
            // ActionRunner. A null default makes the call return false.
            ImeActionTarget target = this.defaultAction;
            if (target != null) {
                ((ActionRunner) target).run();
                return true;
            }
        }
        return false;
    }
}
