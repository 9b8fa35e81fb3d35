/*
 * Part of the UI toolkit stand-in (see Composer and DisplayKits): the toolkit's singletons the
 * player screens (DisplayComponents) touch before use (pointer icons, node companions, scopes),
 * the window insets they pad by (the stand-in's window has none: every inset is zero), and the
 * platform locals they read.
 */
package unnamed;

import java.util.WeakHashMap;

/** Singletons a screen touches before use (the decompiled form of an object access). */
final class PointerIcons {
    private PointerIcons() {
    }

    static final PointerIcons INSTANCE = new PointerIcons();
}

final class CursorIcons {
    private CursorIcons() {
    }

    static final CursorIcons companion = new CursorIcons();
}

final class UiNodes {
    private UiNodes() {
    }

    static final UiNodes INSTANCE = new UiNodes();
}

final class ComposeInternals {
    private ComposeInternals() {
    }

    /** The layout node's constructor as the page header (PlaybackScreenLambda) reads it before each node. */
    static final NodeFactory c = LayoutNodes.g0;

    static ModifierChain graphicsLayer(Modifier m, ValueCallback block) {
        return ComposeSupport.graphicsLayer(m, block);
    }

    /** The queue panel's (NowPlayingScreen) shadow, drawn behind the sheet: drawn by nobody here. */
    static Modifier r(Modifier m, Object draw) {
        return m;
    }

    /** The materialized modifier under the queue panel's (NowPlayingScreen) name. */
    static Modifier C(Composer composer, Modifier modifier) {
        return AacRj3.C(composer, modifier);
    }

    static void invalidApplier() {
        ComposeSupport.invalidApplier();
    }

    static final ComposeInternals NODE_COMPANION = new ComposeInternals();

    /** The companion as the MV controls (PlayerOverlayContent) name it. */
    static final ComposeInternals INSTANCE = NODE_COMPANION;
}

final class ComposerDefaults {
    private ComposerDefaults() {
    }

    static final ComposerDefaults INSTANCE = new ComposerDefaults();
    static final ComposerDefaults c = INSTANCE;
    static final ComposerDefaults DEFAULT = INSTANCE;
    static final ComposerDefaults defaults = INSTANCE;
    static final ComposerDefaults companion = INSTANCE;
    /** The companion as the library's section rows (ContentSectionRenderer) name it. */
    static final ComposerDefaults defaultInstance = INSTANCE;
    /** The companion as the manual config card (ManualConfigContent) names it. */
    static final ComposerDefaults defaultsMarker = INSTANCE;
}

final class PaddingDefaults {
    private PaddingDefaults() {
    }

    static final PaddingDefaults INSTANCE = new PaddingDefaults();
}

final class InitializerCache {
    private InitializerCache() {
    }

    static final InitializerCache INSTANCE = new InitializerCache();
}

/** A box's scope: aligning a child keeps its chain (the stand-in places nothing). */
final class BoxScopes implements BoxScopeBase {
    static final BoxScopes INSTANCE = new BoxScopes();

    @Override
    public Modifier align(Alignment alignment) {
        return Modifier.INSTANCE;
    }

    Modifier align(BoxAlign alignment) {
        return Modifier.INSTANCE;
    }
}

final class BoxScopeHolder implements BoxScopeBase {
    static final BoxScopeHolder INSTANCE = new BoxScopeHolder();

    @Override
    public Modifier align(Alignment alignment) {
        return Modifier.INSTANCE;
    }
}

/** Window insets: the system bars and the display cutout (Insets is each; all zero here). */
interface ColorSet {
}

interface SystemInsets {
}

/** The insets of the window: none on the stand-in. */
final class WindowInsetsValues {
    final Insets systemBars = Insets.DEFAULT;
    final Insets displayCutout = Insets.DEFAULT;
}

final class InsetsHolder {
    private InsetsHolder() {
    }

    /** The insets kept per view. */
    static final WeakHashMap viewMap = new WeakHashMap();

    /** viewMap under the player screen's name. */
    static final WeakHashMap VIEW_MAP = viewMap;

    static final WindowInsetsValues current = new WindowInsetsValues();
}

final class InsetsLookup {
    private InsetsLookup() {
    }

    static WindowInsetsValues current(Composer composer) {
        return InsetsHolder.current;
    }
}

final class WindowInsetsState {
    private WindowInsetsState() {
    }

    static WindowInsetsValues current(Composer composer) {
        return InsetsHolder.current;
    }
}

/** The union of two insets (both zero on the stand-in). */
final class ThemeOverride {
    final Object first;
    final Object second;

    ThemeOverride(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

final class UnionInsets {
    final Object first;
    final Object second;

    UnionInsets(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

/** Pads a node by the given sides of some insets: nothing to pad on the stand-in. */
final class GlowFrame implements Modifier {
    final Object insets;
    final int sides;

    GlowFrame(Object insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }
}

/** Platform locals of the toolkit. */
final class PlatformLocals {
    private PlatformLocals() {
    }

    static final CompositionLocal LocalDensity = DensityKey.localDensity;

    static CompositionLocal getInputModeLocal() {
        return UiLocals.localInputMode();
    }
}
