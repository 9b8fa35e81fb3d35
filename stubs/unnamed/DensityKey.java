/*
 * Part of the UI toolkit stand-in (see Composer): composition locals of the window. localDensity
 * gives a Density (by default the display's); localWindowInfo (also read as a Gate: gateLocal)
 * gives the window info, a LazyTextStyleHolder whose visible flag says the window has the focus and
 * whose size (getStyleSize, width in the high 32 bits) is the window's container size, by default
 * the display's.
 */
package unnamed;

import android.content.res.Resources;

public final class DensityKey {
    private DensityKey() {
    }

    public static final CompositionLocal localDensity = new CompositionLocal(DisplayDensity::ofSystem);

    public static final CompositionLocal localWindowInfo = new CompositionLocal(DensityKey::displayWindowInfo);

    public static final CompositionLocal gateLocal = localWindowInfo;

    public static final CompositionLocal LOCAL_GATE = localWindowInfo;

    /** The input mode manager (l30.m) under the names the home and settings screens read it by. */
    public static final CompositionLocal helperLocal = l30.m;

    public static final CompositionLocal LOCAL_HELPER = l30.m;

    /** The window info of a focused window as large as the display. */
    /** The local a text field's node reads where it sits (none is provided on the stand-in). */
    public static final CompositionLocal LOCAL = new CompositionLocal(() -> null);

    public static LazyTextStyleHolder displayWindowInfo() {
        LazyTextStyleHolder info = new LazyTextStyleHolder();
        info.visibleState.setValue(Boolean.TRUE);
        info.styleProvider = () -> {
            android.util.DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
            return new LongPair(((long) m.widthPixels << 32) | (m.heightPixels & 0xffffffffL), 0L);
        };
        return info;
    }
}
