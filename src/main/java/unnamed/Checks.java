/*
 * Precondition checks the program calls: a false state or argument fails with
 * IllegalStateException or IllegalArgumentException ("%s" in a message takes the next argument),
 * and a null where a value is required fails with NullPointerException. Also the modifier forms
 * some screens reach under this name (a focus requester, a clickable surface, a focusable card),
 * built with the UI toolkit's Elements.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    /** Sets the selector's fallback to the first valid callback's action, in order. */
    public static void requestFirstEnabled(ActionSelector selector, Callback3... callbacks) {
        for (Callback3 c : callbacks) {
            if (c != null && c.isValid()) {
                selector.setFallback(c.action);
                return;
            }
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) throw new IllegalStateException(String.valueOf(message));
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) throw new IllegalArgumentException(format(template, args));
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The template with each "%s" replaced by the next argument; extra arguments go in brackets. */
    static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", from);
            if (at < 0) break;
            sb.append(template, from, at).append(args[i++]);
            from = at + 2;
        }
        sb.append(template.substring(from));
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) sb.append(", ").append(args[i++]);
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Runs step (a scroll that brings target's node into view: an action, or a suspend block whose
     * scroll lands at once on the stand-in), then asks target for the focus; true when it took it.
     */
    @SuppressWarnings("unchecked")
    public static boolean runWithTarget(Callback3 target, Object step) {
        if (step instanceof Action) {
            ((Action) step).invoke();
        } else {
            ((kotlin.jvm.functions.Function1<Object, Object>) step).invoke(new kotlin.coroutines.Continuation<Object>() {
                @Override
                public kotlin.coroutines.CoroutineContext getContext() {
                    return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                }
            });
        }
        return Callback3.requestFocus(target);
    }

    /** ContentRouter's check between its waits: the restore request ends (is cancelled) once its job was cancelled. */
    public static void requestRadioContinuation(RequestContext context, RequestScope scope) {
        scope.ensureActive();
    }

    /** Scrolls the list to index (the stand-in does not animate). */
    public static void scrollTo(ListScrollState state, int index, boolean animate) {
        state.scrollTo(index, 0);
    }

    /** Whether a song is there (loaded in the player). */
    public static boolean isActive(Song song) {
        return song != null;
    }

    /** The modifier with the focus requester attached to its node. */
    public static Modifier withAction(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }

    /** The modifier of a button surface: it runs action when clicked. */
    public static Modifier buttonSurface(Modifier modifier, Object action, Object interactionSource, Object indication,
            boolean flag, Object composer, int changed, int mask) {
        return Elements.clickable(modifier, action);
    }

    /** The modifier of a card that lifts when focused: it can take the focus. */
    public static Modifier focusLift(Modifier modifier, Object shape, float scale, Object color, Object composer,
            int changed, int mask) {
        return Elements.focusable(modifier, true);
    }

    /** A row without the default press interaction (ripple): the stand-in draws none, so the chain stays. */
    public static Modifier disableInteraction(Modifier modifier) {
        return modifier;
    }

    /** The row's focus wash (a tint while focused): drawing only, so the chain stays. */
    public static Modifier rowWash(Modifier modifier, Object composer, int changed, int mask) {
        return modifier;
    }
}
