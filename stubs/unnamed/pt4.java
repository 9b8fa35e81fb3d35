/*
 * Stand-in for UI toolkit members under their short name: the semantics modifier (s0), providing
 * composition locals to content (g), the remembered coroutine scope (e0), the start and top
 * arrangements (a, b), launched effects keyed by one value (n, u) and an action sheet (L): its title,
 * subtitle, one button per SheetAction (its title and hint), the message
 * and a close button ("关闭"), and under them the sheet's own dialog while it shows; BACK closes it as 关闭 does.
 */
package unnamed;

public final class pt4 {
    public static final Object a = Arrangements.START;
    public static final Object b = Arrangements.START;

    private pt4() {
    }

    public static Modifier s0(Modifier modifier, ValueCallback properties) {
        return Elements.semantics(modifier, properties);
    }

    public static void g(ProvidedValue[] values, Object content, Composer composer, int changed) {
        Composer2.provide(values, content, composer, changed);
    }

    public static kotlinx.coroutines.CoroutineScope e0(Composer composer) {
        return Effects.newScope(composer);
    }

    /** A side effect run after each composition (ConfigSaver's infinite value update). */
    public static void O(Object effect, Composer composer) {
        Effects.sideEffect(effect, composer);
    }

    /** An effect keyed on key: a one-argument block is a disposable effect (it returns its undo), else a launched one. */
    public static void n(Object key, Object effect, Composer composer) {
        if (effect instanceof kotlin.jvm.functions.Function1 && !(effect instanceof kotlin.jvm.functions.Function2)) {
            Effects.disposable(composer, effect, key);
        } else {
            Effects.launchedEffect(effect, composer, key);
        }
    }

    public static void u(Object effect, Composer composer, Object key) {
        Effects.launchedEffect(effect, composer, key);
    }

    public static void L(String title, String subtitle, Object icon, java.util.List actions, u11 onClose, String message, Object header,
            Object footer, Composer composer, int changed, int defaults) {
        NodeTraversal.register(true, onClose, composer, 0, 0);
        Emit.node(Modifier.INSTANCE, () -> {
            TextComposable.text(title);
            TextComposable.text(subtitle);
            for (Object item : actions) {
                if (item instanceof ActionItem) {
                    ActionItem entry = (ActionItem) item;
                    String label = entry.detail == null || entry.detail.isEmpty() ? entry.label : entry.label + " \u00b7 " + entry.detail;
                    AuraUi.button(label, entry.onClick, Modifier.INSTANCE);
                    continue;
                }
                SheetAction action = (SheetAction) item;
                String label = action.hint == null ? action.title : action.title + " \u00b7 " + action.hint;
                AuraUi.button(label, action.onClick, Modifier.INSTANCE);
            }
            if (message != null && !message.isEmpty()) {
                TextComposable.text(message);
            }
            AuraUi.button("\u5173\u95ed", onClose, Modifier.INSTANCE);
            if (header instanceof ComposableLambda2) {
                // The sheet's own dialog (a rename prompt) shows over it: as it closes, the entry that opened it has the focus again.
                ((ComposableLambda2) header).j(composer, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** One composition local provided to content (the MV overlay's palette). */
    public static void f(ProvidedValue value, Object content, Composer composer, int changed) {
        Composer2.provide(new ProvidedValue[] {value}, content, composer, changed);
    }

    /** A disposable effect keyed by three values (the MV screen's player listener and volume). */
    public static void m(Object key1, Object key2, Object key3, Object effect, Composer composer) {
        Effects.disposable(composer, effect, key1, key2, key3);
    }

    /** A disposable effect keyed by two values (the MV screen's lifecycle observer). */
    public static void o(Object key1, Object key2, Object effect, Composer composer) {
        Effects.disposable(composer, effect, key1, key2);
    }

    /** Padding by window insets: the stand-in lays nothing out. */
    public static Modifier I0(Modifier modifier, Object insets) {
        return modifier;
    }

    /** A launched effect keyed by two values (ConfigSaver's focus and restore handlers). */
    public static void v(Object key1, Object key2, Object effect, Composer composer) {
        Effects.launched(composer, effect, key1, key2);
    }

    /** A launched effect keyed by three values. */
    public static void w(Object key1, Object key2, Object key3, Object effect, Composer composer) {
        Effects.launched(composer, effect, key1, key2, key3);
    }

    /** A launched effect keyed by an array of values. */
    public static void x(Object[] keys, Object effect, Composer composer) {
        Effects.launched(composer, effect, keys);
    }

    /** The frame clock of a coroutine context (FrameClocks.of). */
    public static FrameClocks.Clock i0(kotlin.coroutines.CoroutineContext context) {
        return FrameClocks.of(context);
    }
}
