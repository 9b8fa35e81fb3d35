/*
 * Part of the UI toolkit stand-in (see Composer): composition-local providers and effects under the
 * names some screens call them by.
 */
package unnamed;

public final class Composer2 {
    public static final SpacedAlignedArrangement ROW_ARRANGEMENT = Arrangements.START;
    public static final SpacedAlignedArrangement COLUMN_ARRANGEMENT = Arrangements.START;
    public static final SpacedAlignedArrangement columnArrangement = Arrangements.START;
    public static final SpacedAlignedArrangement rowArrangement = Arrangements.START;

    private Composer2() {
    }

    /** Composes content (a composable of (composer, changed)) with the given locals provided. */
    public static void g(ProvidedValue[] values, Object content, Composer composer, int changed) {
        composer.startProviders(values);
        Invoke.call2(content, composer, (changed >> 3) & 14);
        composer.endProviders();
    }

    public static void provide(ProvidedValue[] values, Object content, Composer composer, int changed) {
        g(values, content, composer, changed);
    }

    /** A disposable effect under one key. */
    public static void n(Object key, Object effect, Composer composer) {
        Effects.disposable(composer, effect, key);
    }

    public static void disposableEffect(Object key1, Object key2, Object effect, Composer composer) {
        Effects.disposable(composer, effect, key1, key2);
    }

    /** An image node of a painter with its description (the QR code cards, SourceCardContent). */
    public static void provideBitmap(Object painter, String description, Modifier modifier, Composer composer, int changed) {
        Widgets.Image(painter, description, modifier, null, null, 1.0F, composer, changed, 0);
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        Effects.launched(composer, block, key);
    }

    public static void launchedEffectPair(Object key1, Object key2, Object block, Composer composer) {
        Effects.launched(composer, block, key1, key2);
    }

    public static void launchedEffectTriple(Object key1, Object key2, Object key3, Object block, Composer composer) {
        Effects.launched(composer, block, key1, key2, key3);
    }

    /** Whether a shown-flag state holds true. */
    public static boolean isShowing(ReadOnlyState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    /** The index of value in array between from (inclusive) and to (exclusive), or -1. */
    public static int indexOf(int[] array, Integer value, int from, int to) {
        for (int i = from; i < to; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls a list back to index in the scope (the list's scrollToItem, launched). */
    public static void restart(ListScrollState list, kotlinx.coroutines.CoroutineScope scope, int index) {
        CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (s, c) -> {
            list.scrollTo(index, 0);
            return kotlin.Unit.INSTANCE;
        }, 3);
    }
}
