/*
 * Part of the UI toolkit stand-in (see Composer): names the player screens' immersive panel and
 * button pieces (DisplayComponents, lines 3251 on) call the toolkit by. Animated visibility shows
 * its content while visible (the stand-in runs no enter or exit animation); a layer block is the
 * function a graphics layer runs on its layer scope (the stand-in draws no layer).
 */
package unnamed;

/** The receiver that animated-visibility content is composed in. */
interface ContentScope {
    ContentScope INSTANCE = new ContentScope() {
    };
}

/** A graphics layer's block, called with the layer's scope. */
interface LayerBlock extends ValueCallback {
}

final class Visibility {
    private Visibility() {
    }

    /**
     * Composes content (receiver, composer, changed) inside one node while visible; when not
     * visible nothing is emitted. Two replace groups keep the slots of the two cases apart.
     */
    static void animatedVisibility(boolean visible, Modifier modifier, Object enter, Object exit, String label,
            Object content, Composer composer, int changed, int defaults) {
        if (visible) {
            composer.startReplaceGroup(-1116345618);
            Emit.node(modifier == null ? Modifier.INSTANCE : modifier,
                    () -> {
                        Invoke.call3(content, ContentScope.INSTANCE, composer, 0);
                        return kotlin.Unit.INSTANCE;
                    });
        } else {
            composer.startReplaceGroup(-1116345617);
        }
        composer.endReplaceGroup();
    }
}
