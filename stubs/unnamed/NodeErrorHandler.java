/*
 * Stand-in (see Composer): where a node sends a failure of its refresh; rethrow throws it on.
 */
package unnamed;

public interface NodeErrorHandler {
    void rethrow(Throwable error);
}
