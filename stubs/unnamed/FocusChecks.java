/*
 * Part of the UI toolkit stand-in (see Composer): checks on pointer changes. P is a change's
 * position change as a packed offset (x in the high 32 bits, y in the low, each as float bits), as
 * drag handlers read it; the stand-in's pointer changes keep no earlier position, so none moves.
 */
package unnamed;

public final class FocusChecks {
    private FocusChecks() {
    }

    /** The position change of change; a consumed change counts as none unless ignoreConsumed. */
    public static long P(PointerChange change, boolean ignoreConsumed) {
        return 0L;
    }
}
