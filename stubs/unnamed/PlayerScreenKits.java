/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit names that the player screen
 * (PlayerScreenKt) calls, each the stand-in's own helper under that screen's name.
 */
package unnamed;

final class IntStates {
    private IntStates() {
    }

    static IntCell mutableIntStateOf(int initial) {
        return new IntCell(initial);
    }
}

final class Helpers {
    private Helpers() {
    }

    static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    static Modifier decorate(Modifier modifier) {
        return Objects2.decorate(modifier);
    }

    /** A box with content composed inside it: one node. */
    static void box(Modifier modifier, Object alignment, Object content, Composer composer, int changed, int defaults) {
        Emit.container(modifier, content, composer, changed);
    }
}

final class RuntimeFactories {
    private RuntimeFactories() {
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

/** Debug switches of the toolkit's host: none is on. */
final class DebugFlags {
    private DebugFlags() {
    }

    static final boolean skipIntro = false;
}
