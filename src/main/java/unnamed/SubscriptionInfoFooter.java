/*
 * The footer of a subscription group's information dialog (kind 3): the label stored for the
 * subscription, when there is one, and its address.
 */
package unnamed;

import kotlin.Unit;

public final class SubscriptionInfoFooter implements Callback2 {
    public final String label;
    public final String displayName;
    public final PrismColors colors;
    public final String groupUrl;
    public final int kind;

    public SubscriptionInfoFooter(String label, String displayName, PrismColors colors, String groupUrl, int kind) {
        this.label = label;
        this.displayName = displayName;
        this.colors = colors;
        this.groupUrl = groupUrl;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (label != null) {
            TextComposable.text(label);
        }
        TextComposable.text(groupUrl);
        return Unit.INSTANCE;
    }
}
