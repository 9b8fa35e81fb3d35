/*
 * Stand-in for the UI toolkit's modifier materialization (see Composer): a modifier chain is
 * resolved against the composer before a node takes it. The stand-in's modifiers need no
 * resolving, so materialize returns the chain as it is.
 */
package unnamed;

public final class Closeables {
    private Closeables() {
    }

    /** The hand pointer icon. */
    public static final Object HAND = DrawKit.handCursor;

    /** The shape a settings row is clipped to when none is given (OptionListContent): the rectangle. */
    public static final Shape DEFAULT_SHAPE = ShapeDefaults.RECTANGLE;

    /** A drawing's alpha (the player's dimmed controls, PlayerContentLambda2): drawing only, the modifier is kept. */
    public static Modifier alpha(Modifier modifier, float alpha) {
        return modifier;
    }

    public static Modifier materialize(Object composer, Modifier modifier) {
        return modifier;
    }

    public static Modifier composed(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    /** Container composables (modifier, content) under the names DispatchFunction2 restarts them by. */
    public static void useClosing(Modifier modifier, Object content, Composer composer, int changed) {
        Emit.container(modifier, content, composer, changed);
    }

    public static void closeQuietly(Modifier modifier, Object content, Composer composer, int changed) {
        Emit.container(modifier, content, composer, changed);
    }

    /** Closes closeable after a use that threw cause (or none): a failing close joins cause as suppressed. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                throw new RuntimeException(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
