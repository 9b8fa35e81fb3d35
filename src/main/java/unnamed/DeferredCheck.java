/*
 * Delayed action that compares key with the first element of a Triple and reports a mismatch to
 * the KeyReporter. On a match it runs footer and enabled-state checks through PlayerUtils2 and
 * ComposeUtils2. The two constructors take the same values, but with Plan and Callback3 in
 * swapped order, and that order alone chooses variant 0 or 1.
 */
package unnamed;

import kotlin.Triple;

import kotlin.Unit;

public final class DeferredCheck implements Action {
    public final Callback3 scope;
    public final Plan config;
    public final Config owner;
    public final Helper lifecycle;
    public final String key;
    public final Triple holder;
    public final KeyReporter reporter;
    public final int variant;

    /**
     * Sets variant 0, which on a match also needs both scope and config.primary to be not enabled.
     */
    public DeferredCheck(String key, Triple holder, KeyReporter reporter,
                         Callback3 scope, Plan config, Config owner, Helper lifecycle) {
        this.variant = 0;
        this.key = key;
        this.holder = holder;
        this.reporter = reporter;
        this.scope = scope;
        this.config = config;
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    /**
     * Sets variant 1, which on a match checks only config.primary.
     */
    public DeferredCheck(String key, Triple holder, KeyReporter reporter,
                         Plan config, Callback3 scope, Config owner, Helper lifecycle) {
        this.variant = 1;
        this.key = key;
        this.holder = holder;
        this.reporter = reporter;
        this.config = config;
        this.scope = scope;
        this.owner = owner;
        this.lifecycle = lifecycle;
    }


    @Override
    public final Object invoke() {
        // Always returns Unit.INSTANCE; the calls below are its only effects.
        Unit result = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Object first = holder.getFirst();
                // On a mismatch, the Triple's first value is reported together with true. It must
                // be a String or null, or the cast throws ClassCastException.
                if (!Objects2.areEqual(key, first)) {
                    reporter.report((String) first, true);
                } else if (PlayerUtils2.shouldShowFooter(config, owner, lifecycle)
                        && !Callback3.requestFocus(scope)
                        && !Callback3.requestFocus(config.primary)) {
                    Callback3.requestFocus(config.secondary);
                }
                break;
            }
            default: {
                Object first = holder.getFirst();
                // Same mismatch reporting as in variant 0.
                if (!Objects2.areEqual(key, first)) {
                    reporter.report((String) first, true);
                } else if (PlayerUtils2.shouldShowFooter(config, owner, lifecycle)
                        && !Callback3.requestFocus(config.primary)) {
                    Callback3.requestFocus(scope);
                }
                break;
            }
        }

        return result;
    }
}
