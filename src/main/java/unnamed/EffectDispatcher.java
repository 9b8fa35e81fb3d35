/*
 * Applies a Plan to the FocusOptions passed to invoke, and kind picks the steps: 0 passes plan.a to
 * j, 1 passes plan.e.a to i, and any other value passes plan.a to j and then one fallback value to
 * h. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class EffectDispatcher implements ComposableFunction {
    public final int kind;
    public final Plan source;

    public EffectDispatcher(Plan plan, int i) {
        this.kind = i;
        this.source = plan;
    }

    @Override
    public final Object invoke(Object target) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Plan plan = this.source;
        FocusOptions scope = (FocusOptions) target;
        switch (kind) {
            case 0:
                // getClass() is here only to throw a NullPointerException when the scope is null.
                scope.getClass();
                scope.j(plan.a);
                return unit;
            case 1:
                scope.getClass();
                scope.i(plan.e.a);
                return unit;
            default:
                scope.getClass();
                Action3 action = plan.a;
                Callback3 optionD = plan.d;
                Callback3 optionF = plan.f;
                scope.j(action);
                Callback3 optionC = plan.c;
                // The order is c, then f, then d, then plan.b. The first Callback3 whose a() is
                // true wins, so with c false and f true, f.a goes to h.
                if (optionC.a()) {
                    scope.h(optionC.a);
                } else if (optionF.a()) {
                    scope.h(optionF.a);
                } else if (optionD.a()) {
                    scope.h(optionD.a);
                } else {
                    scope.h(plan.b);
                }
                return unit;
        }
    }
}
