/*
 * Receives a failure together with its execution context, and may throw in turn.
 */
package unnamed;

public interface ErrorCallback extends ErrorHandlerBase {
    void handleFailure(ExecutionContext context, Throwable throwable) throws Throwable;
}
