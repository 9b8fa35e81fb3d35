/*
 * Stand-in for the UI toolkit's lazy-list item scope (see Composer): the receiver that each list
 * entry's content gets.
 */
package unnamed;

public interface ItemScope extends ComposeScope {
}
