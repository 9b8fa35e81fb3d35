/*
 * Stand-in for the toolkit's no-result value under the name PlayerContentLambda uses: what a
 * composable body returns, and the key of an effect that runs once.
 */
package unnamed;

public final class EmptyResult {
    public static final EmptyResult instance = new EmptyResult();

    private EmptyResult() {
    }
}
