/*
 * Builder whose setters return a builder for chaining; build turns an ItemInfo into a
 * PlayableSource.
 */
package unnamed;

public interface ChainableBuilder {

    PlayableSource build(ItemInfo item);

    ChainableBuilder setStyle(StyleOption style);

    ChainableBuilder setListener(SpanOwner listener);

    ChainableBuilder setCount(int count);

    ChainableBuilder setEnabled(boolean enabled);
}
