/*
 * Part of the UI toolkit stand-in (see Composer): checks on pointer changes and the input method,
 * and the focusRequester modifier under the names the screens call it by. P is a change's
 * position change as a packed offset (x in the high 32 bits, y in the low, each as float bits), as
 * drag handlers read it; the stand-in's pointer changes keep no earlier position, so none moves.
 */
package unnamed;

public final class FocusChecks {
    private FocusChecks() {
    }

    /** A view model made through its no-argument constructor (ViewModelFactory, AndroidViewModelFactory). */
    public static BaseViewModel newInstanceOf(Class modelClass) {
        try {
            return (BaseViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /** The position change of change; a consumed change counts as none unless ignoreConsumed. */
    public static long P(PointerChange change, boolean ignoreConsumed) {
        return 0L;
    }

    /** The input method the user has chosen (its id), asked with the list of enabled ones. */
    public static Object check(android.content.Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    /** The focusRequester modifier: requester can focus the node that takes modifier. */
    /**
     * The home tabs' focus helper: when a tab is chosen (selected), the focus moves into that
     * route's entry place (entryFocus answers its requester).
     */
    public static void applyFocus(tv.prism.MainActivity activity, LibraryState shellFocus, PlayerUiState playerUi, java.util.List tabs,
            boolean loading, boolean compact, Callback2 libraryRoute, Callback2 pluginsRoute, String selected,
            kotlinx.coroutines.CoroutineScope scope, ValueCallback entryFocus, Composer composer, int changed) {
        if (composer.changed(selected) && selected != null) {
            Object target = entryFocus.invoke(selected);
            if (target instanceof Callback3) {
                Callback3.request((Callback3) target);
            }
        }
    }

    /** focusRequester under the name the account playlists' grid (ChartItemsContent) calls. */
    public static Modifier attachCallback(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }

    /** A drag event's position in the root, packed as P packs offsets (KeyEventLambda's drop-target hit test). */
    public static long positionOf(CoroutineScope3 event) {
        if (!(event.delegate instanceof android.view.DragEvent)) {
            return 0L;
        }
        android.view.DragEvent drag = (android.view.DragEvent) event.delegate;
        return ((long) Float.floatToRawIntBits(drag.getX()) << 32) | (Float.floatToRawIntBits(drag.getY()) & 0xffffffffL);
    }

    public static Modifier focusRequester(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }

    public static Modifier withAction(Modifier modifier, Callback3 requester) {
        return focusRequester(modifier, requester);
    }

    /** focusRequester under the name a choice menu's rows call (OptionListContent). */
    public static Modifier withTextStyle(Modifier modifier, Callback3 requester) {
        return focusRequester(modifier, requester);
    }

    /** The node as the requester's (a home shelf's item, CrashTraceListPage). */
    public static Modifier modifierFor(Modifier modifier, Callback3 requester) {
        return focusRequester(modifier, requester);
    }

    public static Modifier withFocus(Modifier modifier, Callback3 requester) {
        return focusRequester(modifier, requester);
    }

    public static Modifier withRequester(Modifier modifier, Callback3 requester) {
        return focusRequester(modifier, requester);
    }

    public static Modifier withCallback(Modifier modifier, Callback3 requester) {
        return focusRequester(modifier, requester);
    }
    public static Modifier withPlayerState(Modifier modifier, Callback3 requester) {
        return focusRequester(modifier, requester);
    }

    /**
     * The single text field: a focusable node that shows value, or placeholder while value is
     * empty; text typed into the focused node (the host's text input) goes to onValueChange as the
     * field's new value. Style, line and keyboard arguments are taken and not drawn.
     */
    public static void InputField(String value, ValueCallback onValueChange, String placeholder,
            Modifier modifier, boolean readOnly, int imeAction, boolean singleLine, Action onDone,
            Object leading, Object trailing, Composer composer, int changed, int defaults) {
        Modifier field = readOnly ? Elements.focusable(modifier, true) : Elements.textInput(modifier, onValueChange);
        TextComposable.text(value == null || value.isEmpty() ? placeholder : value, field, composer);
    }

    /** InputField under the name ImportPlaylistScreen calls it by. */
    public static void inputField(String value, ValueCallback onValueChange, String placeholder,
            Modifier modifier, boolean readOnly, int imeAction, boolean singleLine, Action onDone,
            Object leading, Object trailing, Composer composer, int changed, int defaults) {
        InputField(value, onValueChange, placeholder, modifier, readOnly, imeAction, singleLine, onDone, leading, trailing,
                composer, changed, defaults);
    }

    /** The modifier with the focus requester attached to its node (the name the source chooser's buttons use). */
    public static Modifier themed(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }

    /** A row child's alignment with its focus requester (the MV controls' undo and more buttons). */
    public static Modifier withAlignment(Object alignment, Callback3 requester) {
        return Elements.focusRequester(Modifier.INSTANCE, requester);
    }
}
