/*
 * Declares one call that turns a MediaSourceProvider and a SuspendLambda into a result.
 */
package unnamed;

public interface TransformFunction {
    Object transform(MediaSourceProvider mediaSourceProvider, SuspendLambda suspendLambda);
}
