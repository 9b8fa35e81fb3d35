/*
 * A composable holder that, for each key, remembers a RememberedMap built from that key's saved
 * map. It provides the map to content through two composition locals, then runs Composer2.n with a
 * SwitchLambda2 that captures the holder, the key and the map. savedValues is the saved input, and
 * typeChecker, built around this holder, decides which keys are accepted.
 */
package unnamed;

import kotlin.Unit;
import java.util.Map;

public final class RememberedStateHolder implements SaveableStateHolder {
    public final Map savedValues;
    public final StateMap stateHolders;
    public FocusManager3 registry;
    public final LambdaWrapper typeChecker;
    public static final ScopeKey SAVER = new ScopeKey(new ResultMapper(7), new ValueSaver(0));

    public RememberedStateHolder(Map map) {
        this.savedValues = map;
        long[] longs = EmptyArrays.a;
        this.stateHolders = new StateMap();
        this.typeChecker = new LambdaWrapper(17, this);
    }

    @Override
    public final void Content(Object target, ComposableLambda2 content, Composer composer, int level) {
        composer.d0(533563200);
        int dirty = level;
        // A low bit set by the caller is trusted as it is. Otherwise 4 or 2 is ORed in, depending
        // on composer.h for the key. The groups at 48 and 384 do the same for content (32 or 16)
        // and for this holder (256 or 128).
        if ((level & 6) == 0) {
            dirty = (composer.h(target) ? 4 : 2) | level;
        }
        if ((level & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if ((level & 384) == 0) {
            dirty |= composer.h(this) ? 256 : 128;
        }
        // The lowest dirty bit and the test (dirty & 147) != 146 are both passed to composer.S.
        // When it returns false, the body is skipped and composer.V runs instead.
        if (composer.S(dirty & 1, (dirty & 147) != 146)) {
            composer.e0(target);
            Object value = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            // Only when the slot holds the EmptyMarker.marker marker is the key type-checked and a
            // new map built and stored. Later recompositions for the same key reuse that
            // RememberedMap.
            if (value == empty) {
                LambdaWrapper checker = this.typeChecker;
                // An unsupported key type goes to PolicyBase.e with the two message parts, and the
                // method returns before any map is built or content is composed.
                if (!((Boolean) checker.b(target)).booleanValue()) {
                    PolicyBase.e(target, "Type of the key ", " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                Map map = (Map) this.savedValues.get(target);
                Holder holder = FocusKey.a;
                MapSource mapSource = new MapSource(map, checker);
                RememberedMap remembered = new RememberedMap(mapSource);
                composer.l0(remembered);
                value = remembered;
            }
            RememberedMap remembered = (RememberedMap) value;
            Composer2.g(new ProvidedValue[]{FocusKey.a.a(remembered), RegistryLocal.a.a(remembered)}, content, composer, (dirty & 112) | 8);
            // Bitwise | instead of || makes all three composer.h calls run every time. The lambda
            // is rebuilt only when one of them reports true or the slot is still empty.
            boolean changedAny = composer.h(this) | composer.h(target) | composer.h(remembered);
            Object fn = composer.P();
            if (changedAny || fn == empty) {
                fn = new SwitchLambda2(this, target, remembered, 28);
                composer.l0(fn);
            }
            ComposableFunction block = (ComposableFunction) fn;
            Composer2.n(Unit.INSTANCE, block, composer);

            if (composer.y && composer.G.i == composer.z) {
                composer.z = -1;
                composer.y = false;
            }
            composer.p(false);
        } else {
            composer.V();
        }
        // A restart scope, when present, gets a RestartLambda holding the original level, so this
        // whole Content call can be replayed.
        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new RestartLambda(this, target, content, level, 11);
        }
    }
}
