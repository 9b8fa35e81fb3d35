/*
 * Stand-in for the UI toolkit's platform composition locals under their short names: the focus
 * manager (i, a FocusManagerImpl moving the hosted tree's focus) and the input mode manager (m, a
 * SizeHolder: a TV is driven by keys).
 */
package unnamed;

public final class l30 {
    public static final CompositionLocal i = new CompositionLocal(FocusManagerImpl::new);
    /** The window info (DensityKey.localWindowInfo: its visible flag is the window focus). */
    public static final CompositionLocal u = DensityKey.localWindowInfo;
    public static final CompositionLocal m = new CompositionLocal(() -> new SizeHolder(Helper.KEYBOARD, null));

    /** The accessibility manager (none on the stand-in: the MV screen keeps its own hide delay). */
    public static final CompositionLocal a = new CompositionLocal(() -> null);

    private l30() {
    }
}
