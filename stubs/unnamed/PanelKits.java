/*
 * Part of the UI toolkit stand-in (see Composer): what the wide panel (ComposeLambda label 0)
 * reaches under its own names — a box's scope (a child that fills its parent), surface background
 * and border modifiers, a graphics-layer block. They only draw, and the stand-in draws nothing: the
 * modifier passed in comes back as it is.
 */
package unnamed;

/** A box's content scope: fillParent is a child the size of its box (a node element). */
final class BoxContentScope {
    static final BoxContentScope INSTANCE = new BoxContentScope();

    private BoxContentScope() {
    }

    Modifier fillParent() {
        return new FillParent();
    }

    static final class FillParent extends ModifierNodeBase {
        @Override
        public ModifierNode create() {
            return new ModifierNode() {
            };
        }

        @Override
        public void update(ModifierNode node) {
        }
    }
}

/** A background brush in a shape, and a border of a colour: drawing only. */
final class SurfaceModifiers {
    private SurfaceModifiers() {
    }

    static Modifier background(Modifier modifier, Object brush, Object shape, int defaults) {
        return modifier;
    }

    static Modifier border(Modifier modifier, long color, Object brush) {
        return modifier;
    }
}

/** A graphics-layer block on a modifier: drawing only. */
final class ModifierCallbacks {
    private ModifierCallbacks() {
    }

    static Modifier withCallback(Modifier modifier, ValueCallback block) {
        return modifier;
    }
}

/** A graphics-layer block (kind 29: the panel's backdrop image); it sets nothing the stand-in draws. */
final class ModifierLambda implements ValueCallback {
    final int kind;

    ModifierLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return kotlin.Unit.INSTANCE;
    }
}
