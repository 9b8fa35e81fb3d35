/*
 * Stand-in for the UI toolkit's composable lambda (see Composer): wraps a composable body under a
 * group key; each call runs the body in a restart group of that key, so a state that the body
 * reads re-runs the body alone. The body takes (composer, changed) or (argument, composer, changed).
 * A tracked lambda given another body (update, as the remembered lambda is each composition) asks the
 * scopes it ran in to run again, so a caller that skips still shows the new body.
 */
package unnamed;

public class ComposableLambda2 implements ComposableBlock, Action2, CallableBase {
    public final int key;
    public final boolean tracked;
    public Object block;
    private final java.util.ArrayList<ScopeUpdate> scopes = new java.util.ArrayList<>();

    public ComposableLambda2(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void update(Object block) {
        if (tracked && block != this.block) {
            scopes.removeIf(scope -> scope.group == null);
            for (ScopeUpdate scope : scopes) {
                scope.invalidate();
            }
        }
        this.block = block;
    }

    private void track(Composer c) {
        ScopeUpdate scope = c.getRecomposeScope();
        if (scope != null && !scopes.contains(scope)) {
            scopes.add(scope);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        track(c);
        Object result = Invoke.call2(block, c, changed);
        ScopeUpdate scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c2, ch) ->
                    invoke(c2, ((Integer) changed) | 1);
        }
        return result;
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        track(c);
        Object result = Invoke.call3(block, arg, c, changed);
        ScopeUpdate scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c2, ch) ->
                    invoke(arg, c2, ((Integer) changed) | 1);
        }
        return result;
    }

    public Object invoke(Object a, Object b, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        track(c);
        Object result = Invoke.call4(block, a, b, c, changed);
        ScopeUpdate scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c2, ch) ->
                    invoke(a, b, c2, ((Integer) changed) | 1);
        }
        return result;
    }

    public Object j(Object composer, Object changed) {
        return invoke(composer, changed);
    }

    public Object i(Object arg, Object composer, Object changed) {
        return invoke(arg, composer, changed);
    }

    public Object p(Object a, Object b, Object composer, Object changed) {
        return invoke(a, b, composer, changed);
    }

    public Object render(Object arg, Object composer, Object changed) {
        return invoke(arg, composer, changed);
    }

    /** A body of four arguments, composer and changed. */
    public Object g(Object a, Object b, Object c, Object d, Object composer, Object changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(key);
        track(comp);
        Object result = Invoke.callN(block, a, b, c, d, comp, changed);
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c2, ch) ->
                    g(a, b, c, d, c2, ((Integer) changed) | 1);
        }
        return result;
    }
}
