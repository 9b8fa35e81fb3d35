/*
 * Part of the UI toolkit stand-in (see Composer): materializing a modifier for a node (no composed
 * modifiers exist in the stand-in, so the chain is taken as it is).
 */
package unnamed;

public final class ModifierNodes {
    private ModifierNodes() {
    }

    /** The hand pointer icon (DrawKit's), under the player screens' names. */
    public static final Object handCursor = DrawKit.handCursor;
    public static final Object handIcon = DrawKit.handCursor;

    /** Draw blocks behind or on a canvas: the stand-in draws nothing, so the chain is kept. */
    public static Modifier drawBehind(Modifier modifier, Object block) {
        return modifier;
    }

    public static Modifier drawWithCanvas(Modifier modifier, Object block) {
        return modifier;
    }

    /** A buffer of timed pulses a lyrics glow reads (the float state PeriodicPollTask fills). */
    public static ParcelableFloatState newEventBuffer() {
        return new ParcelableFloatState(0.0F);
    }

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return modifier instanceof ModifierChain ? (ModifierChain) modifier : new ModifierChain(Modifier.Companion, modifier);
    }
}
