/*
 * Stand-in for the UI toolkit's intrinsic measurable (see Composer): a child whose intrinsic sizes
 * a layout asks for. The stand-in measures nothing, so it has no members of its own.
 */
package unnamed;

public interface IntrinsicMeasurable {
}
