/*
 * The app's theme (AuraUi) under the names that AacUiUtil's pieces call it by (ThemeUi, AppTheme,
 * ThemeLocals, LocalPalette, sg3 ...): the palette, performance-mode and animation locals, the app
 * button, the cover image of a song or card, the playing indicator, the loading placeholders, and
 * the short names AacUiUtil reads off a palette (its fields in declaration order: a background, b
 * panel, c foreground, d muted, e accent, f on-accent, g line, h glow).
 */
package unnamed

import coil3.compose.AsyncImage

object AuraTheme {
    /** The palette in force (AuraUi.paletteLocal). */
    @JvmField
    val paletteLocal: CompositionLocal = AuraUi.paletteLocal

    @JvmField
    val localColors: CompositionLocal = AuraUi.paletteLocal

    @JvmField
    val localThemeColors: CompositionLocal = AuraUi.paletteLocal

    @JvmField
    val b: CompositionLocal = AuraUi.paletteLocal

    /** Full or Lite (AuraUi.performanceLocal). */
    @JvmField
    val performanceLocal: CompositionLocal = AuraUi.performanceLocal

    @JvmField
    val localStyle: CompositionLocal = AuraUi.performanceLocal

    @JvmField
    val localPerformance: CompositionLocal = AuraUi.performanceLocal

    @JvmField
    val localThemeVariant: CompositionLocal = AuraUi.performanceLocal

    @JvmField
    val a: CompositionLocal = AuraUi.performanceLocal

    /** Whether animations run (AuraUi.animationsEnabledLocal). */
    @JvmField
    val localAnimations: CompositionLocal = AuraUi.animationsEnabledLocal

    @JvmField
    val localAnimationsEnabled: CompositionLocal = AuraUi.animationsEnabledLocal

    /** Whether loading shimmers move: off unless a screen provides it. */
    @JvmField
    val localShimmerEnabled = CompositionLocal(Action { false })

    /** The palette in force, read in the composition that is running (LocalPalette.current). */
    @JvmStatic
    val current: PrismColors
        get() = AuraUi.paletteLocal.current as PrismColors

    /** The decorating modifiers (AuraUi.decorate): the modifier passed in comes back. */
    @JvmStatic
    fun decorate(vararg args: Any?): Modifier = AuraUi.decorate(*args)

    @JvmStatic
    fun C(vararg args: Any?): Modifier = AuraUi.decorate(*args)

    /** The app's button (AuraUi.button): label, click, modifier. */
    @JvmStatic
    fun actionButton(vararg args: Any?) = AuraUi.button(*args)

    @JvmStatic
    fun l(vararg args: Any?) = AuraUi.button(*args)

    /** A card's cover image: the image node of source, its painter loading it (nothing is drawn). */
    @JvmStatic
    fun coverImage(title: String?, source: String?, modifier: Modifier, sizePx: Int, composer: Composer, changed: Int) {
        AsyncImage(model = buildImageRequest(source ?: "", sizePx), contentDescription = null, modifier = modifier)
    }

    /** A song's cover image, rounded by radius. */
    @JvmStatic
    fun h(song: Song, modifier: Modifier, radius: Float, sizePx: Int, composer: Composer, changed: Int) {
        AsyncImage(model = buildImageRequest(song.artwork ?: "", sizePx), contentDescription = null, modifier = modifier)
    }

    /** The playing indicator (moving bars): one node that draws nothing on the stand-in. */
    @JvmStatic
    fun j(color: Long, modifier: Modifier?, width: Float, height: Float, paused: Boolean, composer: Composer, changed: Int, defaults: Int) {
        Emit.node(modifier ?: Modifier)
    }

    /** The image request of a cover: the stand-in's image node takes the path itself. */
    @JvmStatic
    fun buildImageRequest(imagePath: String, sizePx: Int): Any = imagePath

    /** The painter of a remote image, loading it (coil3.compose.rememberAsyncImagePainter). */
    @JvmStatic
    fun v(url: String?, sizePx: Int, placeholder: Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        coil3.compose.rememberAsyncImagePainter(buildImageRequest(url ?: "", sizePx))

    @JvmStatic
    fun rememberRemoteImage(url: String?, placeholder: Any?, composer: Composer, changed: Int): Any? =
        coil3.compose.rememberAsyncImagePainter(buildImageRequest(url ?: "", 0))

    /** The colours taken from an item's artwork: none, as no image is decoded. */
    @JvmStatic
    fun rememberPalette(item: Any?, composer: Composer): List<Int> = emptyList()

    /** A loading placeholder bar; its text is what a screen reader hears. */
    @JvmStatic
    fun skeletonBar(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        Emit.node(if (text.isEmpty()) modifier else Elements.text(modifier, text))
    }

    /** A loading placeholder line showing what is loading. */
    @JvmStatic
    fun ScrollingText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        Emit.node(Elements.text(modifier, text))
    }
}

/** A palette's colours under the short names AacUiUtil reads. */
val PrismColors.b: Long get() = panel
val PrismColors.c: Long get() = foreground
val PrismColors.d: Long get() = muted
val PrismColors.e: Long get() = accent
val PrismColors.g: Long get() = line
val PrismColors.h: Long get() = glow

/** A palette's colours under the Compose-style names of AacUiUtil's row builders. */
val PrismColors.surface: Long get() = panel
val PrismColors.textPrimary: Long get() = foreground
val PrismColors.textSecondary: Long get() = muted

/**
 * The cover colours' effect (AuraUi.rememberCachedList): the colours PaletteLoadCoroutine (kind 1)
 * takes from the cover at url go into colors; no cover leaves them empty.
 */
fun coverColorsEffect(colors: MutableState<Any?>, context: android.content.Context, url: String?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    if (url != null) colors.value = PaletteLoadCoroutine(1, null, context, url).invoke()
}
