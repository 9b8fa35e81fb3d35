/*
 * Something scheduled that can be called off.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
