/*
 * Stand-in for UI toolkit members under their short name: the semantics modifier (s0), providing
 * composition locals to content (g), the remembered coroutine scope (e0), the start and top
 * arrangements (a, b) and launched effects keyed by one value (n, u).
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

    public static void n(Object key, Object effect, Composer composer) {
        Effects.launchedEffect(effect, composer, key);
    }

    public static void u(Object effect, Composer composer, Object key) {
        Effects.launchedEffect(effect, composer, key);
    }
}
