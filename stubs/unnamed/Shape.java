/*
 * Stand-in for the UI toolkit's shape: the outline a background, a brush or a clip is drawn in.
 * The toolkit stand-in draws nothing, so a shape carries no members; rectangles and rounded
 * shapes implement it.
 */
package unnamed;

public interface Shape {
}
