/*
 * Stand-in for the UI toolkit's lazy-list item scope under the name PlayerContentLambda2 casts its
 * receiver to (the scope an item's content gets, with the item's placement animation): the list
 * item scope (ListItemScope) is one.
 */
package unnamed;

public interface AnimatedItemScope extends ItemScope {
}
