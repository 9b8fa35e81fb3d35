/*
 * Stand-in for the UI toolkit's lazy-list scope (see Composer): a list's content block declares
 * its entries here, one at a time (item) or as a counted run (items) with optional key and
 * content-type functions of the index and the content lambda that each entry composes with its
 * ItemScope. The list composable that runs the block implements it.
 */
package unnamed;

public interface ListScope {
    void item(Object key, Object contentType, Object content);

    void items(int count, Object key, Object contentType, Object itemContent);

    /** One entry with neither key nor content type (the artist page's placeholder, KeyEventLambda). */
    default void addItem(Object content) {
        item(null, null, content);
    }
}
