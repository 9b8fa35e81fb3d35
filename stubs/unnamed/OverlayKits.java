/*
 * Part of the UI toolkit stand-in (see Composer): the names the player overlay's dialog content
 * (PlayerOverlayContent2) calls — the content-insets local, remembered composable lambdas, the
 * value a composable body returns, and a composable body of (receiver, composer, changed).
 */
package unnamed;

final class InsetLocals {
    private InsetLocals() {
    }

    /** The content insets a dialog gives its content (none until one is provided). */
    static final CompositionLocal insets = new CompositionLocal(() -> null);
}

final class LambdaFactory {
    private LambdaFactory() {
    }

    static ComposableLambda2 remember(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

final class NoValue {
    private NoValue() {
    }

    static final Object INSTANCE = kotlin.Unit.INSTANCE;
}

interface Lambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
