/*
 * Part of the UI toolkit stand-in (see Composer): the collection, layout, node and local names the
 * phone-pairing panel (QrPairingContent) reaches the toolkit by, each a plain delegation to the
 * stand-in's own. The stand-in lays out nothing: a box matched to its parent keeps the chain.
 */
package unnamed;

import java.util.Collection;

final class CollectionsJVM {
    private CollectionsJVM() {
    }

    static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}

/** How the screens are laid out (the stand-in knows the standard layout only). */
enum LayoutMode {
    STANDARD,
}

/** The composition's coroutine scope (the activity's, as Effects.scopeOf gives it). */
final class ScopeLocals {
    private ScopeLocals() {
    }

    static final CompositionLocal LOCAL_SCOPE = new CompositionLocal(() -> Effects.scopeOf(Composer.current()));
}

/** The layout node's factory under its companion's name (its class is touched for its setup: none). */
final class UiNodeFactory {
    static final UiNodeFactory COMPANION = new UiNodeFactory();

    private UiNodeFactory() {
    }
}

/** A box's scope: matchParentSize sizes a child like the box (the stand-in keeps the chain). */
final class BoxScopeDefaults {
    static final BoxScopeDefaults INSTANCE = new BoxScopeDefaults();

    private BoxScopeDefaults() {
    }

    Modifier matchParentSize() {
        return Modifier.INSTANCE;
    }
}

/** The panel's theme values (the stand-in draws with the palette alone). */
final class ScreenStyle {
}

/** The window's state: whether it has the input focus. */
interface WindowInfoState {
    boolean isWindowFocused();
}

/** An animated colour's current value. */
interface AnimatedColor {
}
