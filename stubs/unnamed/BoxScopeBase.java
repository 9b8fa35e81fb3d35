/*
 * Stand-in for the UI toolkit's box scope: what a box's content can ask of the box, here to align
 * a child in it.
 */
package unnamed;

public interface BoxScopeBase {
    Modifier align(Alignment alignment);
}
