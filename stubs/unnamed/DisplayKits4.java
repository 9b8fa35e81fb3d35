/*
 * Part of the UI toolkit stand-in (see Composer): names the player screens' immersive panel and
 * button pieces (DisplayComponents, lines 3251 on) call the toolkit by. Animated visibility shows
 * its content while visible (the stand-in runs no enter or exit animation); a layer block is the
 * function a graphics layer runs on its layer scope (the stand-in draws no layer). The draw pieces
 * that the panels' draw blocks (MultiCaseLambda) name — a cached draw's scope, layered brushes,
 * colour stops, a focus-properties target scope — keep what they are given: nothing is drawn.
 * Last, the holders that DeferredAction's other kinds read (a saveable registry and its owner, a
 * toggle's callbacks): no caller builds those kinds yet.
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

/** The scope a cached draw block builds its painters in: a draw scope whose params give its size. */
final class CacheScope extends DrawScope {
    /** The cache's parameters: the size being drawn. */
    final class Params {
        long size() {
            return getSize();
        }
    }

    final Params params = new Params();

    CacheScope(long size, float density) {
        super(size, density, null);
    }
}

/** Brushes drawn one over the other (a base glow and its sweeps); the stand-in draws nothing. */
final class BrushLayers implements ValueCallback {
    final Object[] brushes;
    final int kind;

    BrushLayers(Object base, Object first, Object second, Object third, int kind) {
        this.brushes = new Object[]{base, first, second, third};
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return kotlin.Unit.INSTANCE;
    }
}

/** A gradient's colour stops: (fraction, colour) pairs in order. */
final class ColorStops {
    final InputMethodState[] stops;

    ColorStops(InputMethodState[] stops) {
        this.stops = stops;
    }
}

/** Size arithmetic on packed sizes (width high, height low). */
final class SizeUtils {
    private SizeUtils() {
    }

    /** A fixed width in dp (the MV scrub pill's). */
    static Modifier width(Modifier modifier, float width) {
        return BoxLayout.width(modifier, width);
    }

    static float unpack(long size) {
        return minDimension(size);
    }

    static float minDimension(long size) {
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}

/**
 * The scope of a focus-properties block that picks where the focus enters: the chosen target.
 * FocusOptions is one (the library's section rows hand their focus properties one); its other
 * neighbours are FocusNeighbors' (the account page's chips set them).
 */
class TargetScope extends FocusNeighbors {
    Object target;

    void assign(Object target) {
        this.target = target;
    }
}

/** What owns a saveable-state registry (its registry). */
final class RegistryOwner {
    Object registry;
}

/** A saveable-state registry: its entries by key, changed under its lock. */
final class Registry {
    final Object lock = new Object();
    final Object entries = new java.util.LinkedHashMap<Object, Object>();
}

/** A toggle's callbacks: handler gets the text and the new state. */
final class ToggleCallbacks {
    kotlin.jvm.functions.Function2<Object, Object, Object> handler;
}
