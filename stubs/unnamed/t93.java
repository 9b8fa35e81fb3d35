/*
 * Stand-in for UI toolkit members under their short name: the focusRequester modifier (f), the
 * modifier that brings a focused child into a list's view (o; the stand-in scrolls nothing), the
 * remembered scroll state (n, an ItemState), the composition local that tells a panel it is scrollable (a), a
 * border (d), clickable with its long click (w), and the effect that gives the focus back to a requester when an overlay
 * (a sheet or dialog) closes (a); withContext (r) and a focus request (s).
 */
package unnamed;

public final class t93 {
    public static final CompositionLocal a = new CompositionLocal(() -> Boolean.FALSE);

    private t93() {
    }

    public static Modifier f(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }

    public static Modifier o(Modifier modifier, Object listState, Composer composer, int changed) {
        return modifier;
    }

    public static ItemState n(float initial, Composer composer, int changed) {
        Object remembered = composer.P();
        if (remembered == EmptyMarker.marker) {
            remembered = new ItemState((int) initial);
            composer.l0(remembered);
        }
        return (ItemState) remembered;
    }

    public static Modifier d(Modifier modifier, Shape shape, float width, Object color, Composer composer, int changed, int defaults) {
        return modifier;
    }

    public static Modifier w(Modifier modifier, u11 onClick, Object onLongClick, Object indication, boolean disabled,
            Composer composer, int changed, int defaults) {
        return Elements.combinedClickable(modifier, !disabled, onClick, onLongClick);
    }

    public static void a(boolean overlayOpen, Callback3 requester, Callback3 fallback, boolean force, Composer composer, int changed, int defaults) {
        Object wasOpen = composer.rememberedValue();
        composer.updateRememberedValue(overlayOpen);
        if (Boolean.TRUE.equals(wasOpen) && !overlayOpen && !requester.requestFocus() && fallback != null) {
            fallback.requestFocus();
        }
    }

    public static Object r(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    public static boolean s(Callback3 requester) {
        return Callback3.requestFocus(requester);
    }

    /** A focusable modifier (j) and a list mapped by a selector (x: the rows' keys). */
    public static Modifier j(Modifier modifier) {
        return Elements.focusable(modifier, true);
    }

    public static java.util.List x(java.util.List list, ValueCallback selector) {
        java.util.ArrayList mapped = new java.util.ArrayList();
        for (Object item : list) {
            mapped.add(selector.invoke(item));
        }
        return mapped;
    }
}
