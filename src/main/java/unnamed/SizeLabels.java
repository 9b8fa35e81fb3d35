/*
 * The text sizes the player offers, by their labels: small, standard, large, extra large.
 * DisplayComponents' sizeLabels takes its value from here, and the files that only touch that
 * field to have DisplayComponents set up read it here, while DisplayComponents can't compile.
 */
package unnamed;

import java.util.List;

public final class SizeLabels {
    public static final List LABELS = CollectionFactory.asListOrEmpty(new String[]{"小", "标准", "大", "特大"});

    private SizeLabels() {
    }
}
