/*
 * Pairs a Format with an ItemScope, both fixed at construction.
 */
package unnamed;

public final class ItemPair {
    public final Format dataSource;
    public final ItemScope scope;

    public ItemPair(Format format, ItemScope itemScope) {
        this.dataSource = format;
        this.scope = itemScope;
    }
}
