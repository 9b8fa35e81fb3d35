/*
 * Callback that receives the ResourceManager produced by an operation.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResourceManager result);
}
