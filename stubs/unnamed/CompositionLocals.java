/*
 * Part of the UI toolkit stand-in (see Composer): the platform composition locals under the names
 * the settings and player screens read them by. They are the locals DensityKey and l30 hold (the
 * display's density, the window info, the input mode manager); contentInsets, the scroll
 * bring-into-view spacing a screen provides, has no reader in the stand-in, which scrolls nothing.
 */
package unnamed;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static final CompositionLocal LOCAL_DENSITY = DensityKey.localDensity;
    public static final CompositionLocal DENSITY = DensityKey.localDensity;
    public static final CompositionLocal LOCAL_WINDOW_INFO = DensityKey.localWindowInfo;
    public static final CompositionLocal LOCAL_CHANNEL = l30.m;
    public static final CompositionLocal contentInsets = new CompositionLocal(() -> null);
}
