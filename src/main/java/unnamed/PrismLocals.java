/*
 * The app's composition locals and composables as the player screens' pieces name them: each is
 * AuraUi's (palette, animations, performance mode, cover art, equalizer, progress bar) or the
 * device profile's local (HapticFeedbackKey.localConfig), under another name.
 */
package unnamed;

public final class PrismLocals {
    private PrismLocals() {
    }

    public static final CompositionLocal LocalColors = AuraUi.paletteLocal;
    public static final CompositionLocal LocalMotionEnabled = AuraUi.animationsEnabledLocal;
    public static final CompositionLocal LocalRenderMode = AuraUi.performanceLocal;

    public static void CoverArt(Song song, Modifier modifier, float cornerRadius, Integer resolution, Composer composer,
            int changed) {
        AuraUi.CoverArt(song, modifier, cornerRadius, resolution, composer, changed);
    }

    public static void EqualizerBars(long color, Modifier modifier, float minHeight, float barWidth, boolean playing,
            Composer composer, int changed, int defaults) {
        AuraUi.EqualizerBars(color, modifier, minHeight, barWidth, playing, composer, changed, defaults);
    }

    public static void ProgressBar(Object progress, Modifier modifier, float height, boolean rounded, Composer composer,
            int changed, int defaults) {
        AuraUi.progressBar(progress, modifier, height, rounded, composer, changed, defaults);
    }
}

final class ThemeLocals {
    private ThemeLocals() {
    }

    static final CompositionLocal LOCAL_COLORS = AuraUi.paletteLocal;
    static final CompositionLocal LOCAL_COLOR_SCHEME = AuraUi.performanceLocal;
    /** The phone-pairing panel's (QrPairingContent) locals: animations on, the layout mode. */
    static final CompositionLocal LOCAL_ANIMATIONS_ENABLED = AuraUi.animationsEnabledLocal;
    static final CompositionLocal LOCAL_LAYOUT_MODE = new CompositionLocal(() -> LayoutMode.STANDARD);

    /** Sets up the theme's locals for a screen: the palette and scheme are provided at the root already. */
    static void prepare(Object theme, int mode, boolean dark, Composer composer, int changed, int defaults) {
    }

    static ScreenStyle rememberScreenStyle(Composer composer) {
        return (ScreenStyle) DisplayKit.remember(composer, ScreenStyle::new);
    }

    /** A screen's content box, dimmed while a handler (a selection) runs: the stand-in draws neither. */
    static Modifier decorate(int mode, int level, Composer composer, Modifier modifier, boolean active) {
        return modifier;
    }
}

final class DeviceProfiles {
    private DeviceProfiles() {
    }

    static final CompositionLocal LocalDeviceProfile = HapticFeedbackKey.localConfig;
}

final class DeviceProfileKey {
    private DeviceProfileKey() {
    }

    static final CompositionLocal localProfile = HapticFeedbackKey.localConfig;
}

final class DisplayPrefsLocal {
    private DisplayPrefsLocal() {
    }

    static final CompositionLocal LOCAL = HapticFeedbackKey.localConfig;
}

/**
 * The immersive panel's play/pause toggle, shared through a local: off (a fresh ToggleState) until
 * a screen provides one.
 */
final class ToggleLocals {
    private ToggleLocals() {
    }

    static final CompositionLocal LOCAL = new CompositionLocal(() -> new ToggleState(false));

    static CompositionLocal getLocal() {
        return LOCAL;
    }
}
