/*
 * Stand-in for the scope of animated content: what its content lambdas receive, and where the
 * content's measured size (a, a state of the packed size) is kept for the layout to read.
 */
package unnamed;

public class AnimatedScope {
    public final MutableState a = new StateHolder(0L, EqualityPolicy.DEFAULT);
}
