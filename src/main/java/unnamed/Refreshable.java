/*
 * Single-method callback for something that can be told to refresh.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
