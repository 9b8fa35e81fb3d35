/*
 * The body of a subscription group's information dialog: the group's name, how many sources it
 * holds and how many of them are enabled.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class SubscriptionInfoBody implements Callback2 {
    public final String displayName;
    public final List sources;
    public final int enabledCount;
    public final boolean allEnabled;
    public final PrismColors colors;

    public SubscriptionInfoBody(String displayName, List sources, int enabledCount, boolean allEnabled, PrismColors colors) {
        this.displayName = displayName;
        this.sources = sources;
        this.enabledCount = enabledCount;
        this.allEnabled = allEnabled;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposable.text(displayName);
        TextComposable.text(sources.size() + " \u4e2a\u97f3\u6e90 \u00b7 \u5df2\u542f\u7528 " + enabledCount);
        return Unit.INSTANCE;
    }
}
