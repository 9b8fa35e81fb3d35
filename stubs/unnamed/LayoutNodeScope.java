/*
 * Stand-in for the UI toolkit's intrinsic measure scope as the row and column intrinsics name it
 * (see Composer and IntrinsicScope).
 */
package unnamed;

public interface LayoutNodeScope extends IntrinsicScope {
}
