/*
 * Part of the UI toolkit stand-in (see Composer): the state, layout and node names the plugin
 * config page's overview (LoginSettingsScreen) reaches the toolkit by, each a plain delegation to
 * the stand-in's own. The stand-in lays out and draws nothing: a scroll keeps the chain, a menu's
 * offset is zero, and a spinner box draws its content only.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

final class Modifier2Utils {
    private Modifier2Utils() {
    }

    static ItemState rememberScrollState(Composer composer) {
        return t93.n(0.0F, composer, 0);
    }

    static Modifier verticalScroll(Modifier modifier, ItemState state, boolean enabled) {
        return LayoutExt.verticalScroll(modifier, state, enabled);
    }

    /** A box that shows a spinner while loading over its content: the stand-in draws the content. */
    static void spinnerBox(SpinnerStyle style, boolean loading, long color, ComposableBlock content, Modifier modifier,
            Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}

/** The spinner box's look (the stand-in draws none). */
final class SpinnerStyle {
}

final class ColumnLayouts {
    private ColumnLayouts() {
    }

    static MeasurePolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return columnPolicy(arrangement, alignment, composer, changed);
    }
}

final class ComposeNodeKeys2 {
    private ComposeNodeKeys2() {
    }

    static final NodeConstructor CONSTRUCTOR = NodeFactory.INSTANCE;
}

final class ScreenEffectHelper {
    private ScreenEffectHelper() {
    }

    static ComposableBlock composableBlock(int key, Object block, Composer composer) {
        return ComposableLambda.i0(key, block, composer);
    }
}

final class AuraUi2 {
    private AuraUi2() {
    }

    static StateHolder mutableStateOf(Object value) {
        return new StateHolder(value);
    }
}

final class ArraySupport {
    private ArraySupport() {
    }

    static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }
}
