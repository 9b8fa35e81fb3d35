/*
 * The app's theme, as the screens read it through composition locals: the palette (PrismColors)
 * of the chosen theme, the performance mode (Full, or Lite for slow boxes) and whether animations
 * run. The three themes of the appearance settings are gold (dark, warm gold), porcelain (light)
 * and mono (black and white); an unknown name gets gold.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Collections;
import java.util.List;

public final class AuraUi {
    private AuraUi() {
    }

    public static final PrismColors GOLD = palette(0xFF0E0D0BL, 0xFF1B1915L, 0xFFF3EBDDL, 0xFFA89F8EL,
            0xFFD9A441L, 0xFF1A1206L, 0xFF3A342AL, 0xFFF2C46DL);
    public static final PrismColors PORCELAIN = palette(0xFFF6F3EEL, 0xFFFFFFFFL, 0xFF1D1B18L, 0xFF6E6A63L,
            0xFF3A6EA5L, 0xFFFFFFFFL, 0xFFDDD7CEL, 0xFF8DB4E2L);
    public static final PrismColors MONO = palette(0xFF000000L, 0xFF141414L, 0xFFFFFFFFL, 0xFF9A9A9AL,
            0xFFFFFFFFL, 0xFF000000L, 0xFF333333L, 0xFFBDBDBDL);

    /** The palette in force; the theme's, as MainActivityContent provides it. */
    public static final CompositionLocal paletteLocal = new CompositionLocal(() -> GOLD);

    /** Full or Lite: how much animation and decoration the screens spend. */
    public static final CompositionLocal performanceLocal = new CompositionLocal(() -> PerformanceMode.Full);

    /** Whether animations run at all (the appearance setting). */
    public static final CompositionLocal animationsEnabledLocal = new CompositionLocal(() -> Boolean.TRUE);

    /**
     * Whether the screen below is covered (an Action answering true while an overlay hides it), so
     * its focus moves wait (HomeSectionsKt.isEnabledAndNotHidden); nothing covers it by default.
     */
    public static final CompositionLocal hideFlagLocal = new CompositionLocal(() -> (Action) () -> Boolean.FALSE);

    /**
     * The app's button, as the screens call it (chips, action and text buttons): its label is the
     * first text argument, its click the argument after the label, and a Modifier argument is its
     * modifier; the style, icon and mask arguments are not drawn. It emits one focusable node that
     * shows the label and runs the click when OK is pressed on it.
     */
    /** The chevron row of a category chooser (CategoryChevronComposable): a button with a turning chevron. */
    public static void chevronRow(Object... args) {
        button(args);
    }

    public static void button(Object... args) {
        String label = null;
        Object onClick = null;
        Modifier modifier = Modifier.INSTANCE;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (label == null && arg instanceof String) {
                label = (String) arg;
                onClick = i + 1 < args.length ? args[i + 1] : null;
            } else if (arg instanceof Modifier && modifier == Modifier.INSTANCE) {
                modifier = (Modifier) arg;
            }
        }
        Modifier node = Elements.text(modifier, label);
        if (onClick != null && !(onClick instanceof Modifier)) {
            node = Elements.clickable(node, true, onClick);
        }
        Emit.node(Elements.focusable(node, true), null);
    }

    /**
     * The app's decorating modifiers (gradient background, glow border, offset): they only draw,
     * and the stand-in draws nothing, so the modifier passed in comes back as it is.
     */
    /** The dialog's appear progress (0 to 1) as a fade and scale: drawing only, so the modifier comes back as it is. */
    public static Modifier withProgress(Modifier modifier, float progress) {
        return modifier;
    }

    /** The corner radius of the shell's panels (the home tabs' column), in dp. */
    public static final float defaultRadius = 20.0f;

    /**
     * The activity's short message at the bottom of the shell: message answers the text and clear
     * empties it; each new text shows for a while (2.2 s).
     */
    public static void StatusMessage(StatusData scope, Action message, Action clear, Composer composer, int changed) {
        PrismApp.renderStatusMessage((String) message.invoke(), clear, composer);
    }

    public static Modifier decorate(Object... args) {
        for (Object arg : args) {
            if (arg instanceof Modifier) {
                return (Modifier) arg;
            }
        }
        return Modifier.INSTANCE;
    }

    /**
     * The image request of a panel's artwork (ComposeLambda): its address, else the fallback
     * address, at the size given (null: the image's own), for the composition's context.
     */
    public static ImageRequest buildImageRequest(String url, Object size, String fallbackUrl, Composer composer, int changed, int defaults) {
        android.content.Context context = (android.content.Context) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        LoadRequestBuilder builder = new LoadRequestBuilder(context).data(url == null || url.isEmpty() ? fallbackUrl : url);
        if (size instanceof Number) {
            builder.size(((Number) size).intValue());
        }
        return builder.build();
    }

    /** The palette of the theme with this name (gold, porcelain or mono). */
    public static PrismColors themePalette(String name) {
        if ("porcelain".equals(name)) {
            return PORCELAIN;
        }
        if ("mono".equals(name)) {
            return MONO;
        }
        return GOLD;
    }

    private static PrismColors palette(long background, long panel, long foreground, long muted, long accent,
            long onAccent, long line, long glow) {
        return new PrismColors(ColorPacking.longToColorBits(background), ColorPacking.longToColorBits(panel),
                ColorPacking.longToColorBits(foreground), ColorPacking.longToColorBits(muted),
                ColorPacking.longToColorBits(accent), ColorPacking.longToColorBits(onAccent),
                ColorPacking.longToColorBits(line), ColorPacking.longToColorBits(glow));
    }

    /** animationsEnabledLocal under the settings sheet's name. */
    public static CompositionLocal animationsEnabledLocal() {
        return animationsEnabledLocal;
    }

    /**
     * The colours taken from a song's cover (ARGB ints), remembered per cover: empty until its
     * palette (PaletteLoadCoroutine) is loaded, or when it has none; the screens then fall back to
     * the palette.
     */
    public static List rememberCachedList(Song song, Composer composer) {
        String cover = song == null ? null : song.coverUri();
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean changed = composer.changed(cover);
        Object colors = composer.rememberedValue();
        if (changed || colors == Composer.EMPTY) {
            colors = new StateHolder(Collections.emptyList());
            composer.updateRememberedValue(colors);
        }
        Effects.launched(composer, AuraThemeKt.coverColorsEffect((StateHolder) colors, context, cover), cover);
        return (List) ((StateHolder) colors).getValue();
    }

    public static List rememberCoverColors(Song song, Composer composer) {
        return rememberCachedList(song, composer);
    }

    /**
     * A song's cover art, under the names the player screens call it by: an image the stand-in
     * does not draw, so a node described by the song's title.
     */
    public static void CoverArt(Song song, Modifier modifier, float cornerRadius, Integer resolution, Composer composer,
            int changed) {
        Emit.node(Elements.semantics(modifier == null ? Modifier.INSTANCE : modifier,
                song == null ? null : (ValueCallback) node -> null), null);
    }

    public static void coverArt(Song song, Modifier modifier, float cornerRadius, Integer resolution, Composer composer,
            int changed) {
        CoverArt(song, modifier, cornerRadius, resolution, composer, changed);
    }

    /**
     * An error banner (SheetCallback replays it): the title and the message as text; the message
     * line is a focusable button that runs action, bound to the focus requester onClick; content
     * is composed under it. size and onDismiss only place and move the focus around it.
     */
    public static void ErrorBanner(String title, String message, Action action, Callback3 onClick, float size,
            Callback3 onDismiss, ComposableLambda2 content, Composer composer, int changed, int defaults) {
        Emit.node(Elements.text(Modifier.INSTANCE, title), null);
        Modifier line = Elements.text(Modifier.INSTANCE, message);
        if (action != null) {
            line = Elements.focusable(Elements.clickable(line, true, action), true);
            if (onClick != null) {
                line = Elements.focusRequester(line, onClick);
            }
        }
        Emit.node(line, null);
        if (content != null) {
            Emit.container(Modifier.INSTANCE, content, composer, 0);
        }
    }

    /** A busy spinner shown while shown is true: it only turns, so an empty node. */
    public static void progressIndicator(long color, Modifier modifier, float size, float stroke, boolean shown, Composer composer,
            int changed, int defaults) {
        if (shown) {
            Emit.node(modifier == null ? Modifier.INSTANCE : modifier, null);
        }
    }

    /** Three dots bouncing while something loads: they only move, so an empty node; RenderAction replays the call. */
    public static void BouncingDots(long color, Modifier modifier, float animationDuration, float dotSize, boolean animated,
            Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1741468337);
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, null);
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RenderAction(color, modifier, animationDuration, dotSize, animated, changed, defaults));
        }
    }

    /** The playing song's equalizer bars: they only move, so an empty node. */
    public static void EqualizerBars(long color, Modifier modifier, float minHeight, float barWidth, boolean playing,
            Composer composer, int changed, int defaults) {
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, null);
    }

    /** A thin progress bar whose fraction progress gives: the stand-in draws no bar. */
    public static void progressBar(Object progress, Modifier modifier, float height, boolean rounded, Composer composer,
            int changed, int defaults) {
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, null);
    }

    public static void ProgressBar(Object progress, Modifier modifier, float height, boolean rounded, Composer composer,
            int changed, int defaults) {
        progressBar(progress, modifier, height, rounded, composer, changed, defaults);
    }

    /**
     * A bottom sheet over the screen: its content composed in one node; BACK on it runs onDismiss
     * (the sheet's own key handler decides when).
     */
    public static void BottomSheet(Action onDismiss, boolean skipPartiallyExpanded, Object content, Composer composer,
            int changed, int defaults) {
        Emit.container(Modifier.INSTANCE, content, composer, changed);
    }

    /** Blurs what lies behind a panel: drawing only, and the stand-in draws nothing. */
    public static void applyBlurEffect(Object radius, int tint, boolean enabled, Composer composer, int changed,
            int defaults) {
    }

    /** The fade-in alpha of a panel, remembered at this place; its fade runs once the panel is composed. */
    public static AnimatedAlpha rememberAnimatedAlpha(Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new AnimatedAlpha();
            composer.updateRememberedValue(slot);
        }
        AnimatedAlpha fade = (AnimatedAlpha) slot;
        Effects.launched(composer, fade.fadeIn, fade);
        return fade;
    }

    /** The screens' side padding (the MV screen's seek preview keeps it on both sides, its bars at their edges). */
    public static final float horizontalPadding = 48.0F;

    public static final float edgePadding = horizontalPadding;

    /** The app's banner mark (the MV top bar's): a plain mark, without text. */
    public static void PrismAuraBanner(int size, int mask, Composer composer, Modifier modifier, boolean compact) {
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, null);
    }

    /** A themed surface layered over a placeholder (the hero card's empty artwork): drawing only, so an empty node. */
    public static void ThemedSurface(Modifier modifier, Composer composer, int changed) {
        Emit.node(modifier == null ? Modifier.INSTANCE : modifier, null);
    }

    /** The clock of the top bars: the time now, hours and minutes. */
    public static void ClockLabel(Modifier modifier, Composer composer, int changed) {
        TextComposable.text(new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(new java.util.Date()),
                modifier == null ? Modifier.INSTANCE : modifier);
    }

    /** The glass panel's surface (the MV error card): the same drawing as surface. */
    public static Modifier glassSurface(Modifier modifier, Object shape, PrismColors colors, Object border, Object elevation,
            Composer composer, int changed, int defaults) {
        return surface(modifier, shape, colors, border, elevation, composer, changed, defaults);
    }

    /** A panel's surface (its shape filled in the palette's panel colour): drawing only, so the chain stays. */
    public static Modifier surface(Modifier modifier, Object shape, PrismColors colors, Object border, Object elevation,
            Composer composer, int changed, int defaults) {
        return modifier;
    }

    /** A panel's surface by performance mode (an action sheet's panel): drawing only, so the chain stays. */
    public static Modifier auraSurface(Modifier modifier, Object shape, PrismColors colors, PerformanceMode scheme, Object border,
            Composer composer, int changed, int defaults) {
        return modifier;
    }

    /**
     * A modal panel over the screen (the update panel): its content composed in one node that holds
     * the focus; while it shows, BACK runs onDismiss.
     */
    /** A modal dialog over the screen (the MV settings panel): the same as ModalPanel. */
    public static void AuraDialog(Action onDismiss, boolean fullWidth, Object content, Composer composer, int changed,
            int defaults) {
        ModalPanel(onDismiss, fullWidth, content, composer, changed, defaults);
    }

    public static void ModalPanel(Action onDismiss, boolean fullWidth, Object content, Composer composer, int changed,
            int defaults) {
        NodeTraversal.register(true, onDismiss, composer, 0, 0);
        // Like an open sheet, the panel holds the focus while it shows.
        Emit.container(ActionSheetKt.holdsFocus(Modifier.INSTANCE), content, composer, changed);
    }
}
