/*
 * Stand-in for the UI toolkit's lazy item scope under the name some list entries cast their
 * receiver to (see Composer and ItemScope, which is one).
 */
package unnamed;

public interface ComposeScope {
}
